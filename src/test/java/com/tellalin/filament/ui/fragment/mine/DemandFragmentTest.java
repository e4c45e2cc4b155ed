/*
 * Exercises the purchase tab of the main screen: its list, search, paging, and the release button
 * with its profile check. Each test builds MainActivity, lets a frame pass, switches the ViewPager
 * to page 1 and finds the DemandFragment among the attached fragments to reach its view. The list
 * is then watched through its row count as the server's answers arrive.
 */
package com.tellalin.filament.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tellalin.filament.MainActivity;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.supply.SupplyDemandReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DemandFragmentTest extends ServerTest {

    @Test
    public void theDemandTabListsSearchesAndReleasesPurchases() {
        login("13800000002", "654321");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        ((ViewPager) activity.findViewById(R.id.id_vp_fragment)).setCurrentItem(1);
        View tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DemandFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.id_recycler_view_supply);
        await(() -> rows(list) == 2);

        click(tab.findViewById(R.id.id_tv_search));
        // An empty search box is refused with a toast that can be read at once, without waiting.
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.id_et_search)).setText("粘胶");
        click(tab.findViewById(R.id.id_tv_search));
        // Exactly one title must remain and it must be the matching post, so stale rows from the
        // unfiltered list fail the wait.
        await(() -> rows(list) == 1 && titles(list).size() == 1 && titles(list).get(0).equals("【采购】求购粘胶短纤 1.2D"));

        click(tab.findViewById(R.id.title_right_textview));
        // A user with a complete profile goes straight to the release screen, with no dialog.
        assertEquals(SupplyDemandReleaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDemandTabEndsAFailedLoadAndPagesOn() {
        // Eleven copies of post 201 are added to the seeded rows, so the list needs more than one
        // page; the first page stops at 10 rows, and failedLoadsEnd expects 13 in all.
        copies("supplies", "201", 11);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        ((ViewPager) activity.findViewById(R.id.id_vp_fragment)).setCurrentItem(1, false);
        View tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DemandFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.id_recycler_view_supply);
        await(() -> rows(list) == 10);
        failedLoadsEnd(list, "/supply/getList", 13);
    }

    @Test
    public void releasingNeedsACompleteProfile() {
        login("13800000003", "111111");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        ((ViewPager) activity.findViewById(R.id.id_vp_fragment)).setCurrentItem(1);
        View tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DemandFragment).findFirst().get().getView();
        click(tab.findViewById(R.id.title_right_textview));
        // This user's profile lacks a name and region, so releasing is stopped by a dialog asking
        // for them.
        assertEquals("请先完善您的资料（姓名、地区）",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_dialog_content)).getText().toString());
    }
}
