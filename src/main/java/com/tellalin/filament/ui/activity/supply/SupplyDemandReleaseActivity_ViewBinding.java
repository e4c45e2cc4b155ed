/*
 * Connects SupplyDemandReleaseActivity to its layout. The constructor looks up each required view
 * by id into the activity's fields and wires eight of them to the activity's single
 * onViewClicked(View): the varieties, grade and colour-lustre views, the province, city and
 * district views, the video image and the release button. The same eight views are remembered here
 * so unbind() can later strip their listeners, null the activity's fields and drop its own
 * references. The layout must be set before binding, and unbind() throws if called a second time.
 */
package com.tellalin.filament.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

public class SupplyDemandReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind() uses a null value to detect that it already ran.
     */
    private SupplyDemandReleaseActivity target;

    /**
     * Kept solely so unbind() can clear the click listeners. mBtnReleaseView is the only reference
     * to the release button, since the activity has no field for it.
     */
    private View mTvVarietiesView;
    private View mTvGradeView;
    private View mTvColorLustreView;
    private View mTvProvinceView;
    private View mTvCityView;
    private View mTvDistrictView;
    private View mIvVideoUrlView;
    private View mBtnReleaseView;

    /**
     * Searching from the decor view covers the whole window, so this form works only after
     * setContentView. Otherwise every required lookup throws.
     */
    public SupplyDemandReleaseActivity_ViewBinding(SupplyDemandReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id absent from source makes its lookup throw IllegalStateException with the quoted field
     * or method name. A mismatched layout therefore fails immediately here.
     */
    public SupplyDemandReleaseActivity_ViewBinding(final SupplyDemandReleaseActivity target, View source) {
        this.target = target;

        View view;
        // The view is found first, then checked as a TextView by castView. A view of another type
        // throws with the field name instead of a ClassCastException later.
        view = Utils.findRequiredView(source, R.id.id_tv_varieties, "field 'mTvVarieties' and method 'onViewClicked'");
        target.mTvVarieties = Utils.castView(view, R.id.id_tv_varieties, "field 'mTvVarieties'", TextView.class);
        mTvVarietiesView = view;
        // Repeat clicks in quick succession are suppressed by the debouncing listener. The view is
        // forwarded so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_grade, "field 'mTvGrade' and method 'onViewClicked'");
        target.mTvGrade = Utils.castView(view, R.id.id_tv_grade, "field 'mTvGrade'", TextView.class);
        mTvGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_color_lustre, "field 'mTvColorLustre' and method 'onViewClicked'");
        target.mTvColorLustre = Utils.castView(view, R.id.id_tv_color_lustre, "field 'mTvColorLustre'", TextView.class);
        mTvColorLustreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain input and display views are found and type-checked in one call. They get no
        // listener and are not stored for unbind().
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_number, "field 'mTvNumber'", TextView.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.id_et_number, "field 'mEtNumber'", EditText.class);
        target.mEtSpecifications = Utils.findRequiredViewAsType(source, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
        target.mEtColour = Utils.findRequiredViewAsType(source, R.id.id_et_colour, "field 'mEtColour'", EditText.class);
        target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.id_et_purpose, "field 'mEtPurpose'", EditText.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
        target.mEtCorporateName = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_name, "field 'mEtCorporateName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        mTvProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        mTvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        mTvDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
        // The video image is both stored in the activity and made clickable, so it is kept in
        // mIvVideoUrlView as well.
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        mIvVideoUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlDrawing = Utils.findRequiredViewAsType(source, R.id.id_ll_drawing, "field 'mLlDrawing'", LinearLayout.class);
        // Only the handler is bound for the release button. No activity field receives the view.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        mBtnReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken and the field nulled first, so a second call hits the exception
        // rather than clearing the views twice.
        SupplyDemandReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code must not use them once
        // unbound.
        target.mTvVarieties = null;
        target.mTvGrade = null;
        target.mTvColorLustre = null;
        target.mEtTitle = null;
        target.mTvNumber = null;
        target.mEtNumber = null;
        target.mEtSpecifications = null;
        target.mEtColour = null;
        target.mEtPurpose = null;
        target.mEtContacts = null;
        target.mEtContactNumber = null;
        target.mEtCorporateName = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.recyclerView = null;
        target.mEtSupplyDemandDetails = null;
        target.mIvVideoUrl = null;
        target.mLlDrawing = null;

        // Removing the listeners, which capture the activity, before dropping the references stops
        // the views from keeping the activity reachable.
        mTvVarietiesView.setOnClickListener(null);
        mTvVarietiesView = null;
        mTvGradeView.setOnClickListener(null);
        mTvGradeView = null;
        mTvColorLustreView.setOnClickListener(null);
        mTvColorLustreView = null;
        mTvProvinceView.setOnClickListener(null);
        mTvProvinceView = null;
        mTvCityView.setOnClickListener(null);
        mTvCityView = null;
        mTvDistrictView.setOnClickListener(null);
        mTvDistrictView = null;
        mIvVideoUrlView.setOnClickListener(null);
        mIvVideoUrlView = null;
        mBtnReleaseView.setOnClickListener(null);
        mBtnReleaseView = null;
    }
}
