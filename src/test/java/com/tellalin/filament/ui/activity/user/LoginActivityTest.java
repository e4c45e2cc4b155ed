/*
 * Checks login and the login gate against the test server. submit builds a fresh login screen for
 * every call, fills in phone and password and taps the button. The class registers itself on the
 * default EventBus only in the success test and collects each LoginInBus value in logins. It
 * unregisters in finally, so a failed assertion does not leave it subscribed during later tests.
 */
package com.tellalin.filament.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.bus.LoginInBus;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityTest extends ServerTest {

    /**
     * Filled by onLogin, one entry for each LoginInBus posted while this test is registered.
     */
    private final List<Integer> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginInBus bus) {
        logins.add(bus.getLogin());
    }

    private LoginActivity submit(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.id_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.id_et_password)).setText(password);
        click(activity.findViewById(R.id.id_btn_login));
        return activity;
    }

    @Test
    public void loginStoresTheSessionAndPostsLoginInBus() {
        EventBus.getDefault().register(this);
        try {
            LoginActivity activity = submit("13800000002", "654321");
            // The screen closes itself once the server accepts the login; the stored session
            // values are read only after that.
            await(activity::isFinishing);
            assertTrue(StringUtils.isNotEmpty(JGApplication.getAccess_token()));
            assertEquals("2", SPUtils.get(activity, "userId", ""));
            assertEquals("13800000002", SPUtils.get(activity, "username", ""));
            assertEquals("李娜", SPUtils.get(activity, "name", ""));
            assertEquals("锦程贸易公司", SPUtils.get(activity, "companyName", ""));
            assertEquals("江苏省/苏州市/吴江区", SPUtils.get(activity, "district", ""));
            // A single value of 1 means the login was announced exactly once.
            assertEquals(List.of(1), logins);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        submit("13800000002", "000000");
        // A wrong password is only refused once the server answers, so the toast is awaited, and
        // no access token is left behind.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StringUtils.isEmpty(JGApplication.getAccess_token()));

        LoginActivity activity = submit("", "654321");
        // Empty fields are refused straight after the click, with no wait, each with its own
        // toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The screen given an empty phone stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggedOutGateAsksForLoginAndItsSureOpensLogin() {
        Activity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // With no token the gate returns false and shows a dialog carrying the message it was
        // given; that dialog's confirm starts the login screen.
        assertFalse(CheckLoginDialog.againJudgeLogin(activity, "请先登录"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.id_tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.id_tv_dialog_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        JGApplication.setAccess_token("token");
        // Once any token is set, the same call returns true.
        assertTrue(CheckLoginDialog.againJudgeLogin(activity, "请先登录"));
    }

    @Test
    public void theAppHoldsTheConfigurationFromTheServer() {
        // No screen is built in this test, so the configuration arrives without any activity being
        // opened.
        await(() -> "400-100-2000".equals(JGApplication.getConfigSystem().getData().getCustomerServicePhone()));
        assertEquals(3, JGApplication.getConfigSystem().getData().getAdBlockDays());
    }
}
