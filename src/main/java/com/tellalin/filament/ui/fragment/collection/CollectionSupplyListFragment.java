/*
 * Lists posts from /mine/getCollectSupplyList, filtered by the supplyType that params sends. A tap
 * opens SupplyDemandDetailsActivity with the post's id as supplyId. Subclasses change the kind of
 * post by overriding supplyType alone.
 */
package com.tellalin.filament.ui.fragment.collection;

import android.content.Intent;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.filament.ui.fragment.ListFragment;

import java.util.Map;

/**
 * The supply posts the user collected.
 */
public class CollectionSupplyListFragment extends ListFragment<SupplyDemandBean> {

    /**
     * The value params sends as supplyType; subclasses override it to list another kind from the
     * same path.
     */
    protected String supplyType() {
        return "2";
    }

    @Override
    protected String path() {
        return "/mine/getCollectSupplyList";
    }

    @Override
    protected Class<SupplyDemandBean> type() {
        return SupplyDemandBean.class;
    }

    @Override
    protected void params(Map<String, String> params) {
        // Called once, before the first load, so the value stays fixed for the fragment's life.
        params.put("supplyType", supplyType());
    }

    @Override
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter() {
        return new SupplyDemandRecyclerAdapter(mActivity, rows);
    }

    @Override
    protected void open(SupplyDemandBean row) {
        startActivity(new Intent(mActivity, SupplyDemandDetailsActivity.class).putExtra("supplyId", row.getId()));
    }
}
