/*
 * Binds a list of AttributesBean to a RecyclerView using the context and list kept by
 * BaseRecyclerViewAdapter; each new holder gets a fresh copy of the home attributes item layout,
 * and AttributesViewHolder fills its text in setEntityView.
 */
package com.tellalin.filament.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.other.AttributesBean;

import java.util.List;

public class AttributesRecyclerAdapter extends BaseRecyclerViewAdapter<AttributesViewHolder, AttributesBean> {


    public AttributesRecyclerAdapter(Context context, List<AttributesBean> datas) {
        super(context, datas);
    }

    @Override
    public AttributesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_attributes, parent, false);
        return new AttributesViewHolder(view);
    }
}
