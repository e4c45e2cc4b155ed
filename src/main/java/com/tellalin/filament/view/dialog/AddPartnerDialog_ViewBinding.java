/*
 * Binds the friend-request dialog's edit box and two buttons to its fields and routes clicks on
 * both buttons to its onViewClicked, and unbind undoes all of it. The constructor that takes only
 * the dialog searches the dialog window's decor view, so the content must already be set.
 */
package com.tellalin.filament.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;
import com.tellalin.filament.view.ClearWriteEditText;

public class AddPartnerDialog_ViewBinding implements Unbinder {
  private AddPartnerDialog target;

  private View cancelView;
  private View determineView;

  public AddPartnerDialog_ViewBinding(AddPartnerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPartnerDialog_ViewBinding(final AddPartnerDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is absent from the source view, and the exception
    // message names the field.
    target.mEtAuthMsg = Utils.findRequiredViewAsType(source, R.id.id_et_auth_msg, "field 'mEtAuthMsg'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.id_tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener keeps a quick double tap from calling the handler twice, which
    // would otherwise send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_determine, "field 'mTvDetermine' and method 'onViewClicked'");
    target.mTvDetermine = Utils.castView(view, R.id.id_tv_determine, "field 'mTvDetermine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPartnerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    this.target = null;

    target.mEtAuthMsg = null;
    target.mTvCancel = null;
    target.mTvDetermine = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
