/*
 * Binds the web view of InformationDetailsActivity to its field and clears that field on unbind.
 * Calling unbind a second time throws.
 */
package com.tellalin.filament.ui.activity.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyWebView;
import com.tellalin.filament.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  private InformationDetailsActivity target;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    // With no view given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a MyWebView.
    target.mShowDetailWv = Utils.findRequiredViewAsType(source, R.id.id_web_view_offer_detail, "field 'mShowDetailWv'", MyWebView.class);
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // target is nulled below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowDetailWv = null;
  }
}
