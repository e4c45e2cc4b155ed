/*
 * Binds the supply-and-demand details screen: it fills nineteen view fields on the activity and
 * wires eight views to the activity's single onViewClicked handler. Three of the clicked views
 * (phone, history and the contact cover image) are also stored as fields. The other five are only
 * click targets, so the binding's private fields are their only reference. The constructor finds,
 * casts and wires every view in one pass under a root view, and any missing or mistyped view
 * aborts it with an exception. unbind works only once: it nulls the activity's fields, then
 * detaches and forgets each listener-bearing view.
 */
package com.tellalin.filament.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.tellalin.filament.R;

public class SupplyDemandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a second call.
     */
    private SupplyDemandDetailsActivity target;

    /**
     * One field per view that has a listener, kept only so unbind can remove that listener.
     */
    private View view7f0802e8;
    private View view7f08021c;
    private View view7f0801f2;
    private View view7f08023b;
    private View view7f080214;
    private View view7f080213;
    private View view7f080212;
    private View view7f08023c;

    public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target) {
        // Resolves views from the window's decor view, so the activity's layout must already be
        // set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDemandDetailsActivity_ViewBinding(final SupplyDemandDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the named class;
        // the quoted description is used only in that error text.
        target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
        target.mTvDetailNum = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_num, "field 'mTvDetailNum'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
        // Found once, then cast, because this view serves both as the mTvPhone field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        view7f0802e8 = view;
        // All eight listeners call the same onViewClicked, so that method has to branch on the
        // clicked view's id. The debouncing base class ignores a second tap that arrives before
        // the first has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
        // The history row is both stored and clickable, so it gets the same find-then-cast
        // sequence as the phone text.
        view = Utils.findRequiredView(source, R.id.id_ll_history, "field 'mLlHistory' and method 'onViewClicked'");
        target.mLlHistory = Utils.castView(view, R.id.id_ll_history, "field 'mLlHistory'", LinearLayout.class);
        view7f08021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
        target.mRecyclerAttributes = Utils.findRequiredViewAsType(source, R.id.id_recycler_attributes, "field 'mRecyclerAttributes'", RecyclerView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
        // The field and the id use different names here. The binding pairs them explicitly, so
        // renaming one side means editing this line.
        target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply, "field 'mBannerViewSupplyDemand'", BannerView.class);
        // The cover image over the contact block is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
        target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
        target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
        target.mTvSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_details, "field 'mTvSupplyDemandDetails'", TextView.class);
        // Only the star image is bound as a field. Taps are taken by the surrounding collect row
        // bound below, not by the image.
        target.mIvDetailCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_detail_collect, "field 'mIvDetailCollect'", ImageView.class);
        // The five views from here on are click-only, so no cast is done and nothing is assigned
        // on the activity.
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
        view7f08023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_service, "method 'onViewClicked'");
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_report, "method 'onViewClicked'");
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_collect, "method 'onViewClicked'");
        view7f080212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
        view7f08023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDemandDetailsActivity target = this.target;
        // Calling unbind a second time fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer points at the activity,
        // whatever happens in the steps below.
        this.target = null;

        target.mTvDetailsTitle = null;
        target.mTvDetailNum = null;
        target.mTvContacts = null;
        target.mTvContactInformation = null;
        target.mTvPhone = null;
        target.mTvCorporateName = null;
        target.mLlContact = null;
        target.mLlHistory = null;
        target.mRecyclerViewSupply = null;
        target.mRecyclerAttributes = null;
        target.mTvAddress = null;
        target.mTvTime = null;
        target.mTvDescription = null;
        target.mBannerViewSupplyDemand = null;
        target.mIvShelterContact = null;
        target.mLlSupplyDemandEditButton = null;
        target.mLlSupplyDemandRecommendation = null;
        target.mTvSupplyDemandDetails = null;
        target.mIvDetailCollect = null;

        // The listeners close over target, so each one must be removed, or the views would keep
        // the activity reachable.
        view7f0802e8.setOnClickListener(null);
        view7f0802e8 = null;
        view7f08021c.setOnClickListener(null);
        view7f08021c = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f08023b.setOnClickListener(null);
        view7f08023b = null;
        view7f080214.setOnClickListener(null);
        view7f080214 = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f080212.setOnClickListener(null);
        view7f080212 = null;
        view7f08023c.setOnClickListener(null);
        view7f08023c = null;
    }
}
