/*
 * Drives the main screen against the test server. It covers tab switching by tap, by bus event and
 * by the back key, the release menu and its login prompt, and the update dialog's download, cancel
 * and skip paths. It also covers the trial-member notice and the absence of an update dialog when
 * the served version code is current. open builds and resumes the activity and runs one frame, and
 * each test inspects views, dialogs and started intents through Robolectric shadows.
 */
package com.tellalin.filament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.view.dialog.TrialMemberDialog;
import com.tellalin.filament.view.dialog.UpDateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class MainActivityTest extends ServerTest {

    /**
     * This is package-private so other tests can open the main screen. The frame lets the first
     * layout and the tasks posted during startup run.
     */
    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        return activity;
    }

    /**
     * Reads the current text colour of a tab's label, which the screen turns blue for the selected
     * tab.
     */
    private static int color(MainActivity activity, int text) {
        return ((TextView) activity.findViewById(text)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchByTapByEventAndBackReturnsHome() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.id_vp_fragment);
        int blue = activity.getResources().getColor(R.color.colorBlue24);
        // Each row holds the tab's layout id, the expected pager page and the label id. Home comes
        // last, so the loop ends back on page 0.
        int[][] tabs = {{R.id.id_ll_demand, 1, R.id.id_tv_demand}, {R.id.id_ll_offer, 2, R.id.id_tv_offer},
                {R.id.id_ll_mine, 3, R.id.id_tv_mine}, {R.id.id_ll_home_page, 0, R.id.id_tv_home_page}};
        for (int[] tab : tabs) {
            click(activity.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals(blue, color(activity, tab[2]));
        }
        // Setting the page directly, without a tap, must also recolour the labels.
        pager.setCurrentItem(3);
        assertEquals(blue, color(activity, R.id.id_tv_mine));
        assertTrue(color(activity, R.id.id_tv_home_page) != blue);

        // The bus uses a different numbering: event 1 lands on page 2 and event 3 on page 1, as
        // the asserts pin down.
        EventBus.getDefault().post(new MinaSwitchFragmentBus(1));
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
        assertEquals(1, pager.getCurrentItem());
        // Back on a page other than home must bring the pager to page 0.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void releaseMenuOpensClosesAndAsksALoggedOutUserToLogIn() {
        MainActivity activity = open();
        View menu = activity.findViewById(R.id.id_rl_main);
        // The release button shows the menu, and tapping the menu itself hides it again, as does
        // back while it is open.
        click(activity.findViewById(R.id.id_rb_release));
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu);
        assertEquals(View.GONE, menu.getVisibility());
        click(activity.findViewById(R.id.id_rb_release));
        activity.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        click(activity.findViewById(R.id.id_rb_release));
        // No one is logged in here, so choosing supply shows a prompt whose confirm button starts
        // LoginActivity.
        click(activity.findViewById(R.id.id_ll_release_supply));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先登录/注册了再发布信息。", ((TextView) prompt.findViewById(R.id.id_tv_dialog_content)).getText().toString());
        click(prompt.findViewById(R.id.id_tv_dialog_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsDownloadedThroughThePermissionStepsAndHandedToTheInstaller() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The activity is started as if from the launcher, and the test then waits until an
        // UpDateDialog is the latest dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpDateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        TextView content = update.findViewById(R.id.id_tv_dialog_content);
        assertTrue(content.getText().toString().contains("新增圈子功能"));
        tap(update.findViewById(R.id.id_tv_dialog_sure));

        // Storage is asked for and allowed.
        ShadowActivity.PermissionsRequest storage = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage.requestedPermissions);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[storage.requestedPermissions.length]);
        // Installing packages is not allowed yet: the reason, then its setting, where it is allowed.
        await(() -> ShadowDialog.getLatestDialog() != update);
        press(ShadowDialog.getLatestDialog(), "确定");
        ShadowActivity.IntentForResult settings;
        // Skips any other activities started for a result until the intent for the unknown-sources
        // setting comes up.
        do {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.intent.getAction()));
        // Each call removes one started intent, so the loop ends with the queue empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Only what starts after the setting counts.
        }
        // Allows package installs, then returns RESULT_OK from the setting so the app goes on to
        // download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The downloaded file must exist, with content, at this path under the app's external
        // files directory.
        assertTrue(new File(activity.getExternalFilesDir("") + "/zxwAPK/zxwFilament/zxwFilament.apk").length() > 0);
    }

    @Test
    public void cancelOnlyClosesTheUpdateAndSkippingHidesThisVersion() {
        MainActivity activity = open();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpDateDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        // The centre button, labelled 取消, only dismisses the dialog, and the stored updateType
        // stays at its default of 0.
        tap(first.findViewById(R.id.id_tv_dialog_center));
        assertEquals("取消", ((TextView) first.findViewById(R.id.id_tv_dialog_center)).getText().toString());
        assertFalse(first.isShowing());
        assertEquals(0, (int) SPUtils.get(activity, "updateType", 0));

        // A second open shows a new update dialog, and its cancel button, labelled 跳过此版本, stores
        // updateType 2.
        open();
        await(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();
        tap(second.findViewById(R.id.id_tv_dialog_cancel));
        assertEquals("跳过此版本", ((TextView) second.findViewById(R.id.id_tv_dialog_cancel)).getText().toString());
        assertEquals(2, (int) SPUtils.get(activity, "updateType", 0));
    }

    @Test
    public void aTrialMemberIsToldHowManyDaysTheTrialLasts() {
        // The login must succeed against the server's seed data for the trial dialog to appear at
        // all.
        login("13800000001", "123456");
        open();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof TrialMemberDialog));
        Dialog trial = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof TrialMemberDialog).findFirst().get();
        // The sentence is split over sibling text views, so the parent's children are joined in
        // order before comparing.
        ViewGroup line = (ViewGroup) trial.findViewById(R.id.id_tv_price).getParent();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < line.getChildCount(); i++) {
            words.append(((TextView) line.getChildAt(i)).getText());
        }
        assertEquals("您已获得体验会员，有效期7天", words.toString());
        tap(trial.findViewById(R.id.id_iv_generality_close));
        assertFalse(trial.isShowing());
    }

    @Test
    public void noUpdateDialogWhenTheClientIsCurrent() {
        // A served version code of 1 must count as current, so no update dialog may appear.
        server.data.getJSONObject("version").put("code", 1);
        MainActivity activity = open();
        RecyclerView supply = activity.findViewById(R.id.id_recycler_view_supply);
        // Supply rows show that the startup requests were answered, and another 500 ms of real
        // time then passes before the check.
        await(() -> supply.getChildCount() > 0);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
