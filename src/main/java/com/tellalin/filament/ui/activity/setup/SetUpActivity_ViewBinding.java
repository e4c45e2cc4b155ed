/*
 * Finds SetUpActivity's switch, its cache and version labels and its logout text in the given root
 * view. Clicks on eleven rows and labels all go to one handler, target.onViewClicked, which tells
 * them apart by the view passed in. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener. unbind then clears the target's view fields and these
 * references, and it may be called only once.
 */
package com.tellalin.filament.ui.activity.setup;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.filament.R;

/**
 * Binds the views and clicks of SetUpActivity, written in the form of the generated bindings.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind throw.
   */
  private SetUpActivity target;

  /**
   * Each of these fields holds a clicked view only so that unbind can remove its listener. None of
   * them is read anywhere else.
   */
  private View viewFragmentMyQualificationPublicityRl;

  private View viewFragmentCancellationTermsRl;

  private View viewFragmentMyUserTermsRl;

  private View viewFragmentMyPrivacyPolicyRl;

  private View viewFragmentMyAuthorityRl;

  private View viewFragmentMyChangePswRl;

  private View viewFragmentMyFeedbackRl;

  private View viewFragmentMyAboutusRl;

  private View viewMyCustomSetLoginoutTv;

  private View viewFragmentMeUpdateRl;

  private View viewIdLlClearCache;

  /**
   * Binds against the window's decor view, so every view in the content tree can be found from
   * this root.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // Reused for each lookup in turn. Each listener calls target with the clicked view it
    // receives, not with this variable, so reassigning it does not change earlier handlers.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the layout. A missing view therefore fails at bind time instead of later as
    // a null.
    target.mSwitchPersonalizedRecommendation = Utils.findRequiredViewAsType(source, R.id.id_switch_personalized_recommendation, "field 'mSwitchPersonalizedRecommendation'", Switch.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.id_tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.my_update_hint_tv, "field 'mVersionTv'", TextView.class);
    // The logout label is both a field and a click target. It is looked up untyped, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv' and method 'onViewClicked'");
    target.mLoginOutTv = Utils.castView(view, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv'", TextView.class);
    viewMyCustomSetLoginoutTv = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only click targets have no field on the target. The quoted description is
    // only used in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_my_qualification_publicity_rl, "method 'onViewClicked'");
    viewFragmentMyQualificationPublicityRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_cancellation_terms_rl, "method 'onViewClicked'");
    viewFragmentCancellationTermsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_user_terms_rl, "method 'onViewClicked'");
    viewFragmentMyUserTermsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_privacy_policy_rl, "method 'onViewClicked'");
    viewFragmentMyPrivacyPolicyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_authority_rl, "method 'onViewClicked'");
    viewFragmentMyAuthorityRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_change_psw_rl, "method 'onViewClicked'");
    viewFragmentMyChangePswRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_feedback_rl, "method 'onViewClicked'");
    viewFragmentMyFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_aboutus_rl, "method 'onViewClicked'");
    viewFragmentMyAboutusRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_update_rl, "method 'onViewClicked'");
    viewFragmentMeUpdateRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_clear_cache, "method 'onViewClicked'");
    viewIdLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, the binding is already marked as
    // unbound.
    this.target = null;

    // Nulling the target's fields drops its references to views of a layout it no longer uses.
    target.mSwitchPersonalizedRecommendation = null;
    target.mTvClearCache = null;
    target.mVersionTv = null;
    target.mLoginOutTv = null;

    // Removing each listener breaks the chain from view to listener to target, so the detached
    // views cannot keep the activity reachable.
    viewFragmentMyQualificationPublicityRl.setOnClickListener(null);
    viewFragmentMyQualificationPublicityRl = null;
    viewFragmentCancellationTermsRl.setOnClickListener(null);
    viewFragmentCancellationTermsRl = null;
    viewFragmentMyUserTermsRl.setOnClickListener(null);
    viewFragmentMyUserTermsRl = null;
    viewFragmentMyPrivacyPolicyRl.setOnClickListener(null);
    viewFragmentMyPrivacyPolicyRl = null;
    viewFragmentMyAuthorityRl.setOnClickListener(null);
    viewFragmentMyAuthorityRl = null;
    viewFragmentMyChangePswRl.setOnClickListener(null);
    viewFragmentMyChangePswRl = null;
    viewFragmentMyFeedbackRl.setOnClickListener(null);
    viewFragmentMyFeedbackRl = null;
    viewFragmentMyAboutusRl.setOnClickListener(null);
    viewFragmentMyAboutusRl = null;
    viewMyCustomSetLoginoutTv.setOnClickListener(null);
    viewMyCustomSetLoginoutTv = null;
    viewFragmentMeUpdateRl.setOnClickListener(null);
    viewFragmentMeUpdateRl = null;
    viewIdLlClearCache.setOnClickListener(null);
    viewIdLlClearCache = null;
  }
}
