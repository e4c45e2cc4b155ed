/*
 * Wires BusinessCardDetailsActivity's annotated view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the layout must already be set. Each lookup fails with an error naming the field when
 * its id is absent or its view has another type. unbind may be called once: it drops the activity
 * reference and nulls every bound field, and a second call throws.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;

public class BusinessCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private BusinessCardDetailsActivity target;

  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted field name is used only in the
    // error message.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.id_tv_demand, "field 'mTvDemand'", TextView.class);
    target.mTvSupply = Utils.findRequiredViewAsType(source, R.id.id_tv_supply, "field 'mTvSupply'", TextView.class);
    target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'mTabClassification'", TabLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BusinessCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above and throws.
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvIdentity = null;
    target.mTvPhone = null;
    target.mTvDemand = null;
    target.mTvSupply = null;
    target.mTabClassification = null;
    target.mTvCompanyName = null;
    target.mViewPager = null;
  }
}
