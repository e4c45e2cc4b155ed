/*
 * Binds the views of the supply-and-demand administration list screen into fields of the activity,
 * and sends taps on five of those views to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For
 * each clickable view it also keeps the view in a private field and attaches a debounced listener.
 * unbind undoes all of this exactly once: it drops the target, nulls every bound field and
 * detaches each listener, so the views no longer hold the activity through the listener closures.
 * Calling unbind a second time throws.
 */
package com.tellalin.filament.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.view.ClearWriteEditText;

public class SupplyDemandAdministrationListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, and that null is how a repeated
     * unbind is detected.
     */
    private SupplyDemandAdministrationListActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can detach it. Four of them, the
     * select rows, are not stored on the activity at all, so these fields are the only reference
     * to them.
     */
    private View view7f0802f5;
    private View view7f080284;
    private View view7f080281;
    private View view7f080280;
    private View view7f080283;

    /**
     * Uses the window's decor view as the root, so the activity must have set its content view
     * before this runs; otherwise every required lookup fails.
     */
    public SupplyDemandAdministrationListActivity_ViewBinding(SupplyDemandAdministrationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDemandAdministrationListActivity_ViewBinding(final SupplyDemandAdministrationListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        // The search button is both a bound field and a click target, so it is looked up once as a
        // plain View and then cast, instead of being fetched twice.
        view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
        view7f0802f5 = view;
        // Every listener here forwards to the same onViewClicked, which must tell the views apart
        // by their id. The debouncing base class drops a repeat tap that arrives before the
        // previous tap has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelectClassify = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mTvSelectClassify'", TextView.class);
        target.mIvSelectClassify = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mIvSelectClassify'", ImageView.class);
        target.mTvSelectArea = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mTvSelectArea'", TextView.class);
        target.mIvSelectArea = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mIvSelectArea'", ImageView.class);
        target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
        target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
        target.mRecyclerViewSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_seek_administration, "field 'mRecyclerViewSupplySeekAdministration'", RecyclerView.class);
        target.mSmartRefreshLayoutSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_seek_administration, "field 'mSmartRefreshLayoutSupplySeekAdministration'", SmartRefreshLayout.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
        target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
        // This row is only a click target and has no field on the activity, so it is neither cast
        // nor stored on the target.
        view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
        view7f080284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
        view7f080281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
        view7f080280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
        view7f080283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDemandAdministrationListActivity target = this.target;
        // Calling unbind twice is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the binding stops pointing at the activity before any
        // field is touched.
        this.target = null;

        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mTvSelectClassify = null;
        target.mIvSelectClassify = null;
        target.mTvSelectArea = null;
        target.mIvSelectArea = null;
        target.mTvSelectSelectionState = null;
        target.mIvSelectSelectionState = null;
        target.mRecyclerViewSupplySeekAdministration = null;
        target.mSmartRefreshLayoutSupplySeekAdministration = null;
        target.mTvSelectType = null;
        target.mIvSelectType = null;

        // The anonymous listeners capture target. Leaving them attached would keep the activity
        // reachable from its views after unbind.
        view7f0802f5.setOnClickListener(null);
        view7f0802f5 = null;
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f080281.setOnClickListener(null);
        view7f080281 = null;
        view7f080280.setOnClickListener(null);
        view7f080280 = null;
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
    }
}
