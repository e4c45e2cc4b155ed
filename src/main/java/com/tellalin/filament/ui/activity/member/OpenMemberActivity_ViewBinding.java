/*
 * Connects OpenMemberActivity's two list views, customer-service layout and name label to the
 * views with matching ids. When only the activity is given, the window's decor view is the search
 * root. A lookup fails if a view is missing or has another type.
 */
package com.tellalin.filament.ui.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyListView;
import com.tellalin.filament.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target, View source) {
    this.target = target;

    target.mListViewOpenMember = Utils.findRequiredViewAsType(source, R.id.id_list_view_open_member, "field 'mListViewOpenMember'", MyListView.class);
    target.mListViewOpenMemberFuse = Utils.findRequiredViewAsType(source, R.id.id_list_view_open_member_fuse, "field 'mListViewOpenMemberFuse'", MyListView.class);
    target.mTvMemberCustomerService = Utils.findRequiredViewAsType(source, R.id.id_ll_member_customer_service, "field 'mTvMemberCustomerService'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity after unbinding.
    target.mListViewOpenMember = null;
    target.mListViewOpenMemberFuse = null;
    target.mTvMemberCustomerService = null;
    target.mTvName = null;
  }
}
