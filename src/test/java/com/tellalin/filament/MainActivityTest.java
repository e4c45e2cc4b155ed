package com.tellalin.filament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.ui.activity.user.LoginActivity;
import com.tellalin.filament.view.dialog.UpDateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTest {

    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        return activity;
    }

    private static int color(MainActivity activity, int text) {
        return ((TextView) activity.findViewById(text)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchByTapByEventAndBackReturnsHome() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.id_vp_fragment);
        int blue = activity.getResources().getColor(R.color.colorBlue24);
        int[][] tabs = {{R.id.id_ll_demand, 1, R.id.id_tv_demand}, {R.id.id_ll_offer, 2, R.id.id_tv_offer},
                {R.id.id_ll_mine, 3, R.id.id_tv_mine}, {R.id.id_ll_home_page, 0, R.id.id_tv_home_page}};
        for (int[] tab : tabs) {
            click(activity.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals(blue, color(activity, tab[2]));
        }
        pager.setCurrentItem(3);
        assertEquals(blue, color(activity, R.id.id_tv_mine));
        assertTrue(color(activity, R.id.id_tv_home_page) != blue);

        EventBus.getDefault().post(new MinaSwitchFragmentBus(1));
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
        assertEquals(1, pager.getCurrentItem());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void releaseMenuOpensClosesAndAsksALoggedOutUserToLogIn() {
        MainActivity activity = open();
        View menu = activity.findViewById(R.id.id_rl_main);
        click(activity.findViewById(R.id.id_rb_release));
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu);
        assertEquals(View.GONE, menu.getVisibility());
        click(activity.findViewById(R.id.id_rb_release));
        activity.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        click(activity.findViewById(R.id.id_rb_release));
        click(activity.findViewById(R.id.id_ll_release_supply));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先登录/注册了再发布信息。", ((TextView) prompt.findViewById(R.id.id_tv_dialog_content)).getText().toString());
        click(prompt.findViewById(R.id.id_tv_dialog_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        open();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpDateDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_dialog_content);
        assertTrue(content.getText().toString().contains("新增圈子功能"));
    }

    @Test
    public void noUpdateDialogWhenTheClientIsCurrent() {
        server.data.getJSONObject("version").put("code", 1);
        MainActivity activity = open();
        RecyclerView supply = activity.findViewById(R.id.id_recycler_view_supply);
        await(() -> supply.getChildCount() > 0);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
