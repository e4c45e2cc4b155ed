/*
 * Connects SupplyDemandReportActivity to its layout. The edit text and list view are looked up by
 * id into the activity's fields, and debounced taps on the submit button go to the no-argument
 * onViewClicked(). unbind() clears those fields and removes the button's listener. It may run only
 * once; a second call throws IllegalStateException.
 */
package com.tellalin.filament.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

public class SupplyDemandReportActivity_ViewBinding implements Unbinder {
    private SupplyDemandReportActivity target;

    /**
     * Kept only so unbind() can detach the listener, since the activity has no field for this
     * button.
     */
    private View mBtnConfirmSubmissionView;

    public SupplyDemandReportActivity_ViewBinding(SupplyDemandReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDemandReportActivity_ViewBinding(final SupplyDemandReportActivity target, View source) {
        this.target = target;

        View view;
        target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
        target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
        mBtnConfirmSubmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDemandReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtReleaseContent = null;
        target.mReportLv = null;

        mBtnConfirmSubmissionView.setOnClickListener(null);
        mBtnConfirmSubmissionView = null;
    }
}
