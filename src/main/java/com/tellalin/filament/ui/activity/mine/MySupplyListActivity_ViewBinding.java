/*
 * Binds MySupplyListActivity's three fields to its list, refresh layout and tab views by id, and
 * clears them again on unbind. One constructor searches the activity's window; the other searches
 * any given root view.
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

public class MySupplyListActivity_ViewBinding implements Unbinder {
  private MySupplyListActivity target;

  @UiThread
  public MySupplyListActivity_ViewBinding(MySupplyListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySupplyListActivity_ViewBinding(MySupplyListActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the quoted field when the id is absent or
    // the view has another type.
    target.mRecyclerViewMySupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_supply_demand, "field 'mRecyclerViewMySupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayoutMySupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_my_supply_demand, "field 'mSmartRefreshLayoutMySupplyDemand'", SmartRefreshLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySupplyListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.mRecyclerViewMySupplyDemand = null;
    target.mSmartRefreshLayoutMySupplyDemand = null;
    target.mTabSupplyDemand = null;
  }
}
