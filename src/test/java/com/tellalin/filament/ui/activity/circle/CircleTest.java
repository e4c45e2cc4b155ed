/*
 * Exercises the circle post list, my collections, circle details, posting and deleting against the
 * test server's tables. circles opens the list and waits for its two rows. row scrolls any
 * activity's id_recycler_view to a position and returns a view from that row. field reads private
 * members by reflection; comment uses it to reach the comment popup held by the adapter's actions
 * object. Several tests build a second activity while the first is still alive and check that the
 * newer screen acts on its own list.
 */
package com.tellalin.filament.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.mine.MyCircleActivity;
import com.tellalin.filament.ui.activity.mine.MyCollectionActivity;
import com.tellalin.filament.ui.fragment.collection.CollectionCircleListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class CircleTest extends ServerTest {

    private static MoreCircleListActivity circles() {
        MoreCircleListActivity activity = Robolectric.buildActivity(MoreCircleListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        await(() -> rows(list) == 2);
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition stays null until the scrolled-to row is laid out, hence the
     * wait before the lookup.
     */
    private static View row(android.app.Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Types into the comment box that the list's row actions show and sends it. */
    private static void comment(RecyclerView list, String text) throws Exception {
        // The popup content's first child is the input and its second child is the send button; a
        // renamed field or a reordered layout breaks this helper.
        Object actions = field(list.getAdapter(), "actions");
        ViewGroup box = (ViewGroup) ((PopupWindow) field(actions, "mShowCommentPopupWindow")).getContentView();
        ((EditText) box.getChildAt(0)).setText(text);
        click(box.getChildAt(1));
    }

    @Test
    public void theCircleListComesFromTheServerAndCollectToggles() {
        login("13800000002", "654321");
        MoreCircleListActivity activity = circles();
        assertEquals("今天车间新线投产，欢迎同行参观交流。", ((TextView) row(activity, 0, R.id.id_tv_content)).getText().toString());
        click(row(activity, 0, R.id.id_tv_collect));
        // The collect tap must write exactly one collect row for post 401 on the server before the
        // label is checked.
        await(() -> server.rows("collects", c -> "401".equals(c.getString("targetId"))).size() == 1);
        await(() -> "已收藏".equals(((TextView) row(activity, 0, R.id.id_tv_collect)).getText().toString()));

        // With the circle list behind, a tap in my collections acts there.
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ((TabLayout) collections.findViewById(R.id.id_tab_layout)).getTabAt(2).select();
        frame();
        RecyclerView collected = collections.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == CollectionCircleListFragment.class).findFirst().get()
                .getView().findViewById(R.id.id_recycler_view_card);
        await(() -> collected.getChildCount() == 1);
        click(collected.getChildAt(0).findViewById(R.id.id_tv_collect));
        // Un-collecting from this screen must empty the server's collects table and then this
        // list, while the circle list activity is still alive.
        await(() -> server.rows("collects", c -> true).isEmpty());
        await(() -> rows(collected) == 0);
    }

    @Test
    public void theCircleListsPageByADragOnTheList() {
        // Two posts plus 11 copies of post 402 make the 13 that the drag paging must reach.
        copies("circles", "402", 11);
        login("13800000002", "654321");
        RecyclerView circles = Robolectric.buildActivity(MoreCircleListActivity.class).setup().get().findViewById(R.id.id_recycler_view);
        pageByDrag(circles, 13);
        failedLoadsEnd(circles, "/circle/getList", 13);
        // My circle, for the same user, must reach 12 rows, a different total from the full list.
        pageByDrag(Robolectric.buildActivity(MyCircleActivity.class).setup().get().findViewById(R.id.id_recycler_view), 12);
    }

    @Test
    public void anEmptyCommentIsRefusedAndACommentIsStoredAndShownInTheDetails() throws Exception {
        login("13800000002", "654321");
        MoreCircleListActivity list = circles();
        click(row(list, 0, R.id.id_tv_comment));
        // The empty comment must be refused with a toast; the second call sends real text, and the
        // comments array of post 401 grows to two.
        comment(list.findViewById(R.id.id_recycler_view), "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        comment(list.findViewById(R.id.id_recycler_view), "期待合作");
        await(() -> server.find("circles", "401").getJSONArray("comments").size() == 2);

        // Two picture URLs joined by a comma are stored on post 401 before the details screen
        // loads, so two pictures are laid out.
        server.find("circles", "401").put("pic", server.url("/files/seed/factory1.png") + "," + server.url("/files/seed/factory2.png"));
        CircleDetailsActivity details = Robolectric.buildActivity(CircleDetailsActivity.class,
                new Intent().putExtra("circleId", "401")).setup().get();
        LinearLayout comments = details.findViewById(R.id.id_ll_comments);
        await(() -> comments.getChildCount() == 2);
        // The comment line is the author's name, a full-width colon, then the text.
        assertEquals("李娜：期待合作", ((TextView) comments.getChildAt(1)).getText().toString());
        // Each comment on its own line, and the pictures one under the other, all within the screen's width.
        LinearLayout pictures = details.findViewById(R.id.id_ll_pictures);
        // Both heights must be above zero before positions are compared, so the views have been
        // laid out.
        await(() -> pictures.getChildAt(1).getHeight() > 0 && comments.getChildAt(1).getHeight() > 0);
        assertTrue(comments.getChildAt(1).getTop() >= comments.getChildAt(0).getBottom());
        assertTrue(pictures.getChildAt(1).getTop() >= pictures.getChildAt(0).getBottom());
        assertTrue(pictures.getChildAt(1).getRight() <= pictures.getWidth());
    }

    @Test
    public void aReleasedPostIsListedInMyCircleAndItsAuthorDeletesIt() {
        login("13800000002", "654321");
        CircleReleaseActivity release = Robolectric.buildActivity(CircleReleaseActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.id_et_content)).setText("锦纶DTY现货出售");
        click(release.findViewById(R.id.title_right_textview));
        // The wait ends once the release screen finishes itself after sending.
        await(release::isFinishing);

        MoreCircleListActivity circles = Robolectric.buildActivity(MoreCircleListActivity.class).setup().get();
        // The two earlier posts plus the new one make three rows, and the new one is at position
        // 0.
        await(() -> rows(circles.findViewById(R.id.id_recycler_view)) == 3);
        // Only the logged-in author's post shows the delete action.
        assertEquals(View.VISIBLE, row(circles, 0, R.id.id_tv_delete).getVisibility());
        assertEquals(View.GONE, row(circles, 1, R.id.id_tv_delete).getVisibility());

        // With the circle list behind, my circle deletes the post itself.
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.id_recycler_view);
        await(() -> rows(list) == 2);
        assertEquals("锦纶DTY现货出售", ((TextView) row(mine, 0, R.id.id_tv_content)).getText().toString());
        click(row(mine, 0, R.id.id_tv_delete));
        // The delete tap opens a confirmation dialog, and press chooses its confirm button by
        // label.
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "马上删除");
        // Deleting sets status 99 on post 403 rather than removing it, which leaves two posts with
        // status 1.
        await(() -> server.find("circles", "403").getIntValue("status") == 99);
        await(() -> rows(list) == 1);
        assertTrue(server.rows("circles", c -> c.getIntValue("status") == 1).size() == 2);
    }
}
