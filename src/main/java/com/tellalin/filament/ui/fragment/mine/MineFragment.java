/*
 * Builds the profile tab. On each resume and on login events, it reads the cached access token and
 * user record from JGApplication, fills in the name, phone, area and avatar, and requests two
 * membership lists; the first suitable entry drives a progress bar of days or counts used. Without
 * a token it shows a login prompt in the name field and hides the exit and administrator rows. The
 * two membership requests run independently, and each stores its list in a field before re-running
 * the selection, so the reply that arrives last decides the display. Menu rows open other screens,
 * and logout clears the session, preferences, stored lists and notifications.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.PackageUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.ScreenUtil;
import com.radish.framelibrary.utils.StringUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.bus.AdministratorsBus;
import com.tellalin.filament.bus.LoginInBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.config.PushFactory;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.member.FuseMyMemberBean;
import com.tellalin.filament.entity.member.FuseMyMemberListBean;
import com.tellalin.filament.entity.member.MyMemberBean;
import com.tellalin.filament.entity.member.MyMemberListBean;
import com.tellalin.filament.entity.user.UserDetailsBean;
import com.tellalin.filament.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.filament.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.filament.ui.activity.member.OpenMemberActivity;
import com.tellalin.filament.ui.activity.mine.AdministratorsActivity;
import com.tellalin.filament.ui.activity.mine.CouponsListActivity;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.filament.ui.activity.mine.MyCircleActivity;
import com.tellalin.filament.ui.activity.mine.MyCollectionActivity;
import com.tellalin.filament.ui.activity.mine.MyDemandListActivity;
import com.tellalin.filament.ui.activity.mine.MySupplyListActivity;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.activity.setup.SetUpActivity;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.ui.activity.user.PersonalInfoActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.video.activity.MyVideoActivity;
import com.tellalin.filament.video.activity.VideoCollectionActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment {
    /**
     * Header row that opens the personal info screen, titled 我的资料, once the login check passes.
     */
    @BindView(R.id.id_rl_mine_data)
    RelativeLayout mDataRl;
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_mine_name)
    TextView mNameTv;
    @BindView(R.id.fragment_me_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.fragment_me_area_tv)
    TextView mAreaTv;
    /**
     * Shows the displayed membership's type description, or the fused membership name; cleared to
     * empty text on logout.
     */
    @BindView(R.id.fragment_me_gradename_tv)
    TextView mGradenameTv;
    /**
     * Remaining-amount label such as 剩余 N 天 or 剩余 N 条. Its left margin is recomputed on every open
     * display so it sits above the bar in proportion to progress. It is hidden for closed
     * memberships and after logout.
     */
    @BindView(R.id.fragment_me_remaining_time_tv)
    TextView mRemainingTv;
    @BindView(R.id.fragment_me_version_tv)
    TextView mVersionTv;
    @BindView(R.id.fragment_me_top_header_ll)
    LinearLayout mMyInfoLayout;
    @BindView(R.id.id_tv_mine_introduction)
    TextView mIntroductionTv;
    @BindView(R.id.id_tv_mine_exit)
    TextView mExitTv;
    /**
     * For time limits this holds the start date; for count limits it holds the total count text
     * instead.
     */
    @BindView(R.id.fragment_me_starttime_tv)
    TextView mStartTv;
    /**
     * End date for time-limited memberships; set to empty text for count limits and on logout.
     */
    @BindView(R.id.fragment_me_endtime_tv)
    TextView mEndTv;
    @BindView(R.id.id_rl_member_open)
    RelativeLayout mRlMemberPrice;

    /**
     * Bar whose max is the membership's total days or total count, and whose progress is the
     * amount already used.
     */
    @BindView(R.id.fragment_me_progressbar_pro)
    ProgressBar mProgressbarPro;
    /**
     * Dots at the two ends of the bar. The left one is primary for an open membership and gray
     * otherwise. The right one turns primary only when progress reaches max.
     */
    @BindView(R.id.fragment_me_progress_left_tv)
    TextView mLeftProTv;
    @BindView(R.id.fragment_me_progress_right_tv)
    TextView mRightProTv;

    @BindView(R.id.id_rl_mine_video)
    RelativeLayout mRlMineVideo;

    @BindView(R.id.id_rl_mine_video_collection)
    RelativeLayout mRlMineVideoCollection;
    /**
     * Visible only while a token exists and the cached user's role is "2"; setAdministrators is
     * the single place that decides this.
     */
    @BindView(R.id.id_rl_my_administrators)
    RelativeLayout mRlMyAdministrators;

    private MyMemberListBean myMemberListBean;
    /**
     * Last plain membership list accepted from /mine/getMemberList. It is kept as a field so that
     * the fused-list callback can still consider it when it calls setMemberProgress.
     */
    private ArrayList<MyMemberBean> myMemberBeanList = new ArrayList<>();
    /**
     * Last fused membership list accepted from /mine/getMemberFuseList; it is shared with the
     * plain-list callback in the same way.
     */
    private ArrayList<FuseMyMemberBean> mFuseMyMemberListBean = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.frament_layout_mine;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // getConfigSystem() and its getData() must already be non-null here, because both are
        // dereferenced directly; the two video rows follow its video module flag together.
        if (JGApplication.getConfigSystem().getData().getVideoModule()) {
            mRlMineVideoCollection.setVisibility(View.VISIBLE);
            mRlMineVideo.setVisibility(View.VISIBLE);
        } else {
            mRlMineVideoCollection.setVisibility(View.GONE);
            mRlMineVideo.setVisibility(View.GONE);
        }
        // Sets the administrator row from whatever session is cached when the view is built;
        // onResume, login events and AdministratorsBus events refresh it later.
        setAdministrators();
    }

    @Override
    protected void initData() {
        // The header gets a third of the screen height after 50 pixels are removed; for example, a
        // 1920 pixel screen gives (1920 - 50) / 3 = 623.
        int height = ScreenUtil.getDisplayHeight(mActivity);
        mMyInfoLayout.getLayoutParams().height = (height - 50) / 3;
        String versionName = PackageUtils.getVersionName(mActivity);
        String versionStr = StringUtil.appand("当前版本号：", versionName);
        mVersionTv.setText(versionStr);

        // Underlines the introduction text so it reads as a tappable link; anti-aliasing smooths
        // the drawn text and underline.
        mIntroductionTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mIntroductionTv.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 初始化用户信息
     */
    private void setInfo() {
        // A non-empty token means logged in. A cached user record is reused when present, which
        // avoids a request; otherwise getData fetches and caches it. Membership data is requested
        // again on every call, so each resume sends two membership requests.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            mExitTv.setVisibility(View.VISIBLE);
            if (JGApplication.getUserTypeBean() != null) {
                UserDetailsBean.DataBean dataBean = JGApplication.getUserTypeBean().getData();
                setUserInformation(dataBean);
                setAdministrators();
            } else {
                getData();
            }
            getMemberData();
        } else {
            // This literal also serves as the logged-out marker that onViewClicked compares the
            // name field against.
            mNameTv.setText("点击登录");
            mExitTv.setVisibility(View.GONE);
        }
    }

    //会员查询
    private void getMemberData() {
        // Returns early when offline, so the membership views keep their previous contents. Any
        // exception thrown while showing the toast is only printed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The Authorization header is added only when a token exists; the request is sent either
        // way.
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员信息" + response);
                        MyMemberListBean myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                        // Only a "000" code with non-null data replaces the stored list. Any other
                        // code, a null data field or a network error leaves both the previous list
                        // and the display unchanged.
                        if ("000".equals(myMemberListBean.getCode())) {
                            if (myMemberListBean.getData() != null) {
                                myMemberBeanList.clear();
                                myMemberBeanList.addAll(myMemberListBean.getData());
                                // Runs after each list arrives, because the two requests complete
                                // in no fixed order; whichever finishes second sees both lists and
                                // makes the final choice.
                                setMemberProgress();
                            }
                        }

                    }
                });

        // Second, independent request for fused memberships. It shares no state with the first
        // request apart from the list fields that setMemberProgress reads.
        GetBuilder getBuilder1 = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder1.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder1.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("融合会员信息" + response);
                        FuseMyMemberListBean myMemberListBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                        if ("000".equals(myMemberListBean.getCode())) {
                            if (myMemberListBean.getData() != null) {
                                mFuseMyMemberListBean.clear();
                                mFuseMyMemberListBean.addAll(myMemberListBean.getData());
                                setMemberProgress();
                            }
                        }

                    }
                });
    }

    /**
     * Picks one membership to show, in this order: the first plain entry with openStatus "1", then
     * the first open fused entry, then the first plain entry of any status, then the first fused
     * entry of any status. With both lists empty, the views are left untouched. For example, plain
     * statuses [0, 1] with fused [1] show the second plain entry as open.
     */
    private void setMemberProgress() {
        List<MyMemberBean> myMemberBeans = new ArrayList<>();
        if (myMemberBeanList != null) {
            for (MyMemberBean myMemberBean : myMemberBeanList) {
                if ("1".equals(myMemberBean.getOpenStatus())) {
                    myMemberBeans.add(myMemberBean);
                }
            }
        }
        List<FuseMyMemberBean> fuseMyMemberBeans = new ArrayList<>();
        if (mFuseMyMemberListBean != null) {
            for (FuseMyMemberBean fuseMyMemberBean : mFuseMyMemberListBean) {
                if ("1".equals(fuseMyMemberBean.getOpenStatus())) {
                    fuseMyMemberBeans.add(fuseMyMemberBean);
                }
            }
        }
        if (myMemberBeans.size() > 0) {
            setOpenMemberProgress(myMemberBeans.get(0));
        } else if (fuseMyMemberBeans.size() > 0) {
            setOpenMemberProgress(fuseMyMemberBeans.get(0));
        } else if (myMemberBeanList.size() > 0) {
            setCloseMemberProgress(myMemberBeanList.get(0));
        } else if (mFuseMyMemberListBean.size() > 0) {
            setCloseMemberProgress(mFuseMyMemberListBean.get(0));
        }
    }

    /**
     * Shows an open plain membership. A limitType of "1" measures whole days and "2" measures
     * counts; any other value leaves both max and progress at 0.
     */
    private void setOpenMemberProgress(MyMemberBean data) {
        mGradenameTv.setText(data.getMemberTypeDesc());
        int max;
        int progress = 0;
        if ("1".equals(data.getLimitType())) {
            long startTime = data.getStartTime();
            long endTime = data.getExpireTime();
            String convertToStartTime = DateUtils.convertToString(startTime, "yyyy-MM-dd");
            String convertToEndTime = DateUtils.convertToString(endTime, "yyyy-MM-dd");
            mStartTv.setText(StringUtils.appand("开始时间：\n", convertToStartTime));
            mEndTv.setText(StringUtils.appand("结束时间：\n", convertToEndTime));
            // Whole days come from integer division of milliseconds, so a partial day is dropped;
            // for example, a 36 hour span counts as 1 day.
            max = (int) ((data.getExpireTime() - data.getStartTime()) / 1000 / 60 / 60 / 24);
            int date;
            // Once expired, the remaining days are 0, so progress equals max and the right dot
            // turns primary. Example: a 30 day span with 10 days left gives max 30, progress 20
            // and the label 剩余10天.
            if (data.getExpireTime() < new Date().getTime()) {
                date = 0;
            } else {
                date = (int) ((data.getExpireTime() - new Date().getTime()) / 1000 / 60 / 60 / 24);
            }
            progress = max - date;
            mRemainingTv.setText(StringUtils.appand("剩余", date + "", "天"));
            mRemainingTv.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getLimitType())) {
            mEndTv.setText("");
            mStartTv.setText(StringUtils.appand("总共", data.getTotalTimes(), "条"));
            mRemainingTv.setText(StringUtils.appand("剩余", data.getRemainTimes(), "条"));
            mRemainingTv.setVisibility(View.VISIBLE);
            // Counts arrive as strings. An empty total gives max 0, and an empty remaining count
            // leaves progress at 0. With a total of 50 and 20 remaining, max is 50 and progress is
            // 30.
            if (StringUtils.isNotEmpty(data.getTotalTimes())) {
                max = Integer.valueOf(data.getTotalTimes());
            } else {
                max = 0;
            }
            if (StringUtils.isNotEmpty(data.getRemainTimes())) {
                progress = max - Integer.valueOf(data.getRemainTimes());
            }
        } else {
            max = 0;
        }
        // setIndeterminate(false) makes the bar draw the determinate max and progress that were
        // just set.
        mProgressbarPro.setMax(max);
        mProgressbarPro.setProgress(progress);
        mProgressbarPro.setIndeterminate(false);
        // The label is shifted along the screen width minus its own measured width, in proportion
        // to progress.
        int textWidth = ScreenUtil.getDisplayWidth(mActivity);
        int textWidth1 = (int) mRemainingTv.getPaint().measureText(mRemainingTv.getText().toString());
        // An empty label measures 0, so a fixed width of 150 is assumed for the offset arithmetic.
        if (textWidth1 <= 0) {
            textWidth1 = 150;
        }
        int left = 0;
        // Skipping when max is 0 avoids dividing by zero; at progress == max the offset also stays
        // 0. Example: a screen of 1080, a label of 120 and progress 20 of 30 give left = (1080 -
        // 120) * 20 / 30 = 640, so the margin is 60 + 640 - 20 = 680.
        if (max != 0 && progress != max) {
            left = (textWidth - textWidth1) * progress / max;
        }
        // Fresh layout parameters replace any earlier ones, so only this left margin applies to
        // the label.
        RelativeLayout.LayoutParams rightTvLayoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTvLayoutparams.setMargins(textWidth1 / 2 + left - 20, 0, 0, 0);
        mRemainingTv.setLayoutParams(rightTvLayoutparams);

        mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        // The right dot is primary only when the whole span or count is used, for example on an
        // expired time-limited membership.
        if (progress == max) {
            mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }

    /**
     * Fused counterpart of the plain open display. Fused memberships are always measured in days,
     * using the same day arithmetic, label offset and dot colours.
     */
    private void setOpenMemberProgress(FuseMyMemberBean data) {
        mGradenameTv.setText(data.getMemberFuseName());
        int max, progress;
        long startTime = data.getStartTime();
        long endTime = data.getExpireTime();
        String convertToStartTime = DateUtils.convertToString(startTime, "yyyy-MM-dd");
        String convertToEndTime = DateUtils.convertToString(endTime, "yyyy-MM-dd");
        mStartTv.setText(StringUtils.appand("开始时间：\n", convertToStartTime));
        mEndTv.setText(StringUtils.appand("结束时间：\n", convertToEndTime));
        max = (int) ((data.getExpireTime() - data.getStartTime()) / 1000 / 60 / 60 / 24);
        int date;
        if (data.getExpireTime() < new Date().getTime()) {
            date = 0;
        } else {
            date = (int) ((data.getExpireTime() - new Date().getTime()) / 1000 / 60 / 60 / 24);
        }
        progress = max - date;
        mRemainingTv.setText(StringUtils.appand("剩余", date + "", "天"));
        mRemainingTv.setVisibility(View.VISIBLE);

        mProgressbarPro.setMax(max);
        mProgressbarPro.setProgress(progress);
        mProgressbarPro.setIndeterminate(false);
        int textWidth = ScreenUtil.getDisplayWidth(mActivity);
        int textWidth1 = (int) mRemainingTv.getPaint().measureText(mRemainingTv.getText().toString());
        if (textWidth1 <= 0) {
            textWidth1 = 150;
        }
        int left = 0;
        // Same guard as the plain version. A max of 0, for example a start and expiry less than
        // one day apart, leaves only the base offset of half the label width minus 20.
        if (max != 0 && progress != max) {
            left = (textWidth - textWidth1) * progress / max;
        }
        RelativeLayout.LayoutParams rightTvLayoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTvLayoutparams.setMargins(textWidth1 / 2 + left - 20, 0, 0, 0);
        mRemainingTv.setLayoutParams(rightTvLayoutparams);

        mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        if (progress == max) {
            mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }

    /**
     * Shows a membership that is not open: the remaining label is hidden, the bar is emptied at 0
     * of 100 and the left dot goes gray. Views this method does not set, such as the right dot,
     * keep whatever an earlier call gave them.
     */
    private void setCloseMemberProgress(MyMemberBean data) {
        mGradenameTv.setText(data.getMemberTypeDesc());
        if ("1".equals(data.getLimitType())) {
            long startTime = data.getStartTime();
            long endTime = data.getExpireTime();
            String convertToStartTime = DateUtils.convertToString(startTime, "yyyy-MM-dd");
            String convertToEndTime = DateUtils.convertToString(endTime, "yyyy-MM-dd");
            mStartTv.setText(StringUtils.appand("开始时间：\n", convertToStartTime));
            mRemainingTv.setText(StringUtils.appand("剩余", "0", "天"));
            mRemainingTv.setVisibility(View.GONE);
        } else if ("2".equals(data.getLimitType())) {
            // Count-limited closed memberships show a total of 0 rather than the record's own
            // count.
            mEndTv.setText("");
            mStartTv.setText(StringUtils.appand("总共", "0", "条"));
            mRemainingTv.setVisibility(View.GONE);
        }

        mProgressbarPro.setMax(100);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);
        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
    }

    /**
     * Closed fused membership: shows its name and start date, hides the remaining label and
     * empties the bar at 0 of 100.
     */
    private void setCloseMemberProgress(FuseMyMemberBean data) {
        mGradenameTv.setText(data.getMemberFuseName());
        long startTime = data.getStartTime();
        long endTime = data.getExpireTime();
        String convertToStartTime = DateUtils.convertToString(startTime, "yyyy-MM-dd");
        String convertToEndTime = DateUtils.convertToString(endTime, "yyyy-MM-dd");
        mStartTv.setText(StringUtils.appand("开始时间：\n", convertToStartTime));
        mRemainingTv.setText(StringUtils.appand("剩余", "0", "天"));
        mRemainingTv.setVisibility(View.GONE);

        mProgressbarPro.setMax(100);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);
        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
    }

    private void setCloseMemberProgress() {
        mGradenameTv.setText("暂无购买记录");
        long date = new Date().getTime();
        String startTime = DateUtils.convertToString(date, "yyyy-MM-dd");
        mStartTv.setText(StringUtils.appand("开始时间：\n", startTime));
        mProgressbarPro.setMax(100);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);
        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
    }

    /**
     * 个人信息的接口请求
     */
    private void getData() {
        // Fetches the signed-in user's profile with a POST that carries only the token header.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean userInfoDataBean = JSON.parseObject(response, UserDetailsBean.class);
                        // On success the record is cached in JGApplication before the views are
                        // filled. That way setAdministrators, called next, can read the role, and
                        // later setInfo calls skip this request. Error replies are only logged.
                        if ("000".equals(userInfoDataBean.getCode())) {
                            UserDetailsBean.DataBean dataBean = userInfoDataBean.getData();
                            JGApplication.setUserTypeBean(userInfoDataBean);
                            setUserInformation(dataBean);
                            setAdministrators();
                        }
                    }
                });
    }

    //用户信息的赋值
    private void setUserInformation(UserDetailsBean.DataBean dataBean) {
        // Uses the avatar URL when present and the bundled default head image otherwise; both are
        // drawn rounded with the same radius argument of 100.
        if (StringUtils.isNotEmpty(dataBean.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, dataBean.getAvatarUrl(), mIvHeadPortrait, 100);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_default_head, mIvHeadPortrait, 100);
        }
        mNameTv.setText(dataBean.getName());
        mPhoneTv.setText(dataBean.getPhone());
        mAreaTv.setText(dataBean.getDistrict());
    }

    /**
     * The nested checks read getData() only when both a token and a cached user exist; every other
     * combination hides the row.
     */
    private void setAdministrators() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            if (JGApplication.getUserTypeBean() != null) {
                if ("2".equals(JGApplication.getUserTypeBean().getData().getRole())) {
                    mRlMyAdministrators.setVisibility(View.VISIBLE);
                } else {
                    mRlMyAdministrators.setVisibility(View.GONE);
                }
            } else {
                mRlMyAdministrators.setVisibility(View.GONE);
            }
        } else {
            mRlMyAdministrators.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all menu taps. Most cases return early on a double tap and open their screen
     * only after CheckLoginDialog.againJudgeLogin approves. Settings, name, share and exit skip
     * the login check, and the two CustomerServiceActivity rows skip both checks.
     */
    @OnClick({R.id.id_rl_mine_data, R.id.id_tv_mine_exit, R.id.id_rl_my_set, R.id.id_rl_mine_collection,
            R.id.id_rl_mine_circle, R.id.id_rl_mine_supply, R.id.id_rl_mine_share, R.id.id_rl_mine_order,
            R.id.id_tv_mine_name, R.id.id_rl_mine_demand, R.id.id_rl_mine_coupon, R.id.id_rl_member_open, R.id.id_tv_mine_introduction
            , R.id.id_rl_my_cooperate, R.id.id_rl_mine_the_same, R.id.id_rl_mine_video, R.id.id_rl_mine_video_collection, R.id.id_rl_my_administrators, R.id.id_iv_head_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_mine_data:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                }
                break;
            case R.id.id_rl_mine_collection:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(JGApplication.context, MyCollectionActivity.class));
                }
                break;
            case R.id.id_rl_mine_supply:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MySupplyListActivity.class));
                }
                break;
            case R.id.id_rl_mine_coupon:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, CouponsListActivity.class));
                }
                break;
            case R.id.id_rl_mine_circle:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyCircleActivity.class));
                }
                break;
            case R.id.id_rl_mine_demand:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyDemandListActivity.class));
                }
                break;
            case R.id.id_rl_my_set:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, SetUpActivity.class));
                break;
            case R.id.id_tv_mine_name:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Relies on the text set by setInfo and Logout to tell a logged-out name field
                // from a real user name.
                if ("点击登录".equals(mNameTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                }
                break;
            case R.id.id_rl_mine_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, ShareActivity.class);
                break;
            case R.id.id_rl_mine_order:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MemberOrderListActivity.class));
                }
                break;
            case R.id.id_tv_mine_exit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Logout confirmation: cancel only dismisses the dialog, while confirm runs Logout
                // before opening the login screen.
                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("确定退出登录？");
                dialog.setYesTxt("确定");
                dialog.setCureTxt("取消");
                dialog.setOnCureButtonClickListener(dialog1 -> dialog1.dismiss());
                dialog.setOnSureButtonClickListener(dialog1 -> {
                    Logout();
                    dialog1.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                });
                dialog.show();
                break;
            case R.id.id_tv_mine_introduction:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                }

                break;
            case R.id.id_rl_member_open:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, OpenMemberActivity.class));
                }
                break;
            case R.id.id_rl_my_cooperate:

                // Both rows open the same activity; only the type extra, COOPERATE or THE_SAME,
                // differs between them.
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "COOPERATE"));
                break;
            case R.id.id_rl_mine_the_same:

                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "THE_SAME"));
                break;
            case R.id.id_rl_mine_video:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyVideoActivity.class));
                }
                break;
            case R.id.id_rl_mine_video_collection:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, VideoCollectionActivity.class));
                }
                break;
            case R.id.id_rl_my_administrators:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, AdministratorsActivity.class));
                }
                break;
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    // Tapping the avatar first requests the user's card details; the card screen
                    // opens only after a successful reply arrives.
                    getBusinessCardDetails();
                }
                break;
        }
    }

    private void getBusinessCardDetails() {
        // userId is read from preferences with an empty default, so an empty id is sent once
        // Logout has cleared them.
        String userId = SPUtils.get(JGApplication.context, "userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // Only a "000" reply opens the details screen, passing the same userId
                        // together with the parsed bean; error replies are only logged.
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);
                        }
                    }
                });
    }

    //注销登录
    public void Logout() {
        // Resets every profile and membership view to the logged-out look, matching the name
        // prompt that setInfo shows without a token.
        mNameTv.setText("点击登录");
        mPhoneTv.setText("");
        mAreaTv.setText("");
        // Clears all stored preferences, including the userId read by getBusinessCardDetails, then
        // unbinds the push account and removes posted notifications.
        SPUtils.clear(mActivity);
        PushFactory.unbindAccount();
        mIvHeadPortrait.setImageResource(R.mipmap.icon_user_headpic);
        cancelNotification();

        mGradenameTv.setText("");

        mRemainingTv.setText("");
        mStartTv.setText("");
        mEndTv.setText("");
        mRemainingTv.setVisibility(View.GONE);

        // A max of 0 with progress 0 leaves an empty bar, and both dots go gray.
        mProgressbarPro.setMax(0);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);
        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mExitTv.setVisibility(View.GONE);

        myMemberListBean = null;
        // The next user's membership must not be shown from this user's lists.
        myMemberBeanList.clear();
        mFuseMyMemberListBean.clear();

        // The cached user and token are dropped last, so that setAdministrators, and any later
        // setInfo, see the logged-out state and hide the administrator row.
        JGApplication.setUserTypeBean(null);
        JGApplication.setAccess_token("");
        setAdministrators();

    }

    //取消通知栏
    public void cancelNotification() {
        NotificationManager notificationManager;
        // Cancels every notification this app has posted, through the application context's
        // NotificationManager.
        notificationManager = (NotificationManager) mActivity.getApplicationContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll(); // 清除所有通知
    }


    /**
     * Returns true to request EventBus registration; onDestroy unregisters this fragment from the
     * default bus so the two subscribers below stop receiving.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时注销 EventBus，不再接收事件
        EventBus.getDefault().unregister(this);
    }


    /**
     * Lets other screens refresh the administrator row on the main thread after the cached role
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdministratorsBus event) {
        setAdministrators();
    }


    /**
     * Login-state events, delivered on the main thread: 1 reloads everything through setInfo, 2
     * performs the same logout as the exit dialog without opening the login screen, and 3 only
     * refetches the profile. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus event) {
        int index = event.getLogin();
        switch (index) {
            case 1:
                setInfo();
                break;
            case 2:
                Logout();
                break;
            case 3:
                getData();
                break;
        }
    }


    /**
     * Calling setInfo on every resume reflects logins, logouts and profile changes made while
     * other screens were in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        setInfo();
    }
}
