/*
 * Connects CardDemandFragment's two @BindView fields to the list and refresh-layout views in its
 * inflated layout, and later disconnects them. The constructor looks each id up in source and
 * casts the view to the field's type; ButterKnife reports a missing view using the field name
 * given. unbind clears both fields and the stored target, so it can run only once.
 */
package com.tellalin.filament.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class CardDemandFragment_ViewBinding implements Unbinder {
  private CardDemandFragment target;

  public CardDemandFragment_ViewBinding(CardDemandFragment target, View source) {
    this.target = target;

    target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mSmartRefreshLayoutCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_card, "field 'mSmartRefreshLayoutCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardDemandFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCard = null;
    target.mSmartRefreshLayoutCard = null;
  }
}
