/*
 * Inflates the information row layout and wraps it in an InformationViewHolder for InformationBean
 * items; only view creation is overridden, and the list and the rest of the adapter behaviour come
 * from BaseRecyclerViewAdapter.
 */
package com.tellalin.filament.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.news.InformationBean;

import java.util.List;

public class InformationRecyclerAdapter extends BaseRecyclerViewAdapter<InformationViewHolder, InformationBean> {

    public InformationRecyclerAdapter(Context mContext, List<InformationBean> entityList) {
        super(mContext, entityList);
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is the one stored by the base-class constructor; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_information, parent, false);
        return new InformationViewHolder(view);
    }
}
