/*
 * Tests the supply hall list: paging, refreshing and ending after a failed load, then keyword,
 * category and area filters that must each reach the server. The filter choices live in
 * PopupWindow content views rather than in the activity's layout. The two helpers therefore read
 * the activity's private popup fields by reflection and return the ListView to pick from.
 */
package com.tellalin.filament.ui.activity.supply;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SupplyDemandListActivityTest extends ServerTest {

    private SupplyDemandListActivity open(String supplyType) {
        return Robolectric.buildActivity(SupplyDemandListActivity.class,
                new Intent().putExtra("supplyType", supplyType)).setup().get();
    }

    /**
     * The named field must hold a PopupWindow whose content view is a ListView, or the cast
     * throws.
     */
    static ListView popupList(Object screen, String field) throws Exception {
        Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        return (ListView) ((PopupWindow) popup.get(screen)).getContentView();
    }

    /**
     * The area popup's content is a ViewGroup of two lists: side 0 takes the province and side 1
     * the city.
     */
    private static ListView areaLists(Object screen, int side) throws Exception {
        Field popup = screen.getClass().getDeclaredField("mAreaPopupWindow");
        popup.setAccessible(true);
        return (ListView) ((android.view.ViewGroup) ((PopupWindow) popup.get(screen)).getContentView()).getChildAt(side);
    }

    @Test
    public void hallPagesFromTheServerAndNoMoreAfterTheLastPage() {
        // Twelve clones of 102 are added to the hall. With the seeded posts, the list shows 10
        // rows after the first page and 15 once it has loaded the rest.
        for (int i = 0; i < 12; i++) {
            JSONObject post = (JSONObject) server.find("supplies", "102").clone();
            post.put("id", String.valueOf(1000 + i));
            post.put("title", "涤纶长丝 " + i);
            server.table("supplies").add(post);
        }
        // Supply type "2" opens the hall titled 供应大厅.
        SupplyDemandListActivity activity = open("2");
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_supply);
        await(() -> rows(list) == 10 && titles(list).size() > 0);
        assertEquals("供应大厅", ((TextView) activity.findViewById(R.id.title_middle_textview)).getText().toString());
        assertEquals("【供应】半消光涤纶POY 150D/48F", titles(list).get(0));

        // Pushed until the list ends (the banner above may still be arriving), it loads the rest.
        await(() -> {
            pull(list, -300);
            return rows(list) == 15;
        });
        // A further drag on the refresh layout must leave the 15 rows as they are.
        pull(activity.findViewById(R.id.id_smart_refresh_layout_supply), -200);
        await(() -> rows(list) == 15);

        // Pulling the list the other way is retried until it reloads back to the first page of 10.
        await(() -> {
            pull(list, 300);
            return rows(list) == 10;
        });
        failedLoadsEnd(list, "/supply/getList", 15);
    }

    @Test
    public void keywordCategoryAndAreaFiltersReachTheServer() throws Exception {
        SupplyDemandListActivity activity = open("2");
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_supply);
        await(() -> rows(list) == 3);

        // An empty keyword is refused with a toast before any request is made.
        click(activity.findViewById(R.id.id_tv_search));
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.id_et_search)).setText("FDY");
        click(activity.findViewById(R.id.id_tv_search));
        await(() -> rows(list) == 1 && titles(list).size() == 1);
        assertEquals("【供应】全消光FDY 75D/72F", titles(list).get(0));
        ((EditText) activity.findViewById(R.id.id_et_search)).setText("");

        // Choosing 锦纶长丝 must narrow the list to the one 锦纶6 post and show the category on the bar.
        click(activity.findViewById(R.id.id_rl_select_classify));
        choose(popupList(activity, "mClassifyPopupWindow"), "锦纶长丝");
        await(() -> rows(list) == 1 && titles(list).size() == 1 && titles(list).get(0).contains("锦纶6"));
        assertEquals("锦纶长丝", ((TextView) activity.findViewById(R.id.id_tv_select_classify)).getText().toString());

        // 全部 is chosen from the same popup list and restores all three rows.
        choose(popupList(activity, "mClassifyPopupWindow"), "全部");
        await(() -> rows(list) == 3);
        click(activity.findViewById(R.id.id_rl_select_area));
        // Province then city leaves two rows, and 全国 in the province list restores all three.
        choose(areaLists(activity, 0), "浙江省");
        choose(areaLists(activity, 1), "杭州市");
        await(() -> rows(list) == 2);
        choose(areaLists(activity, 0), "全国");
        await(() -> rows(list) == 3);
    }
}
