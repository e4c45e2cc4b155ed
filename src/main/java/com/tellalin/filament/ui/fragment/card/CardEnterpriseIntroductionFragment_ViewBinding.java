/*
 * Connects CardEnterpriseIntroductionFragment's description TextView field to the view with that
 * id in its layout, and later disconnects it. unbind clears the field and the stored target, so a
 * second call throws instead of running again.
 */
package com.tellalin.filament.ui.fragment.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

public class CardEnterpriseIntroductionFragment_ViewBinding implements Unbinder {
  private CardEnterpriseIntroductionFragment target;

  public CardEnterpriseIntroductionFragment_ViewBinding(CardEnterpriseIntroductionFragment target,
      View source) {
    this.target = target;

    // ButterKnife reports a missing or wrongly typed view using this field name.
    target.mTvCompanyDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_company_details, "field 'mTvCompanyDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    CardEnterpriseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyDetails = null;
  }
}
