/*
 * Binds the recycler view and the refresh layout of InformationListActivity to their fields, and
 * clears both fields on unbind. Binding must happen before initView and initListener use these
 * views. Calling unbind a second time throws.
 */
package com.tellalin.filament.ui.activity.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // With no view given, the window's decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so binding either
    // fills both fields or fails.
    target.mRecyclerViewInformation = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_information, "field 'mRecyclerViewInformation'", RecyclerView.class);
    target.mSmartRefreshLayoutOffer = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_offer, "field 'mSmartRefreshLayoutOffer'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    // target is nulled below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewInformation = null;
    target.mSmartRefreshLayoutOffer = null;
  }
}
