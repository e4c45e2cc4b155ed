/*
 * Lists circle posts from /mine/getCollectCircleList with no extra parameters and opens
 * CircleDetailsActivity with the tapped post's id as circleId. Subclasses can reuse the adapter
 * and tap handling and change only the path and parameters.
 */
package com.tellalin.filament.ui.fragment.collection;

import android.content.Intent;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.filament.ui.fragment.ListFragment;
import com.tellalin.filament.utlis.CircleActionUtils;

import java.util.Map;

/**
 * The circle posts the user collected.
 */
public class CollectionCircleListFragment extends ListFragment<CircleBean> {

    @Override
    protected String path() {
        return "/mine/getCollectCircleList";
    }

    @Override
    protected Class<CircleBean> type() {
        return CircleBean.class;
    }

    /**
     * Adds nothing, so the request carries only what the loader puts there itself.
     */
    @Override
    protected void params(Map<String, String> params) {
    }

    /**
     * Runs inside initView after mView exists, so the lookup finds the refresh layout; the action
     * helper gets the same layout the loader uses.
     */
    @Override
    protected BaseRecyclerViewAdapter<?, CircleBean> adapter() {
        return new CircleListRecyclerAdapter(mActivity, rows,
                new CircleActionUtils(mActivity, mView.findViewById(R.id.id_smart_refresh_layout_card)));
    }

    @Override
    protected void open(CircleBean row) {
        startActivity(new Intent(mActivity, CircleDetailsActivity.class).putExtra("circleId", row.getId()));
    }
}
