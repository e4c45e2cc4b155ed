/*
 * Looks up the details screen's views under a root view, stores them in the activity's fields and
 * sends clicks on four views to the activity's single onViewClicked, which must tell them apart by
 * view id. The constructor does all the wiring in one pass, and unbind undoes it by clearing the
 * fields and removing the listeners. The four view fields exist so unbind can reach the clickable
 * views again, including the phone, close and edit views, which have no field on the activity.
 * After unbind the object cannot be bound again.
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

/**
 * Binds the views and clicks of SupplyDemandAdministrationDetailsActivity, written in the form of the generated bindings.
 */
public class SupplyDemandAdministrationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it so that a second call is refused.
   */
  private SupplyDemandAdministrationDetailsActivity target;

  private View viewIdIvShelterContact;

  private View viewIdTvPhone;

  private View viewIdLlSupplyDemandClose;

  private View viewIdLlSupplyDemandEdit;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or every
   * required lookup fails.
   */
  public SupplyDemandAdministrationDetailsActivity_ViewBinding(SupplyDemandAdministrationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws, with the description naming the
   * field or method, if the id is missing under source or the view has another type. A layout
   * change therefore fails here at once, not later through a null field.
   */
  public SupplyDemandAdministrationDetailsActivity_ViewBinding(final SupplyDemandAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    viewIdIvShelterContact = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply, "field 'mBannerViewSupplyDemand'", BannerView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvDetailNum = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_num, "field 'mTvDetailNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mRecyclerAttributes = Utils.findRequiredViewAsType(source, R.id.id_recycler_attributes, "field 'mRecyclerAttributes'", RecyclerView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    // The phone view only gets a click handler; the activity holds no field for it, and
    // viewIdTvPhone is the only reference kept.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
    viewIdTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    viewIdLlSupplyDemandClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    viewIdLlSupplyDemandEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second unbind throw instead of running
    // again on cleared fields.
    SupplyDemandAdministrationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references leaves the activity holding no views once the bindings are
    // gone.
    target.mIvShelterContact = null;
    target.mTvContactInformation = null;
    target.mLlContact = null;
    target.mBannerViewSupplyDemand = null;
    target.mTvDescription = null;
    target.mTvDetailsTitle = null;
    target.mTvDetailNum = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvContacts = null;
    target.mRecyclerAttributes = null;
    target.mTvCorporateName = null;
    target.mLlSupplyDemandEditButton = null;

    // Each listener is removed before its reference is dropped, which breaks the path from the
    // view back to the activity through the anonymous listener.
    viewIdIvShelterContact.setOnClickListener(null);
    viewIdIvShelterContact = null;
    viewIdTvPhone.setOnClickListener(null);
    viewIdTvPhone = null;
    viewIdLlSupplyDemandClose.setOnClickListener(null);
    viewIdLlSupplyDemandClose = null;
    viewIdLlSupplyDemandEdit.setOnClickListener(null);
    viewIdLlSupplyDemandEdit = null;
  }
}
