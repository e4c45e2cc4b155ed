/*
 * Connects the activity's annotated fields and its click method to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity's field. It also gives the three clickable views debouncing listeners that forward to
 * onViewClicked. unbind undoes all of this: it nulls the fields and removes the listeners, and it
 * may run only once.
 */
package com.tellalin.filament.ui.activity.businesscard;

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

/**
 * @ClassName BusinessCardListActivity_ViewBinding
 */
public class BusinessCardListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    private BusinessCardListActivity target;

    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View viewSearch;

    private View viewSelectIdentity;
    private View viewSelectArea;

    public BusinessCardListActivity_ViewBinding(BusinessCardListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessCardListActivity_ViewBinding(final BusinessCardListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIdentityNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_identity, "field 'mIdentityNameTv'", TextView.class);
        target.mIdentityIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mIdentityIv'", ImageView.class);
        target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
        target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        target.mRecyclerViewBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_business_card, "field 'mRecyclerViewBusinessCard'", RecyclerView.class);
        target.mSmartRefreshLayoutBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_business_card, "field 'mSmartRefreshLayoutBusinessCard'", SmartRefreshLayout.class);
        target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
        target.mAutoPollRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mAutoPollRecyclerView'", AutoPollRecyclerView.class);


        viewSearch = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
        // The debouncing listener filters rapid repeated clicks before calling doClick, which
        // passes the clicked view on so onViewClicked can switch on its id.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The identity and area rows use the same forwarding as the search button; onViewClicked
        // tells them apart by view id.
        viewSelectIdentity = Utils.findRequiredView(source, R.id.id_rl_select_identity, "method 'onViewClicked'");
        viewSelectIdentity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewSelectArea = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
        viewSelectArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessCardListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call sees the bindings as gone.
        this.target = null;

        target.mIdentityNameTv = null;
        target.mIdentityIv = null;
        target.mAreaNameTv = null;
        target.mAreaIv = null;
        target.mEtSearch = null;
        target.mRecyclerViewBusinessCard = null;
        target.mSmartRefreshLayoutBusinessCard = null;
        target.mLlOldExpressNews = null;
        target.mAutoPollRecyclerView = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // class.
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        viewSelectIdentity.setOnClickListener(null);
        viewSelectIdentity = null;

        viewSelectArea.setOnClickListener(null);
        viewSelectArea = null;
    }
}
