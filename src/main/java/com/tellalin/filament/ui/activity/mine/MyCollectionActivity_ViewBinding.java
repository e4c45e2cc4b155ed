/*
 * Binds the tab strip and view pager of the collection screen onto its activity's fields and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and a
 * second unbind call throws.
 */
package com.tellalin.filament.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;
        // Throws when the id is absent or the found view has another type, so both fields are
        // non-null once construction returns.
        target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_layout,"field 'mTabClassification'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager,"field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabClassification = null;
        target.mViewPager = null;
    }
}
