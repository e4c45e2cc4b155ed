/*
 * Checks the profile tab, page 3 of MainActivity's pager, for logged-out and logged-in users,
 * logout, and the dialogs shown on resume. mine returns the ActivityController rather than the
 * activity, so tests can pause and resume it, which is how the tab is made to show a changed login
 * state. Server data is shaped in each test, by adding a member row or refusing an endpoint,
 * before the screen is built.
 */
package com.tellalin.filament.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.MainActivity;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.filament.ui.activity.mine.CouponsListActivity;
import com.tellalin.filament.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.ui.activity.user.PersonalInfoActivity;
import com.tellalin.filament.view.dialog.OrderConfirmationDialog;
import com.tellalin.filament.view.dialog.ReceiveCouponsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends ServerTest {

    private static ActivityController<MainActivity> mine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        frame();
        ((ViewPager) controller.get().findViewById(R.id.id_vp_fragment)).setCurrentItem(3, false);
        return controller;
    }

    @Test
    public void theHeaderAsksALoggedOutUserToLogIn() {
        MainActivity activity = mine().get();
        await(() -> "点击登录".equals(text(activity, R.id.id_tv_mine_name)));
        // Logged out, the header invites login and the exit row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.id_tv_mine_exit).getVisibility());
        click(activity.findViewById(R.id.id_rl_mine_data));
        // The header opens a login prompt, and its confirm button starts the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_dialog_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHeaderShowsTheServersProfileAndTheAdministratorsRow() {
        login("13800000002", "654321");
        MainActivity activity = mine().get();
        await(() -> "李娜".equals(text(activity, R.id.id_tv_mine_name)));
        assertEquals("江苏省/苏州市/吴江区", text(activity, R.id.fragment_me_area_tv));
        // The administrator row appears only after this user's profile has loaded.
        await(() -> activity.findViewById(R.id.id_rl_my_administrators).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.id_rl_mine_data));
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The membership progress ends in two small dots; the introduction link is seen and taken.
        View dot = activity.findViewById(R.id.fragment_me_progress_left_tv);
        // A nonzero width equal to the height makes the dot square.
        assertTrue(dot.getWidth() > 0 && dot.getWidth() == dot.getHeight());
        tap(activity.findViewById(R.id.id_tv_mine_introduction));
        assertEquals(MyMoreMemberListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutLeavesTheAppLoggedOut() {
        JSONObject open = new JSONObject();
        open.put("userId", "2");
        open.put("memberTypeId", "2");
        open.put("openStatus", "1");
        // The membership is open and expires one day from now (86,400,000 ms), so it counts as
        // current and its grade appears in the header.
        open.put("expireTime", System.currentTimeMillis() + 86_400_000L);
        server.table("members").add(open);
        login("13800000002", "654321");
        ActivityController<MainActivity> controller = mine();
        MainActivity activity = controller.get();
        await(() -> "李娜".equals(text(activity, R.id.id_tv_mine_name)) && "报价会员".equals(text(activity, R.id.fragment_me_gradename_tv)));
        click(activity.findViewById(R.id.id_tv_mine_exit));
        press(ShadowDialog.getLatestDialog(), "确定");
        // Confirming logout clears the token straight away and starts the login screen.
        assertTrue(StringUtils.isEmpty(JGApplication.getAccess_token()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The same activity is paused and resumed, and after that the header must show the
        // logged-out state with the administrator row hidden.
        controller.pause().resume();
        assertEquals("点击登录", text(activity, R.id.id_tv_mine_name));
        assertEquals(View.GONE, activity.findViewById(R.id.id_rl_my_administrators).getVisibility());

        // The next user's own membership is shown, even when one of its two lists does not come.
        refuse("/mine/getMemberList");
        login("13800000001", "123456");
        // After the second login the tab is resumed again and must show that user's grade, even
        // though one membership list is refused.
        controller.pause().resume();
        await(() -> "体验会员".equals(text(activity, R.id.fragment_me_gradename_tv)));
    }

    @Test
    public void unseenCouponsAndOrdersAreShownOnResume() {
        login("13800000001", "123456");
        MainActivity activity = mine().get();
        // The order dialog is matched while excluding ReceiveCouponsDialog, so a coupon dialog
        // that also passes instanceof OrderConfirmationDialog is not taken for the order dialog;
        // both must be shown before the wait ends.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ReceiveCouponsDialog)
                && ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OrderConfirmationDialog && !(d instanceof ReceiveCouponsDialog)));
        ReceiveCouponsDialog coupons = (ReceiveCouponsDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ReceiveCouponsDialog).findFirst().get();
        // The coupon dialog's text starts with the coupon's amount.
        assertTrue(((TextView) coupons.findViewById(R.id.id_tv_coupons)).getText().toString().startsWith("100元优惠券"));
        click(coupons.findViewById(R.id.id_tv_sure));
        // Confirming the coupon dialog opens the coupon list, and confirming the order dialog
        // opens the member order list.
        assertEquals(CouponsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OrderConfirmationDialog orders = (OrderConfirmationDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof OrderConfirmationDialog && !(d instanceof ReceiveCouponsDialog)).findFirst().get();
        click(orders.findViewById(R.id.id_tv_sure));
        assertEquals(MemberOrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.find("coupons", "701").getBooleanValue("viewed"));
    }

    @Test
    public void anExpiredLoginShowsNoCouponsAndTheAppGoesOn() {
        login("13800000001", "123456");
        refuse("/mine/getCouponNotViewedList");
        mine();
        // answered lets the refused coupon request finish; after that no coupon dialog may be
        // shown, and the test ends without an exception.
        answered();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ReceiveCouponsDialog));
    }
}
