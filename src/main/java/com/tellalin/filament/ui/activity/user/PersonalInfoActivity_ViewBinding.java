/*
 * Finds PersonalInfoActivity's views under a root view, assigns them to its fields and sends
 * clicks on the head portrait image and row and on the identity text and row to its onViewClicked,
 * which tells them apart by id. Each clickable view here is also a field, and the four view fields
 * keep them reachable so unbind can detach the listeners. The constructor binds everything in one
 * pass, and unbind clears fields and listeners and can run only once. The edit fields and the
 * province, city and district text views are only stored, with no click handler.
 */
package com.tellalin.filament.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;
import com.tellalin.filament.view.ClearWriteEditText;

/**
 * Binds the views and clicks of PersonalInfoActivity, written in the form of the generated bindings.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private PersonalInfoActivity target;

  private View viewIdIvHeadPortrait;

  private View viewIdLlIdentity;

  private View viewIdLlHeadPortrait;

  private View viewIdTvIdentity;

  /**
   * Searches the window's decor view, so the activity's content must be set first or the required
   * lookups throw.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not the cast type. The
   * description string names the field and method involved.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    viewIdIvHeadPortrait = view;
    // The debouncing listener drops repeat clicks that come before the next frame. The image and
    // its row both lead to onViewClicked, so a tap on either may reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait' and method 'onViewClicked'");
    target.mLlHeadPortrait = Utils.castView(view, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
    viewIdLlHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields get no listener and are only assigned, in the same one-pass lookup as the rest.
    target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.id_et_member_name, "field 'mEtMemberName'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_identity, "field 'mTvIdentity' and method 'onViewClicked'");
    target.mTvIdentity = Utils.castView(view, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    viewIdTvIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_identity, "field 'mLlIdentity' and method 'onViewClicked'");
    target.mLlIdentity = Utils.castView(view, R.id.id_ll_identity, "field 'mLlIdentity'", LinearLayout.class);
    viewIdLlIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMainBusiness = Utils.findRequiredViewAsType(source, R.id.id_et_main_business, "field 'mEtMainBusiness'", ClearWriteEditText.class);
    target.mEtCorporateName = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_name, "field 'mEtCorporateName'", ClearWriteEditText.class);
    target.mEtCompanyDetails = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_details, "field 'mEtCompanyDetails'", ClearWriteEditText.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    target.mEtDemandInformation = Utils.findRequiredViewAsType(source, R.id.id_et_demand_information, "field 'mEtDemandInformation'", ClearWriteEditText.class);
    target.mEtSupplyInformation = Utils.findRequiredViewAsType(source, R.id.id_et_supply_information, "field 'mEtSupplyInformation'", ClearWriteEditText.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the rest makes a second unbind throw rather than touch nulled
    // fields.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbind.
    target.mIvHeadPortrait = null;
    target.mLlHeadPortrait = null;
    target.mEtMemberName = null;
    target.mTvIdentity = null;
    target.mLlIdentity = null;
    target.mEtMainBusiness = null;
    target.mEtCorporateName = null;
    target.mEtCompanyDetails = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mEtDemandInformation = null;
    target.mEtSupplyInformation = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity; the order of these pairs has no effect.
    viewIdIvHeadPortrait.setOnClickListener(null);
    viewIdIvHeadPortrait = null;
    viewIdLlIdentity.setOnClickListener(null);
    viewIdLlIdentity = null;
    viewIdLlHeadPortrait.setOnClickListener(null);
    viewIdLlHeadPortrait = null;
    viewIdTvIdentity.setOnClickListener(null);
    viewIdTvIdentity = null;
  }
}
