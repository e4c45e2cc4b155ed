/*
 * Exercises the logged-in user's own screens against the test server: their posts split into tabs
 * by deal status, their supply and demand lists paging, a post collected on a detail page showing
 * up under collections, and the notice list with its routing. Each test seeds or clones rows in
 * the server's tables, then logs in, then builds the activity. Activities are expected to fetch on
 * setup, so rows added later would be missed. The test waits on the rendered RecyclerView and
 * reads the server tables back to check what the app wrote, such as read flags and collects.
 */
package com.tellalin.filament.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.filament.ui.fragment.collection.CollectionSupplyListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyListsAndNoticesTest extends ServerTest {

    /**
     * Builds the new row from a clone of supply 102 rather than from the object find returned, so
     * every other field comes from a valid post. The title gets a suffix with the deal status so
     * the tab checks below can tell the rows apart by title alone.
     */
    private static void post(String id, int dealStatus) {
        JSONObject post = (JSONObject) server.find("supplies", "102").clone();
        post.put("id", id);
        post.put("title", "审核状态" + dealStatus);
        post.put("dealStatus", dealStatus);
        server.table("supplies").add(post);
    }

    @Test
    public void myPostsAreSplitByReviewState() {
        // Seeded before login and before the activity exists, so the activity's first load already
        // includes both posts.
        post("901", 32);
        post("902", -1);
        login("13800000001", "123456");
        MySupplyListActivity activity = Robolectric.buildActivity(MySupplyListActivity.class).setup().get();
        assertEquals("我的供应", text(activity, R.id.title_middle_textview));
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_my_supply_demand);
        await(() -> titles(list).size() == 2);
        TabLayout tabs = activity.findViewById(R.id.id_tab_supply_demand);
        // Tab 1 is expected to hold only the post with deal status 32 and tab 2 only the one with
        // -1, each matched by the title suffix that post gave it.
        tabs.getTabAt(1).select();
        await(() -> titles(list).size() == 1 && titles(list).get(0).endsWith("审核状态32"));
        tabs.getTabAt(2).select();
        await(() -> titles(list).size() == 1 && titles(list).get(0).endsWith("审核状态-1"));
    }

    @Test
    public void myListsEndAFailedLoadAndPageOn() {
        // Eleven copies of 101 for the first account and of 201 for the second push each owner's
        // list past one page, so the first load stops at ten rows.
        copies("supplies", "101", 11);
        copies("supplies", "201", 11);
        login("13800000001", "123456");
        RecyclerView supplies = Robolectric.buildActivity(MySupplyListActivity.class).setup().get().findViewById(R.id.id_recycler_view_my_supply_demand);
        await(() -> rows(supplies) == 10);
        failedLoadsEnd(supplies, "/mine/getSupplyList", 13);
        // The account is switched inside the same test, and the demand activity is built only
        // after the second login.
        login("13800000002", "654321");
        RecyclerView demands = Robolectric.buildActivity(MyDemandListActivity.class).setup().get().findViewById(R.id.id_recycler_view_my_supply_demand);
        await(() -> rows(demands) == 10);
        // The demand list is checked against the same /mine/getSupplyList path as the supply list,
        // with the same expected length of 13.
        failedLoadsEnd(demands, "/mine/getSupplyList", 13);
    }

    @Test
    public void aCollectedPostAppearsInMyCollections() {
        login("13800000002", "654321");
        SupplyDemandDetailsActivity details = Robolectric.buildActivity(SupplyDemandDetailsActivity.class,
                new Intent().putExtra("supplyId", "103")).setup().get();
        // The collect tap waits for the title, so the detail data has arrived before the click is
        // made.
        await(() -> text(details, R.id.id_tv_details_title).length() > 0);
        click(details.findViewById(R.id.id_ll_detail_collect));
        // Counts every row in collects, so this relies on the table starting empty.
        await(() -> server.rows("collects", row -> true).size() == 1);

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // One frame lets the collection activity attach its fragments before the supply collection
        // fragment is looked up by its exact class.
        frame();
        RecyclerView list = collections.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == CollectionSupplyListFragment.class).findFirst().get()
                .getView().findViewById(R.id.id_recycler_view_card);
        await(() -> titles(list).size() == 1);
        assertEquals("【供应】锦纶6 DTY 70D", titles(list).get(0));
        // Tapping the collected row must start the detail screen for supplyId 103, the same post
        // collected above.
        click(list.getChildAt(0));
        assertEquals("103", shadowOf(collections).getNextStartedActivity().getStringExtra("supplyId"));
    }

    @Test
    public void noticesArePagedFromTheServerAndRouteByType() {
        // A message with sendType 9 and an empty sendValue, which the routing checks below expect
        // to open nothing.
        JSONObject unknown = new JSONObject();
        unknown.put("id", "609");
        unknown.put("userId", "1");
        unknown.put("content", "未知类型的消息");
        unknown.put("createTime", "2026-12-14 10:32:00");
        unknown.put("sendType", "9");
        unknown.put("sendValue", "");
        server.table("messages").add(unknown);
        login("13800000001", "123456");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_notice);
        // Waits for four adapter items and four attached children, because
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out.
        await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        // Newest first, reversed: each row's time shows when more than five minutes passed since the older row above it.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_tv_time).getVisibility());
        for (int i = 1; i < 4; i++) {
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_tv_time).getVisibility());
        }
        // Showing the list is expected to leave no unread message in the server's table.
        assertEquals(0, server.rows("messages", row -> !row.getBooleanValue("read")).size());

        // Row 0 starts no activity, row 1 opens CircleDetailsActivity with circleId 401, and row 2
        // opens the user's supply list.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent circle = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailsActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("401", circle.getStringExtra("circleId"));
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(MySupplyListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesPageByADragOnTheList() {
        // Eleven copies of message 603 take the notice list past one page; both helpers are given
        // 14 as the list's length.
        copies("messages", "603", 11);
        login("13800000001", "123456");
        RecyclerView notices = Robolectric.buildActivity(NoticeActivity.class).setup().get().findViewById(R.id.id_recycler_notice);
        pageByDrag(notices, 14);
        failedLoadsEnd(notices, "/systemMessage/getMessageList", 14);
    }
}
