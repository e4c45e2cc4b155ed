/*
 * Connects ManufacturerDetailsActivity's annotated fields to views found by id under a source
 * view, and gives the share layout and phone text debounced click listeners that call
 * onViewClicked. The constructor does all lookups at once, so the activity's layout must already
 * be set; unbind reverses the work by nulling every field and detaching both listeners.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.tellalin.filament.R;

public class ManufacturerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell whether bindings are still
     * active.
     */
    private ManufacturerDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View mLlManufacturerShareView;
    private View mTvTelephoneView;

    public ManufacturerDetailsActivity_ViewBinding(ManufacturerDetailsActivity target) {
        // Searches the whole window via the decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ManufacturerDetailsActivity_ViewBinding(final ManufacturerDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mIvManufacturerHead = Utils.findRequiredViewAsType(source, R.id.id_iv_manufacturer_head, "field 'mIvManufacturerHead'", ImageView.class);
        target.mLlMainProducts = Utils.findRequiredViewAsType(source, R.id.id_ll_main_products, "field 'mLlMainProducts'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click method, which is why the message names
        // both.
        view = Utils.findRequiredView(source, R.id.id_ll_manufacturer_share, "field 'mLlManufacturerShare' and method 'onViewClicked'");
        target.mLlManufacturerShare = Utils.castView(view, R.id.id_ll_manufacturer_share, "field 'mLlManufacturerShare'", RelativeLayout.class);
        mLlManufacturerShareView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens
        // ShareActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.id_tv_member_name, "field 'mTvMemberName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_telephone, "field 'mTvTelephone' and method 'onViewClicked'");
        target.mTvTelephone = Utils.castView(view, R.id.id_tv_telephone, "field 'mTvTelephone'", TextView.class);
        mTvTelephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvMainProducts = Utils.findRequiredViewAsType(source, R.id.id_tv_main_products, "field 'mTvMainProducts'", TextView.class);
        target.mBannerViewEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_banner_view_enterprise_map, "field 'mBannerViewEnterpriseMap'", BannerView.class);
        target.mRlEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_rl_enterprise_map, "field 'mRlEnterpriseMap'", RelativeLayout.class);
        target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'mTabClassification'", TabLayout.class);
        target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
        target.mClauseWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mClauseWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        ManufacturerDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvManufacturerHead = null;
        target.mLlMainProducts = null;
        target.mLlManufacturerShare = null;
        target.mTvCorporateName = null;
        target.mTvMemberName = null;
        target.mTvTelephone = null;
        target.mTvAddress = null;
        target.mTvMainProducts = null;
        target.mBannerViewEnterpriseMap = null;
        target.mRlEnterpriseMap = null;
        target.mTabClassification = null;
        target.mRecyclerViewProductPic = null;
        target.mClauseWebview = null;

        // Detaching the listeners drops the views' references to the activity held by the
        // anonymous listeners.
        mLlManufacturerShareView.setOnClickListener(null);
        mLlManufacturerShareView = null;
        mTvTelephoneView.setOnClickListener(null);
        mTvTelephoneView = null;
    }
}
