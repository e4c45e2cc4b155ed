/*
 * Holds process-wide session and configuration state in static fields that screens read and write
 * directly. onCreate records the application context, restores the saved access token and starts
 * an asynchronous fetch of the system configuration. Until that request succeeds, the
 * configuration is a placeholder with an empty data object, and a failed or refused answer leaves
 * it that way. Only the access token is persisted; the refresh token, user details and member-show
 * values live in memory and are lost when the process ends.
 */
package com.tellalin.filament.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.danikula.videocache.HttpProxyCacheServer;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.filament.entity.ConfigSystem;
import com.tellalin.filament.entity.MemberShowBean;
import com.tellalin.filament.entity.user.UserDetailsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The app: keeps the session (token and user), the system configuration loaded from the server
 * at start, and the member-show values.
 */
public class JGApplication extends BaseApplication {

    /** Position reported by the image grid's add tile. */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Set in onCreate. Static helpers such as setAccess_token depend on it, so they must not run
     * before the application is created.
     */
    public static Context context;

    private static String access_token;
    private static String refresh_token;
    private static UserDetailsBean userTypeBean;
    private static MemberShowBean memberShowBean;
    private static String memberSupplyDemand;
    private static HttpProxyCacheServer proxy;
    // Never null: the screens read its data without a check.
    private static ConfigSystem configSystem = new ConfigSystem();

    static {
        configSystem.setData(new ConfigSystem.DataBean());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Restores a token saved by setAccess_token, falling back to empty when none was saved.
        access_token = SPUtils.get(this, "access_token", "");
        loadConfigSystem();
    }

    public static JGApplication getInstance() {
        return (JGApplication) BaseApplication.getInstance();
    }

    private void loadConfigSystem() {
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("系统配置" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                ConfigSystem bean = JSON.parseObject(response, ConfigSystem.class);
                // Only a success code with data replaces the placeholder, so readers of
                // getConfigSystem never get a null data object.
                if ("000".equals(bean.getCode()) && bean.getData() != null) {
                    configSystem = bean;
                }
            }
        });
    }

    public static String getAccess_token() {
        return access_token;
    }

    public static void setAccess_token(String token) {
        access_token = token;
        // Written through to preferences so the token survives a restart; this uses context and so
        // needs onCreate to have run.
        SPUtils.put(context, "access_token", token);
    }

    public static void setRefresh_token(String token) {
        refresh_token = token;
    }

    public static UserDetailsBean getUserTypeBean() {
        return userTypeBean;
    }

    public static void setUserTypeBean(UserDetailsBean bean) {
        userTypeBean = bean;
    }

    public static ConfigSystem getConfigSystem() {
        return configSystem;
    }

    public static void setMemberShowBean(MemberShowBean bean) {
        memberShowBean = bean;
    }

    public static void setMemberSupplyDemand(String value) {
        memberSupplyDemand = value;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // Created on first use and then shared. Building it with the application context keeps it
        // from holding an activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
