/*
 * Runs the main screen: four tab fragments in a ViewPager, a bottom bar of icon and label pairs,
 * and a slide-up release menu shown over the content. Tab clicks, page swipes and EventBus events
 * all move the pager and call radioGroupShow, which repaints the bar. On creation it starts an
 * update check and fetches the member display config into JGApplication. Each resume that passes
 * the login check requests unviewed coupons, unviewed orders and trial membership, and opens a
 * dialog for each hit. The animationShow flag ties the menu's open and close paths to back
 * handling.
 */
package com.tellalin.filament;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.AdministratorsBus;
import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.MemberShowBean;
import com.tellalin.filament.entity.member.FuseMyMemberBean;
import com.tellalin.filament.entity.member.FuseMyMemberListBean;
import com.tellalin.filament.entity.mine.CouponsListBean;
import com.tellalin.filament.entity.mine.OrderNotViewedBean;
import com.tellalin.filament.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.filament.ui.activity.mine.CouponsListActivity;
import com.tellalin.filament.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandReleaseActivity;
import com.tellalin.filament.ui.fragment.mine.DemandFragment;
import com.tellalin.filament.ui.fragment.mine.HomePageFragment;
import com.tellalin.filament.ui.fragment.mine.MineFragment;
import com.tellalin.filament.ui.fragment.mine.OfferFragment;
import com.tellalin.filament.utlis.AnimationUtils;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.UpdateManagerUtils;
import com.tellalin.filament.view.dialog.OrderConfirmationDialog;
import com.tellalin.filament.view.dialog.ReceiveCouponsDialog;
import com.tellalin.filament.view.dialog.TrialMemberDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名 首页
 */
public class MainActivity extends MyBaseActivity {


    @BindView(R.id.id_iv_home_page)
    ImageView mIvHomePage;
    @BindView(R.id.id_tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.id_iv_offer)
    ImageView mIvOffer;
    @BindView(R.id.id_tv_offer)
    TextView mTvOffer;
    @BindView(R.id.id_iv_demand)
    ImageView mIvDemand;
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;
    @BindView(R.id.id_iv_mine)
    ImageView mIvMine;
    @BindView(R.id.id_tv_mine)
    TextView mTvMine;
    @BindView(R.id.id_ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.id_rl_main)
    RelativeLayout mRlMain;


    @BindView(R.id.id_vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.main_view)
    RelativeLayout mainView;

    /**
     * The order set in initData fixes the tab indexes used everywhere else: 0 home page, 1 demand,
     * 2 offer, 3 mine.
     */
    ArrayList<Fragment> fragmentArrayList;
    TabFragmentPagerAdapter tabFragmentPagerAdapter;

    private int rgShow;

