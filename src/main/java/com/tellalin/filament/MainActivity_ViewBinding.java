/*
 * Connects MainActivity's layout views to its fields and its click handler in the ButterKnife
 * style. The constructor looks up each required view by id under a root view, stores it in the
 * matching activity field, and gives nine clickable views a debouncing listener that forwards to
 * onViewClicked. It keeps its own reference to each of those nine views so unbind can detach the
 * listeners later. unbind clears every field it set and works only once; a second call throws.
 */
package com.tellalin.filament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The Target.
     */
    private MainActivity target;
    /**
     * Each of these fields holds one view that received a click listener. They are kept only so
     * unbind can remove those listeners.
     */
    private View view7f080270;
    private View view7f080223;
    private View view7f08024a;
    private View view7f080235;
    private View view7f080236;
    private View view7f080234;
    private View view7f080230;
    private View view7f080211;
    private View view7f08022f;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window's
     * view tree.
     */
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Main activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // Kept so unbind can reach the activity. It is set to null by unbind, which is how a
        // repeated unbind is detected.
        this.target = target;

        // Each required lookup throws, with a message naming the field, when the id is missing or
        // the view has the wrong type. A layout mismatch therefore shows up at binding time.
        target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.id_vp_fragment, "field 'mVpFragment'", ViewPager.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
        View view;
        target.mLlRelease = Utils.findRequiredViewAsType(source, R.id.id_ll_release, "field 'mLlRelease'", LinearLayout.class);
        // One lookup serves both the mRlMain field and its click listener, and the description
        // string names both for the error message.
        view = Utils.findRequiredView(source, R.id.id_rl_main, "field 'mRlMain' and method 'onViewClicked'");
        target.mRlMain = Utils.castView(view, R.id.id_rl_main, "field 'mRlMain'", RelativeLayout.class);
        view7f080270 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding them. The
        // anonymous listener captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These icon and label fields are the ones radioGroupShow and changingState repaint; none
        // of them gets a listener.
        target.mIvHomePage = Utils.findRequiredViewAsType(source, R.id.id_iv_home_page, "field 'mIvHomePage'", ImageView.class);
        target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.id_tv_home_page, "field 'mTvHomePage'", TextView.class);
        target.mIvOffer = Utils.findRequiredViewAsType(source, R.id.id_iv_offer, "field 'mIvOffer'", ImageView.class);
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.id_tv_offer, "field 'mTvOffer'", TextView.class);
        target.mIvDemand = Utils.findRequiredViewAsType(source, R.id.id_iv_demand, "field 'mIvDemand'", ImageView.class);
        target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.id_tv_demand, "field 'mTvDemand'", TextView.class);
        target.mIvMine = Utils.findRequiredViewAsType(source, R.id.id_iv_mine, "field 'mIvMine'", ImageView.class);
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.id_tv_mine, "field 'mTvMine'", TextView.class);

        // The views bound from here on have no activity field. Each gets only a click listener,
        // and its reference is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.id_ll_home_page, "method 'onViewClicked'");
        view7f080223 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_rb_release, "method 'onViewClicked'");
        view7f08024a = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_release_demand, "method 'onViewClicked'");
        view7f080235 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_release_supply, "method 'onViewClicked'");
        view7f080236 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_release_circle, "method 'onViewClicked'");
        view7f080234 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_offer, "method 'onViewClicked'");
        view7f080230 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_demand, "method 'onViewClicked'");
        view7f080211 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_mine, "method 'onViewClicked'");
        view7f08022f = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Reverses the constructor: clears the activity's view fields, detaches every listener set
     * there, then drops target.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        target.mVpFragment = null;
        target.mainView = null;

        target.mLlRelease = null;

        target.mRlMain = null;

        target.mIvHomePage = null;

        target.mTvHomePage = null;

        target.mIvOffer = null;

        target.mTvOffer = null;

        target.mIvDemand = null;

        target.mTvDemand = null;

        target.mIvMine = null;

        target.mTvMine = null;


        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the captured target.
        view7f080270.setOnClickListener(null);
        view7f080270 = null;

        view7f080223.setOnClickListener(null);
        view7f080223 = null;

        view7f08024a.setOnClickListener(null);
        view7f08024a = null;

        view7f080235.setOnClickListener(null);
        view7f080235 = null;

        view7f080236.setOnClickListener(null);
        view7f080236 = null;

        view7f080234.setOnClickListener(null);
        view7f080234 = null;

        view7f080230.setOnClickListener(null);
        view7f080230 = null;

        view7f080211.setOnClickListener(null);
        view7f080211 = null;

        view7f08022f.setOnClickListener(null);
        view7f08022f = null;


        // Cleared last, so the null check above treats this binding as used up.
        this.target = null;
    }
}
