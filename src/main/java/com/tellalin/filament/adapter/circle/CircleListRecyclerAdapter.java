/*
 * Supplies circle-post rows to a RecyclerView. The base adapter holds the list and binds each
 * entity, while this class only inflates the row layout. It hands every new holder the same
 * CircleActionUtils, so taps from any row reach one handler.
 */
package com.tellalin.filament.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.utlis.CircleActionUtils;

import java.util.List;

/**
 * The circle posts; a row's buttons act through the showing screen's CircleActionUtils.
 */
public class CircleListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleListViewHolder, CircleBean> {

    /**
     * Shared by every holder this adapter creates and fixed at construction.
     */
    private final CircleActionUtils actions;

    public CircleListRecyclerAdapter(Context context, List<CircleBean> entityList, CircleActionUtils actions) {
        super(context, entityList);
        this.actions = actions;
    }

    @Override
    public CircleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_circle, parent, false);
        return new CircleListViewHolder(view, actions);
    }
}
