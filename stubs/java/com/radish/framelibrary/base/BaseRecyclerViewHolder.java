/*
 * Stand-in for the radish framelibrary's BaseRecyclerViewHolder (the library is not served).
 */
package com.radish.framelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<E> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setEntityView(E entity);
}
