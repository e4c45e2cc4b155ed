/*
 * Checks that the phone and password are filled in, then posts them to /user/login. All further
 * work happens in the request callback. A failed request or a rejected code shows a toast and
 * leaves the screen open for another try. Only a successful answer stores the session and
 * preferences, binds push, posts the event and closes the screen.
 */
package com.tellalin.filament.ui.activity.user;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.LoginInBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.config.PushFactory;
import com.tellalin.filament.entity.user.LoginBean;
import com.tellalin.filament.entity.user.UserDetailsBean;
import com.tellalin.filament.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Login with phone and password. On success the token goes into JGApplication, the user's fields
 * into the SharedPreferences keys the screens read, push is bound to the account and LoginInBus(1)
 * is posted.
 */
public class LoginActivity extends MyBaseActivity {

    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        mEtPhone = (EditText) findView(R.id.id_et_phone);
        mEtPassword = (EditText) findView(R.id.id_et_password);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("登录")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findView(R.id.id_btn_login).setOnClickListener(v -> {
            // A second tap in quick succession is ignored, so only one login request goes out.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                login();
            }
        });
    }

    private void login() {
        // Both inputs are trimmed, so leading or trailing spaces are neither sent nor stored.
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // The phone is checked before the password, so at most one toast shows and no request is
        // sent until both are filled.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShort(mActivity, "请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.showShort(mActivity, "请输入密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // The request is asynchronous; the activity stays open and its fields unchanged until one
        // of the callbacks runs.
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/user/login")).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // Transport failures and exceptions get a generic toast; the server's message is
                // only shown when an answer arrives.
                ToastUtil.showShort(mActivity, "登录失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LoginBean bean = JSON.parseObject(response, LoginBean.class);
                // Any code other than "000" counts as failure and shows the server's own message
                // without storing anything.
                if (!"000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity, bean.getMessage());
                    return;
                }
                UserDetailsBean.DataBean user = bean.getData().getUser();
                // JGApplication keeps a UserDetailsBean, so the user from the login answer is
                // wrapped in a new one.
                UserDetailsBean userBean = new UserDetailsBean();
                userBean.setData(user);
                JGApplication.setAccess_token(bean.getData().getToken());
                JGApplication.setUserTypeBean(userBean);
                SPUtils.put(mActivity, "userId", bean.getData().getUserId());
                // username gets the phone as typed, while phone below gets the number the server
                // returned for the user.
                SPUtils.put(mActivity, "username", phone);
                SPUtils.put(mActivity, "password", password);
                SPUtils.put(mActivity, "name", user.getName());
                SPUtils.put(mActivity, "phone", user.getPhone());
                SPUtils.put(mActivity, "companyName", user.getCompanyName());
                SPUtils.put(mActivity, "district", user.getDistrict());
                SPUtils.put(mActivity, "avatarUrl", user.getAvatarUrl());
                SPUtils.put(mActivity, "userType", user.getUserType());
                // Everything is stored before push binding and the event, so code reacting to
                // LoginInBus already finds the session in place.
                PushFactory.bindAccount(bean.getData().getUserId());
                EventBus.getDefault().post(new LoginInBus(1));
                finish();
            }
        });
    }
}
