/*
 * Connects DemandFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also routes clicks on the search text, category
 * row and area row to onViewClicked. The three clickable views are kept here so unbind can detach
 * their listeners and null every field it set.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.view.AutoPollRecyclerView;
import com.tellalin.filament.view.ClearWriteEditText;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  /**
   * Kept only so unbind can remove the click listeners it attached; each is nulled afterwards.
   */
  private View view7f080281;

  private View view7f0802f5;

  private View view7f080280;

  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted description names the field in the error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    View view;
    // The search text view is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.id_tv_search, "field 'mSearchTv'", TextView.class);
    view7f0802f5 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // on top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.mSmartRefreshLayoutSupply = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply, "field 'mSmartRefreshLayoutSupply'", SmartRefreshLayout.class);
    target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
    target.mAutoPollRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mAutoPollRecyclerView'", AutoPollRecyclerView.class);
    // The category and area rows are bound for clicks only and are not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise every bound field is cleared
   * and every listener detached, so the fragment no longer references the old views.
   */
  @Override
  public void unbind() {
    DemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSearchTv = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;
    target.mAreaNameTv = null;
    target.mAreaIv = null;
    target.mRecyclerViewSupply = null;
    target.mSmartRefreshLayoutSupply = null;
    target.mLlOldExpressNews = null;
    target.mAutoPollRecyclerView = null;

    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
