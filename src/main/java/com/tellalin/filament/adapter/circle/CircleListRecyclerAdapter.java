package com.tellalin.filament.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.circle.CircleBean;

import java.util.List;

/**
 * The circle posts; a row's buttons post CircleListBus for the screen to act on.
 */
public class CircleListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleListViewHolder, CircleBean> {

    public CircleListRecyclerAdapter(Context context, List<CircleBean> entityList) {
        super(context, entityList);
    }

    @Override
    public CircleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_circle, parent, false);
        return new CircleListViewHolder(view);
    }
}
