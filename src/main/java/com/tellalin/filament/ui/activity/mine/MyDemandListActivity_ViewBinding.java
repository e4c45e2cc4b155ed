/*
 * Binds the tab strip, list and refresh layout of the purchase list screen onto fields of its
 * activity, then nulls them in unbind. The one-argument constructor uses the window's decor view
 * as the root to search. A second unbind call finds target already null and throws.
 */
package com.tellalin.filament.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class MyDemandListActivity_ViewBinding implements Unbinder {
    private MyDemandListActivity target;

    @UiThread
    public MyDemandListActivity_ViewBinding(MyDemandListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDemandListActivity_ViewBinding(MyDemandListActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has the wrong type, so the
        // activity can use these fields without null checks after binding.
        target.mRecyclerViewMySupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_supply_demand,"field 'mRecyclerViewMySupplyDemand'", RecyclerView.class);
        target.mSmartRefreshLayoutMySupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_my_supply_demand,"field 'mSmartRefreshLayoutMySupplyDemand'", SmartRefreshLayout.class);
        target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand,"field 'mTabSupplyDemand'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDemandListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerViewMySupplyDemand = null;
        target.mSmartRefreshLayoutMySupplyDemand = null;
        target.mTabSupplyDemand = null;
    }
}
