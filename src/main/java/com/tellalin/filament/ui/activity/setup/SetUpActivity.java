/*
 * A settings screen that toggles personalized recommendations on the server, clears cached data,
 * checks for updates, opens agreement pages and other setup screens, and signs the user in or out.
 * The switch state is held in myPersonalizedRecommendationStatus, which initView loads from
 * preferences and which changes only after the server accepts a toggle. Signing out posts a
 * LoginInBus event, wipes stored preferences and tokens, unbinds push and clears notifications,
 * then opens the login screen. The Event subscriber refreshes the sign-in/sign-out label whenever
 * such an event arrives. Cache clearing runs on a worker thread and reports back through handler.
 */
package com.tellalin.filament.ui.activity.setup;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.CacheDataManager;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.PackageUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.LoginInBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.config.PushFactory;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.ui.activity.other.MyWebActivity;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.UpdateManagerUtils;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUpActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_switch_personalized_recommendation)
    Switch mSwitchPersonalizedRecommendation;
    @BindView(R.id.id_tv_clear_cache)
    TextView mTvClearCache;
    @BindView(R.id.my_update_hint_tv)
    TextView mVersionTv;
    @BindView(R.id.my_custom_set_loginout_tv)
    TextView mLoginOutTv;
    /**
     * Last confirmed personalized-recommendation flag. Every tap resets the switch to this value,
     * and only the success branch of personalizedRecommendationStatus changes it.
     */
    private boolean myPersonalizedRecommendationStatus;
    /**
     * Created on the UI thread, so handleMessage runs there and may update mTvClearCache. Message
     * 0 comes from clearCache once it finds the cache emptied.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(mActivity, "清理完成", Toast.LENGTH_SHORT).show();
                try {
                    // Reads the size again to show what remains. An exception while reading is
                    // only printed, and the old label text stays.
                    mTvClearCache.setText(CacheDataManager.getTotalCacheSize(mActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initBundle() {


    }

    @Override
    protected void initView() {
        // Defaults to false when nothing has been stored under this key, so the switch then starts
        // off.
        myPersonalizedRecommendationStatus = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(SetUpActivity.this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("设置")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        setLoginOutTv();
        mVersionTv.setText(PackageUtils.getVersionName(mActivity));

    }

    /**
     * The label depends only on whether an access token is held: "退出登录" when one is, and "登录" when
     * it is empty.
     */
    private void setLoginOutTv() {
        if (!TextUtils.isEmpty(JGApplication.getAccess_token())) {
            mLoginOutTv.setText("退出登录");

        } else {
            mLoginOutTv.setText("登录");

        }
    }

    @Override
    protected void initListener() {


        // A tap requests the opposite of the current flag. When againJudgeLogin returns false, no
        // request is sent. The switch keeps showing the flag until the server has taken the change.
        mSwitchPersonalizedRecommendation.setOnClickListener((View view) -> {
            // The Switch has already flipped itself on the tap, so this puts it back to the
            // confirmed value before any request is sent. For example, with the flag false, a tap
            // shows the switch on, this resets it to off, and a request for status "1" follows.
            mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
            if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再修改信息。"))
                personalizedRecommendationStatus(!myPersonalizedRecommendationStatus);

        });

    }

    /**
     * Sends status "1" to enable or "0" to disable, adding the token header only when one is
     * present. On code "000" the new flag is stored in the field, saved under the key initView
     * reads, shown on the switch, and the server message is toasted. Other codes leave the flag
     * and switch unchanged, and network errors are only logged.
     */
    private void personalizedRecommendationStatus(boolean personalizedRecommendationStatus) {
        HashMap<String, String> map = new HashMap<>();
        if (personalizedRecommendationStatus) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }

        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(InterfaceUrl.getInterfaceUrl("/user/personalizedRecommendationStatus"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("注册" + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            myPersonalizedRecommendationStatus = personalizedRecommendationStatus;
                            SPUtils.put(mActivity, "personalizedRecommendationStatus", myPersonalizedRecommendationStatus);
                            mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });

    }

    @OnClick({R.id.fragment_my_qualification_publicity_rl, R.id.fragment_cancellation_terms_rl, R.id.fragment_my_user_terms_rl,
            R.id.fragment_my_privacy_policy_rl, R.id.fragment_my_authority_rl, R.id.fragment_my_change_psw_rl, R.id.fragment_my_feedback_rl,
            R.id.fragment_my_aboutus_rl, R.id.my_custom_set_loginout_tv, R.id.fragment_me_update_rl, R.id.id_ll_clear_cache})
    public void onViewClicked(View view) {
        // Only the authority and cancellation rows go through NoDoubleClickUtils. Rows that need
        // an account (cancellation, change password) first pass CheckLoginDialog.againJudgeLogin
        // and do nothing when it returns false.
        switch (view.getId()) {
            case R.id.fragment_my_authority_rl:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, AuthorityActivity.class);
                break;
            case R.id.fragment_cancellation_terms_rl:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再注销账户。")) {
                    UiManager.startActivity(mActivity, CancellationActivity.class);

                }
                break;
            case R.id.fragment_me_update_rl:
                checkUpdate();

                break;
            case R.id.fragment_my_user_terms_rl:
                // Opens the in-app web screen, passing its title as "name" and the page address as
                // "url".
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "用户服务协议")
                        .putExtra("url", "https://api.app.example/zx_filamentapi///userConsentTerms.html"));

                break;
            case R.id.fragment_my_privacy_policy_rl:
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "隐私协议")
                        .putExtra("url", "https://api.app.example/zx_filamentapi///privacyPolicy.html"));

                break;
            case R.id.my_custom_set_loginout_tv:
                // When a token is held, the tap asks for confirmation before signing out. Without
                // a token it goes straight to the login screen.
                if (!StringUtils.isEmpty(JGApplication.getAccess_token())) {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("确定退出登录？");
                    generalDialog.setYesTxt("确定");
                    generalDialog.setCureTxt("取消");
                    generalDialog.setOnCureButtonClickListener(new GeneralDialog.OnCureButtonClickListener() {
                        @Override
                        public void OnCureButtonClickListener(GeneralDialog generalDialog) {
                            generalDialog.dismiss();
                        }
                    });
                    generalDialog.setOnSureButtonClickListener(new GeneralDialog.OnSureButtonClickListener() {
                        @Override
                        public void OnSureButtonClickListener(GeneralDialog generalDialog) {
                            // The event is posted while the token is still set. If this activity
                            // is registered, the MAIN-mode Event runs at once on this thread and
                            // setLoginOutTv still sees the token, so the label is set to "登录"
                            // directly further down.
                            EventBus.getDefault().post(new LoginInBus(2));


                            SPUtils.clear(mActivity);
                            //解绑推送信息
                            PushFactory.unbindAccount();
                            PushFactory.setDoNotDisturb();

                            // Clears the in-memory token, user info and refresh token, so later
                            // getAccess_token checks treat the user as signed out.
                            JGApplication.setAccess_token("");
                            JGApplication.setUserTypeBean(null);
                            JGApplication.setRefresh_token("");
                            cancelNotification();
                            mLoginOutTv.setText("登录");
                            generalDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    generalDialog.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.fragment_my_change_psw_rl:
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再修改密码。")) {
                    startActivity(new Intent(mActivity, ChangePaswordActivity.class));
                }
                break;

            case R.id.fragment_my_aboutus_rl:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.fragment_my_feedback_rl:
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                break;
            case R.id.fragment_my_qualification_publicity_rl:

                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "资质公示")
                        .putExtra("url", "https://api.app.example/zx_filamentapi///qualificationPublicity.html"));
                break;
            case R.id.id_ll_clear_cache:
                GeneralDialog generalDialog = new GeneralDialog(this, android.R.style.Theme_InputMethod);
                generalDialog.setTitleTxt("清楚缓存");
                generalDialog.setContentTxt("此操作会导致之前浏览记录全部清除，是否确定?");
                generalDialog.setYesTxt("确定");
                generalDialog.setCureTxt("取消");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    // The file deletion and its one-second wait run on a new thread, which keeps
                    // them off the UI thread.
                    new Thread(new clearCache()).start();
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();

                break;
        }
    }

    /**
     * 取消通知点
     */
    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only ones raised from this
        // screen.
        notificationManager.cancelAll();
    }

    private void checkUpdate() {
        UpdateManagerUtils manager = new UpdateManagerUtils(this, 1);
        manager.Update();
    }


    @Override
    public void onClick(View v) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus loginInBus) {
        // Both the login (1) and logout (2) events recompute the label from the current token. Any
        // other value is ignored.
        int login = loginInBus.getLogin();
        switch (login) {
            case 1:
                //登录
                setLoginOutTv();
                break;
            case 2:
                //退出登录
                setLoginOutTv();
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 清理缓存线程
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mActivity);

                Thread.sleep(1000);
                if (CacheDataManager.getTotalCacheSize(mActivity).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
