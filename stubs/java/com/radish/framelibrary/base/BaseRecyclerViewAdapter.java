/*
 * Stand-in for the radish framelibrary's BaseRecyclerViewAdapter (the library is not served):
 * binds each entity to its holder and reports item clicks.
 */
package com.radish.framelibrary.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<VH extends BaseRecyclerViewHolder<E>, E> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<E> entityList;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<E> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setEntityView(entityList.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
