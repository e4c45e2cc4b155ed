/*
 * Connects MyMoreMemberListActivity's six view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches from the activity window's decor
 * view. The two-argument form looks up each id under the given view and casts it, and fails if a
 * view is missing or has another type.
 */
package com.tellalin.filament.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyListView;
import com.tellalin.filament.R;

public class MyMoreMemberListActivity_ViewBinding implements Unbinder {
  private MyMoreMemberListActivity target;

  public MyMoreMemberListActivity_ViewBinding(MyMoreMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMoreMemberListActivity_ViewBinding(MyMoreMemberListActivity target, View source) {
    this.target = target;

    target.mOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list_hint, "field 'mOpenListHint'", TextView.class);
    target.mNoOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list_hint, "field 'mNoOpenListHint'", TextView.class);
    target.mOpenList = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list, "field 'mOpenList'", MyListView.class);
    target.mNoOpenList = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list, "field 'mNoOpenList'", MyListView.class);
    target.mFuseOpenList = Utils.findRequiredViewAsType(source, R.id.activity_open_fuse_member_list, "field 'mFuseOpenList'", MyListView.class);
    target.mFuseNoOpenList = Utils.findRequiredViewAsType(source, R.id.activity_no_fuse_opening_list, "field 'mFuseNoOpenList'", MyListView.class);
  }

  @Override
  public void unbind() {
    MyMoreMemberListActivity target = this.target;
    // Unbind works once: the target is cleared first, so a second call throws instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mOpenListHint = null;
    target.mNoOpenListHint = null;
    target.mOpenList = null;
    target.mNoOpenList = null;
    target.mFuseOpenList = null;
    target.mFuseNoOpenList = null;
  }
}