    private long firstTime = 0;


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Starts an update check, then requests the member display config asynchronously; this
        // method does not wait on either one.
        UpdateManagerUtils updateManagerUtils = new UpdateManagerUtils(this, 0);
        updateManagerUtils.Update();
        loadData();
    }


    /**
     * 数据
     */
    private void loadData() {
        // Asynchronous GET; a network failure is only logged, and JGApplication's member config
        // stays unset or keeps its earlier value.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get/memberShow"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("会员配置" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("会员配置" + response);
                MemberShowBean memberShowBean = JSON.parseObject(response, MemberShowBean.class);
                // Only a response code of "000" updates the shared state; any other code is
                // ignored without notice.
                if ("000".equals(memberShowBean.getCode())) {
                    JGApplication.setMemberShowBean(memberShowBean);
                    // The member flag is stored as the text "true" or "false", not as a boolean.
                    if (memberShowBean.getData().isSupdemMember()) {
                        JGApplication.setMemberSupplyDemand("true");
                    } else {
                        JGApplication.setMemberSupplyDemand("false");
                    }
                }
            }
        });

    }


    @Override
    protected void initData() {
        // A new fragment list and a new adapter are built each time this runs, and the list order
        // decides each tab's page index.
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new HomePageFragment());
        fragmentArrayList.add(new DemandFragment());
        fragmentArrayList.add(new OfferFragment());
        fragmentArrayList.add(new MineFragment());
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        mVpFragment.setAdapter(tabFragmentPagerAdapter);
        //设置默认被选中的项
        radioGroupShow(0);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnReadMsg(int count) {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the login check or from building the requests is caught and printed
        // here, so it does not escape onResume.
        try {
            // All three requests are sent only when againJudgeLogin returns true. They run side by
            // side, so their dialogs stack in whatever order the responses arrive.
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                setReceiveCoupons();
                setOrderConfirmation();
                getMemberData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server whether any orders are still unviewed. When the data value is true it shows
     * OrderConfirmationDialog, whose confirm button closes the dialog and opens
     * MemberOrderListActivity. Failures are only logged.
     */
    private void setOrderConfirmation() {
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/mine/getIsOrderNotViewed"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("未查看订单列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("未查看订单列表" + response);
                OrderNotViewedBean orderNotViewedBean = JSON.parseObject(response, OrderNotViewedBean.class);
                if (orderNotViewedBean.getData()) {
                    OrderConfirmationDialog fullScreenDialog = new OrderConfirmationDialog(mActivity);
                    // The dialog is dismissed before the new activity starts, so it is not left
                    // over this screen on return.
                    fullScreenDialog.setOnSureButtonClickListener(v -> {
                        fullScreenDialog.dismiss();
                        Intent intent = new Intent(mActivity, MemberOrderListActivity.class);
                        startActivity(intent);

                    });
                    fullScreenDialog.show();
                }
            }
        });
    }

    /**
     * Fetches unviewed coupons and, when the list has entries, shows them in ReceiveCouponsDialog.
     * Confirming closes the dialog and opens CouponsListActivity.
     */
    private void setReceiveCoupons() {
        Map<String, String> map = new HashMap<>();
        // Requests the first page (page 0, size 20) with useStatus 0; only that page ever reaches
        // the dialog.
        map.put("size", "20");
        map.put("page", "0");
        map.put("useStatus", "0");
        LogUtils.i(map.toString());
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/mine/getCouponNotViewedList"))
                .params(map)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("未查看优惠券列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("未查看优惠券列表" + response);
                CouponsListBean couponsListBean = JSON.parseObject(response, CouponsListBean.class);
                // Any code other than "000" (an expired login, say) carries no list: no dialog.
                if (!"000".equals(couponsListBean.getCode())) {
                    return;
                }
                List<CouponsListBean.DataBean.ContentBean> list = couponsListBean.getData().getContent();
                // An empty page shows nothing.
                if (list.size() > 0) {
                    ReceiveCouponsDialog fullScreenDialog = new ReceiveCouponsDialog(mActivity);
                    fullScreenDialog.setCouponsBeanList(list);
                    fullScreenDialog.setOnSureButtonClickListener(v -> {
                        fullScreenDialog.dismiss();
                        Intent intent = new Intent(mActivity, CouponsListActivity.class);
                        startActivity(intent);

                    });
                    fullScreenDialog.show();
                }

            }
        });
    }

    @Override
    protected void initListener() {

        // Swipes reach radioGroupShow through onPageSelected, which keeps the bar in step with the
        // visible page.
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                radioGroupShow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 选中的时候状态改变
     *
     * @param position
     */
    private void radioGroupShow(int position) {
        // Maps a page index to its bar item: 0 home page, 1 demand, 2 offer, 3 mine. Any other
        // index leaves every item in the unselected look.
        LogUtils.i("TAG=" + position);
        // Resetting all four items first leaves exactly one item highlighted for indexes 0 to 3.
        changingState();
        switch (position) {
            case 0:
                mIvHomePage.setImageResource(R.mipmap.icon_true_home_page);
                mTvHomePage.setTextColor(getResources().getColor(R.color.colorBlue24));
                break;
            case 1:
                mIvDemand.setImageResource(R.mipmap.icon_true_demand);
                mTvDemand.setTextColor(getResources().getColor(R.color.colorBlue24));
                break;
            case 2:
                mIvOffer.setImageResource(R.mipmap.icon_true_offer);
                mTvOffer.setTextColor(getResources().getColor(R.color.colorBlue24));
                break;
            case 3:
                mIvMine.setImageResource(R.mipmap.icon_true_mine);
                mTvMine.setTextColor(getResources().getColor(R.color.colorBlue24));
                // Only the mine tab posts AdministratorsBus, and it does so every time index 3 is
                // handled here.
                EventBus.getDefault().post(new AdministratorsBus());
                break;
            default:
                break;
        }
    }

    /***
     * 还原按钮
     */
    private void changingState() {
        // Also provides the baseline that radioGroupShow paints over, so any new tab needs its
        // unselected icon and color set here too.
        mIvHomePage.setImageResource(R.mipmap.icon_false_home_page);
        mIvDemand.setImageResource(R.mipmap.icon_false_demand);
        mIvOffer.setImageResource(R.mipmap.icon_false_offer);
        mIvMine.setImageResource(R.mipmap.icon_false_mine);
        mTvHomePage.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvOffer.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvDemand.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvMine.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
    }


    /**
     * 退出是否
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any tab other than the first jumps straight to tab 0, with no scroll animation,
        // instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mVpFragment.getCurrentItem() != 0) {
                mVpFragment.setCurrentItem(0, false);
                // Returns without calling super, so the default back handling does not start for
                // this press.
                return false;
            } else {
                System.gc();
            }
        }
        // On tab 0, or for any other key, super handles the key. For back this leads to
        // onBackPressed, which closes an open release menu first.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Switches tabs on request from elsewhere: type 1 opens page 2 (offer) and type 3 opens page 1
     * (demand). Other types are ignored, and the bar repaints through onPageSelected when the page
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinaSwitchFragmentBus bus) {
        int demand = bus.getType();
        switch (demand) {
            case 1:
                mVpFragment.setCurrentItem(2);
                break;
            case 3:
                mVpFragment.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Handles every bar, menu and overlay click that the binding class wires to this method.
     */
    @OnClick({R.id.id_ll_home_page, R.id.id_ll_offer, R.id.id_ll_demand, R.id.id_ll_mine, R.id.id_ll_release_demand,
            R.id.id_ll_release_supply, R.id.id_ll_release_circle, R.id.id_rb_release, R.id.id_rl_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_home_page:
                LogUtils.i("id_ll_home_page");
                // radioGroupShow is called directly as well, because ViewPager fires
                // onPageSelected only when the page actually changes. This way a tap on the
                // current tab still repaints the bar.
                radioGroupShow(0);
                mVpFragment.setCurrentItem(0);
                break;
            case R.id.id_ll_offer:
                LogUtils.i("id_ll_offer");
                radioGroupShow(2);
                mVpFragment.setCurrentItem(2);
                break;
            case R.id.id_ll_demand:
                LogUtils.i("id_ll_seek");
                radioGroupShow(1);
                mVpFragment.setCurrentItem(1);
                break;
            case R.id.id_ll_mine:
                LogUtils.i("id_ll_mine");
                radioGroupShow(3);
                mVpFragment.setCurrentItem(3);
                break;
            // The release button opens the slide-up menu.
            case R.id.id_rb_release:
                inAnimator();

                break;
            // A tap on the overlay layout closes the menu.
            case R.id.id_rl_main:
                outAnimation();
                break;
            case R.id.id_ll_release_demand:
                //检查登录
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。"))
                    return;
                //检查注册是否完善资料
                if (!CheckLoginDialog.isTheDataPerfect(mActivity))
                    return;
                // Reached only after both checks pass. The supplyType string, "4" here and "2" in
                // the supply case, is the only difference between these two release paths.
                Bundle bundle = new Bundle();
                bundle.putString("supplyType", "4");
                UiManager.startActivity(this, SupplyDemandReleaseActivity.class, bundle);
                // The menu closes after the new activity is started, so it is hidden when the user
                // returns.
                outAnimation();
                break;
            case R.id.id_ll_release_supply:
                //检查登录
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。"))
                    return;
                //检查注册是否完善资料
                if (!CheckLoginDialog.isTheDataPerfect(mActivity))
                    return;
                Bundle bundle2 = new Bundle();
                bundle2.putString("supplyType", "2");
                UiManager.startActivity(this, SupplyDemandReleaseActivity.class, bundle2);
                outAnimation();
                break;

            case R.id.id_ll_release_circle:
                //检查登录
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。"))
                    return;
                //检查注册是否完善资料
                if (!CheckLoginDialog.isTheDataPerfect(mActivity))
                    return;
                UiManager.startActivity(this, CircleReleaseActivity.class);
                outAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * True while the release menu is open. inAnimator sets it, outAnimation clears it, and
     * onBackPressed reads it to choose between closing the menu and leaving.
     */
    boolean animationShow;

    /**
     * 展现菜单
     */
    public void inAnimator() {
        LogUtils.i("inAnimator");
        // Makes the overlay visible before the menu slides up from the bottom over 500 ms on a
        // linear curve.
        mRlMain.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.inFromBottomAnimation(this);
        mLlRelease.setAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.start();
        animationShow = true;
    }

    /**
     * 关闭菜单
     */
    private void outAnimation() {
        // Guarded by animationShow, so a second call does nothing until inAnimator runs again.
        if (animationShow) {
            animationShow = false;
            Animation animation = AnimationUtils.outToBottomAnimation(this);
            mLlRelease.setAnimation(animation);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);
            animation.setFillAfter(false);
            animation.start();
            // The overlay is hidden right after the slide-out starts, not when it ends.
            mRlMain.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open release menu, and leaves the activity only when the menu is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        if (animationShow) {
            outAnimation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Once setTrialMemberDialog has stored isTrialMember as true, later calls skip the request
     * entirely. The flag defaults to false, so the first run on a device always asks.
     */
    private void getMemberData() {


        Boolean isTrialMember = SPUtils.get(mActivity, "isTrialMember", false);
        if (!isTrialMember) {
            GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"));
            // The Authorization header is added only when a token exists; without one the request
            // goes out with no header.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.i(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    FuseMyMemberListBean memberBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                    // Responses with any code other than "000" are ignored.
                    if ("000".equals(memberBean.getCode())) {
                        for (FuseMyMemberBean memberBean1 : memberBean.getData()) {
                            // Each entry whose name matches the trial-member label opens its own
                            // dialog, so two matching entries would show two dialogs.
                            if ("体验会员".equals(memberBean1.getMemberFuseName())) {
                                long beginDate = memberBean1.getStartTime();
                                long overTime = memberBean1.getExpireTime() - beginDate;
                                // The length is counted in whole days and truncated. For example,
                                // start 0 and expiry 129,600,000 ms (1.5 days) divided by
                                // 86,400,000 ms per day gives 1. The divisor fits in an int, and
                                // the long quotient is cast to int.
                                int day = (int) (overTime / (1000 * 60 * 60 * 24));
                                setTrialMemberDialog(day + "");
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Shows TrialMemberDialog with the day count as its text, then records isTrialMember as true
     * so getMemberData stops asking.
     */
    private void setTrialMemberDialog(String day) {
        TrialMemberDialog trialMemberDialog = new TrialMemberDialog(mActivity);
        trialMemberDialog.setContentTxt(day);
        trialMemberDialog.show();
        SPUtils.put(mActivity, "isTrialMember", true);
    }
}
