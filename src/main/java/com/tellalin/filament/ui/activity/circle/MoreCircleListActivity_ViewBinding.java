/*
 * Looks up the list activity's RecyclerView and SmartRefreshLayout by id and stores them in its
 * fields, then clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, and a missing or wrongly typed view makes the lookup throw with the field name in
 * the message.
 */
package com.tellalin.filament.ui.activity.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;

public class MoreCircleListActivity_ViewBinding implements Unbinder {
    private MoreCircleListActivity target;

    public MoreCircleListActivity_ViewBinding(MoreCircleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreCircleListActivity_ViewBinding(MoreCircleListActivity target, View source) {
        this.target = target;

        target.mRecyclerViewCircleList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerViewCircleList'", RecyclerView.class);
        target.mSmartRefreshLayoutCircleList = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayoutCircleList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreCircleListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to these views after
        // unbinding.
        target.mRecyclerViewCircleList = null;
        target.mSmartRefreshLayoutCircleList = null;
    }
}
