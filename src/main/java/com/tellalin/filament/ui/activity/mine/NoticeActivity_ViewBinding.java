/*
 * Binds NoticeActivity's list and refresh-layout fields to their views by id, and clears them on
 * unbind. It searches the activity's window or a given root view.
 */
package com.tellalin.filament.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has a different
    // type.
    target.mRecyclerNotice = Utils.findRequiredViewAsType(source, R.id.id_recycler_notice, "field 'mRecyclerNotice'", RecyclerView.class);
    target.mSmartRefreshLayoutNotice = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_notice, "field 'mSmartRefreshLayoutNotice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references.
    target.mRecyclerNotice = null;
    target.mSmartRefreshLayoutNotice = null;
  }
}
