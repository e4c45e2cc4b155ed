/*
 * Looks up MineFragment's views by resource id in the fragment's inflated layout and stores them
 * in the fragment's fields. Taps on the tappable views all go to the fragment's single
 * onViewClicked, which receives the tapped view and must tell the views apart itself. The
 * constructor does every lookup and sets every listener at once, so each listed id must exist in
 * the layout at that moment. unbind later clears the fragment's fields and removes every listener,
 * and it may run only once per binding. The binding keeps its own reference to each tappable view,
 * including ones the fragment has no field for, because unbind needs them.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

/**
 * Binds the views and clicks of MineFragment, written in the form of the generated bindings.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared, which is what makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Each viewId field holds one view that got a click listener in the constructor. unbind is the
   * only reader, and it uses them to detach those listeners; a listener on a view not kept in such
   * a field would stay attached after unbind.
   */
  private View viewIdRlMineData;

  private View viewIdTvMineExit;

  /**
   * Some views, such as this one, are bound for clicks only: the fragment has no field for them,
   * so a field like this is the only reference kept.
   */
  private View viewIdRlMySet;

  private View viewIdRlMineCollection;

  private View viewIdRlMineCircle;

  private View viewIdRlMineSupply;

  private View viewIdRlMineShare;

  private View viewIdRlMineOrder;

  private View viewIdTvMineName;

  private View viewIdRlMineDemand;

  private View viewIdRlMineCoupon;

  private View viewIdRlMemberOpen;

  private View viewIdTvMineIntroduction;

  private View viewIdRlMyCooperate;

  private View viewIdRlMineTheSame;

  private View viewIdRlMineVideo;

  private View viewIdRlMineVideoCollection;

  private View viewIdRlMyAdministrators;

  private View viewIdIvHeadPortrait;

  /**
   * source is the root that is searched. A required lookup that finds no view with the id throws
   * an exception whose message includes the description string, so a layout missing any of these
   * ids stops the constructor before the later views are bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler because this one view serves both.
    // Finding and casting are separate steps so the same found view can be stored in the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.id_rl_mine_data, "field 'mDataRl' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a view of another class in the
    // layout fails here rather than later in the fragment.
    target.mDataRl = Utils.castView(view, R.id.id_rl_mine_data, "field 'mDataRl'", RelativeLayout.class);
    viewIdRlMineData = view;
    // DebouncingOnClickListener passes a tap to doClick but drops further taps on any debounced
    // view until the main thread has run the step that re-enables them, so two taps landing
    // together reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards the tapped view unchanged, so onViewClicked must switch on its id
        // to know which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    viewIdIvHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_mine_name, "field 'mNameTv' and method 'onViewClicked'");
    target.mNameTv = Utils.castView(view, R.id.id_tv_mine_name, "field 'mNameTv'", TextView.class);
    viewIdTvMineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no viewId field, since
    // unbind has no listener to remove from them.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_area_tv, "field 'mAreaTv'", TextView.class);
    target.mGradenameTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_gradename_tv, "field 'mGradenameTv'", TextView.class);
    target.mRemainingTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_remaining_time_tv, "field 'mRemainingTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_version_tv, "field 'mVersionTv'", TextView.class);
    target.mMyInfoLayout = Utils.findRequiredViewAsType(source, R.id.fragment_me_top_header_ll, "field 'mMyInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_mine_introduction, "field 'mIntroductionTv' and method 'onViewClicked'");
    target.mIntroductionTv = Utils.castView(view, R.id.id_tv_mine_introduction, "field 'mIntroductionTv'", TextView.class);
    viewIdTvMineIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_mine_exit, "field 'mExitTv' and method 'onViewClicked'");
    target.mExitTv = Utils.castView(view, R.id.id_tv_mine_exit, "field 'mExitTv'", TextView.class);
    viewIdTvMineExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_starttime_tv, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_endtime_tv, "field 'mEndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_member_open, "field 'mRlMemberPrice' and method 'onViewClicked'");
    target.mRlMemberPrice = Utils.castView(view, R.id.id_rl_member_open, "field 'mRlMemberPrice'", RelativeLayout.class);
    viewIdRlMemberOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressbarPro = Utils.findRequiredViewAsType(source, R.id.fragment_me_progressbar_pro, "field 'mProgressbarPro'", ProgressBar.class);
    target.mLeftProTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_progress_left_tv, "field 'mLeftProTv'", TextView.class);
    target.mRightProTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_progress_right_tv, "field 'mRightProTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_mine_video, "field 'mRlMineVideo' and method 'onViewClicked'");
    target.mRlMineVideo = Utils.castView(view, R.id.id_rl_mine_video, "field 'mRlMineVideo'", RelativeLayout.class);
    viewIdRlMineVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection' and method 'onViewClicked'");
    target.mRlMineVideoCollection = Utils.castView(view, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection'", RelativeLayout.class);
    viewIdRlMineVideoCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators' and method 'onViewClicked'");
    target.mRlMyAdministrators = Utils.castView(view, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators'", RelativeLayout.class);
    viewIdRlMyAdministrators = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only: the description names just the method, and
    // the view reaches the fragment only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_rl_my_set, "method 'onViewClicked'");
    viewIdRlMySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_collection, "method 'onViewClicked'");
    viewIdRlMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_circle, "method 'onViewClicked'");
    viewIdRlMineCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_supply, "method 'onViewClicked'");
    viewIdRlMineSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_share, "method 'onViewClicked'");
    viewIdRlMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_order, "method 'onViewClicked'");
    viewIdRlMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_demand, "method 'onViewClicked'");
    viewIdRlMineDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_coupon, "method 'onViewClicked'");
    viewIdRlMineCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_cooperate, "method 'onViewClicked'");
    viewIdRlMyCooperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mine_the_same, "method 'onViewClicked'");
    viewIdRlMineTheSame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment and the views in a fixed order: check, forget the fragment, clear its
   * fields, then detach the listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment while the steps below run.
    this.target = null;

    // After this the fragment's view fields are null, and fragment code that reads them after
    // unbind gets a NullPointerException.
    target.mDataRl = null;
    target.mIvHeadPortrait = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAreaTv = null;
    target.mGradenameTv = null;
    target.mRemainingTv = null;
    target.mVersionTv = null;
    target.mMyInfoLayout = null;
    target.mIntroductionTv = null;
    target.mExitTv = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mRlMemberPrice = null;
    target.mProgressbarPro = null;
    target.mLeftProTv = null;
    target.mRightProTv = null;
    target.mRlMineVideo = null;
    target.mRlMineVideoCollection = null;
    target.mRlMyAdministrators = null;

    // Each listener is an anonymous class that captures target. Setting it to null removes that
    // link, so the view no longer keeps the fragment alive, and the binding then drops its own
    // reference as well.
    viewIdRlMineData.setOnClickListener(null);
    viewIdRlMineData = null;
    viewIdTvMineExit.setOnClickListener(null);
    viewIdTvMineExit = null;
    viewIdRlMySet.setOnClickListener(null);
    viewIdRlMySet = null;
    viewIdRlMineCollection.setOnClickListener(null);
    viewIdRlMineCollection = null;
    viewIdRlMineCircle.setOnClickListener(null);
    viewIdRlMineCircle = null;
    viewIdRlMineSupply.setOnClickListener(null);
    viewIdRlMineSupply = null;
    viewIdRlMineShare.setOnClickListener(null);
    viewIdRlMineShare = null;
    viewIdRlMineOrder.setOnClickListener(null);
    viewIdRlMineOrder = null;
    viewIdTvMineName.setOnClickListener(null);
    viewIdTvMineName = null;
    viewIdRlMineDemand.setOnClickListener(null);
    viewIdRlMineDemand = null;
    viewIdRlMineCoupon.setOnClickListener(null);
    viewIdRlMineCoupon = null;
    viewIdRlMemberOpen.setOnClickListener(null);
    viewIdRlMemberOpen = null;
    viewIdTvMineIntroduction.setOnClickListener(null);
    viewIdTvMineIntroduction = null;
    viewIdRlMyCooperate.setOnClickListener(null);
    viewIdRlMyCooperate = null;
    viewIdRlMineTheSame.setOnClickListener(null);
    viewIdRlMineTheSame = null;
    viewIdRlMineVideo.setOnClickListener(null);
    viewIdRlMineVideo = null;
    viewIdRlMineVideoCollection.setOnClickListener(null);
    viewIdRlMineVideoCollection = null;
    viewIdRlMyAdministrators.setOnClickListener(null);
    viewIdRlMyAdministrators = null;
    viewIdIvHeadPortrait.setOnClickListener(null);
    viewIdIvHeadPortrait = null;
  }
}
