/*
 * Connects SupplyDemandModificationActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Taps on eight of those views go to the
 * activity's single onViewClicked(View): the varieties, grade and colour-lustre text views, the
 * province, city and district views, the video image and the release button. Those eight views are
 * also kept here so that unbind() can detach their listeners before dropping every reference.
 * Binding needs the content view already set, and unbind() may run only once per instance.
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

public class SupplyDemandModificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind(). A null target marks the bindings
     * as already cleared.
     */
    private SupplyDemandModificationActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners. The release button has no
     * matching activity field, so mBtnReleaseView is its only reference here.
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
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's layout must already be set, or the lookups fail.
     */
    public SupplyDemandModificationActivity_ViewBinding(SupplyDemandModificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field or method when the id is missing
     * from source. A layout without any of these views therefore fails at bind time rather than
     * later with a null field.
     */
    public SupplyDemandModificationActivity_ViewBinding(final SupplyDemandModificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View. castView then checks that it is a TextView,
        // throwing with the field name if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.id_tv_varieties, "field 'mTvVarieties' and method 'onViewClicked'");
        target.mTvVarieties = Utils.castView(view, R.id.id_tv_varieties, "field 'mTvVarieties'", TextView.class);
        mTvVarietiesView = view;
        // The debouncing listener drops a rapid repeat click. The clicked view is passed on so
        // that the one shared handler can tell which control fired by its id.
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
        // These edit fields get no listener, so they are found and type-checked in one step and
        // are not kept for unbind().
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.id_et_number, "field 'mEtNumber'", EditText.class);
        target.mEtSpecifications = Utils.findRequiredViewAsType(source, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
        target.mEtColour = Utils.findRequiredViewAsType(source, R.id.id_et_colour, "field 'mEtColour'", EditText.class);
        target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.id_et_purpose, "field 'mEtPurpose'", EditText.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
        target.mEtCorporateName = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_name, "field 'mEtCorporateName'", EditText.class);
        target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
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
        // The list, drawing layout and number text are bound without listeners, so only the
        // activity holds them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mLlDrawing = Utils.findRequiredViewAsType(source, R.id.id_ll_drawing, "field 'mLlDrawing'", LinearLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_number, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        mIvVideoUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The release button is only wired to the handler. No activity field receives it, which is
        // why the lookup description names the method alone.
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
        // The target is read and then nulled before anything else. A repeated call therefore fails
        // fast with the exception below instead of touching the views again.
        SupplyDemandModificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer references the view tree. Activity
        // code that reads them after unbind() sees null.
        target.mTvVarieties = null;
        target.mTvGrade = null;
        target.mTvColorLustre = null;
        target.mEtTitle = null;
        target.mEtNumber = null;
        target.mEtSpecifications = null;
        target.mEtColour = null;
        target.mEtPurpose = null;
        target.mEtContacts = null;
        target.mEtContactNumber = null;
        target.mEtCorporateName = null;
        target.mEtSupplyDemandDetails = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.recyclerView = null;
        target.mLlDrawing = null;
        target.mTvNumber = null;
        target.mIvVideoUrl = null;

        // Each anonymous listener captures the activity. Removing it from its view before clearing
        // the reference here lets the view tree stop pointing back at the activity.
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
