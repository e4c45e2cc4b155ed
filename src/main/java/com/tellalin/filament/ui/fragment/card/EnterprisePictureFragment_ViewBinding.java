/*
 * Connects EnterprisePictureFragment's picture-grid RecyclerView field to the view with that id in
 * its layout, and later disconnects it. unbind clears the field and the stored target, so a second
 * call throws instead of running again.
 */
package com.tellalin.filament.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

public class EnterprisePictureFragment_ViewBinding implements Unbinder {
  private EnterprisePictureFragment target;

  public EnterprisePictureFragment_ViewBinding(EnterprisePictureFragment target, View source) {
    this.target = target;

    // ButterKnife reports a missing or wrongly typed view using this field name.
    target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterprisePictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewProductPic = null;
  }
}
