/*
 * Checks the membership screens against the test server: how a user's memberships split into
 * opened and not-opened lists, and that neither screen leaves a waiting dialog open when offline.
 * It also checks the open-member screen's type and combined-offer lists and the contrast of its
 * title. row builds a fresh item view through the ListView's adapter instead of reading laid-out
 * children, so it works for positions that are not on screen.
 */
package com.tellalin.filament.ui.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MemberScreensTest extends ServerTest {

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void myMembershipsAreSplitByTheServersOpenState() {
        // The open membership is added before login, so the first load sees it; its start is one
        // day back and its expiry 30 days ahead (86,400,000 ms per day).
        JSONObject open = new JSONObject();
        open.put("userId", "2");
        open.put("memberTypeId", "2");
        open.put("openStatus", "1");
        open.put("startTime", System.currentTimeMillis() - 86_400_000L);
        open.put("expireTime", System.currentTimeMillis() + 30 * 86_400_000L);
        server.table("members").add(open);
        login("13800000002", "654321");
        MyMoreMemberListActivity activity = Robolectric.buildActivity(MyMoreMemberListActivity.class).setup().get();
        ListView opened = activity.findViewById(R.id.activity_open_member_list);
        ListView closed = activity.findViewById(R.id.activity_no_opening_list);
        // The adapter null check comes first because the opened list's adapter may be set only
        // when the reply arrives; one opened and two unopened types are expected.
        await(() -> opened.getAdapter() != null && opened.getAdapter().getCount() == 1 && closed.getAdapter().getCount() == 2);
        assertEquals("报价会员", row(opened, 0, R.id.id_tv_name));
        assertEquals("名片查看", row(closed, 1, R.id.id_tv_name));
        // A membership never opened shows no period or count; each list is headed by its name.
        assertEquals("", row(closed, 0, R.id.id_tv_content));
        assertEquals("", row(closed, 1, R.id.id_tv_content));
        assertEquals("已开通的会员", text(activity, R.id.activity_open_member_list_hint));
        assertEquals("未开通的会员", text(activity, R.id.activity_no_opening_list_hint));
    }

    @Test
    public void offlineTheMembershipScreensDoNotKeepWaiting() {
        login("13800000002", "654321");
        // With the network off, each setup returns with the latest dialog already closed, so a
        // failed request must not leave it waiting.
        online(false);
        Robolectric.buildActivity(MyMoreMemberListActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Robolectric.buildActivity(OpenMemberActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openMemberListsTheTypesAndTheCombinedOffersButThePlainOne() {
        login("13800000002", "654321");
        OpenMemberActivity activity = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        ListView types = activity.findViewById(R.id.id_list_view_open_member);
        ListView fuse = activity.findViewById(R.id.id_list_view_open_member_fuse);
        // Two combined offers are expected in fuse, with the plain one left out.
        await(() -> types.getAdapter() != null && fuse.getAdapter() != null && fuse.getAdapter().getCount() == 2);
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("未开通", row(types, 0, R.id.id_tv_content));
        assertEquals("供需+报价会员", row(fuse, 0, R.id.id_tv_name));
        // The white title stands on a dark bar.
        TextView title = activity.findViewById(R.id.title_middle_textview);
        // The bar colour is read from the background of title_bar's parent, which must be a
        // ColorDrawable or the cast throws; the test requires a contrast ratio of at least 3.
        int bar = ((ColorDrawable) ((View) activity.findViewById(R.id.title_bar).getParent()).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 3);
    }
}
