/*
 * Binds the three views of the circle list screen onto fields of its activity and clears them
 * again. One constructor searches the window's decor view and the other any given root view.
 * unbind may be called at most once per instance.
 */
package com.tellalin.filament.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class MyCircleListActivity_ViewBinding implements Unbinder {
    private MyCircleListActivity target;

    @UiThread
    public MyCircleListActivity_ViewBinding(MyCircleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCircleListActivity_ViewBinding(MyCircleListActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the source view or the view has another
        // type, so a layout without these ids fails here and not at first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayoutMyCircle = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout,"field 'mSmartRefreshLayoutMyCircle'", SmartRefreshLayout.class);
        target.mTabCircle = Utils.findRequiredViewAsType(source, R.id.id_tab_layout,"field 'mTabCircle'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCircleListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call hit the check above and
        // throw.
        this.target = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayoutMyCircle = null;
        target.mTabCircle = null;
    }
}
