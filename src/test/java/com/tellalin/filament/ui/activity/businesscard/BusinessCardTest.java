/*
 * Drives the business card list, card details and manufacturer screens against the test server's
 * tables, and checks which rows and texts they show. names reads the company name from each
 * attached child of a RecyclerView, so it sees only laid-out rows, not every item in the data.
 * popup reads a private PopupWindow field by name through reflection. Renaming mAreaPopupWindow or
 * mIdentityPopupWindow in the activity therefore breaks these tests only when they run, not when
 * they compile.
 */
package com.tellalin.filament.ui.activity.businesscard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.fragment.card.CardSupplyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BusinessCardTest extends ServerTest {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must contain id_tv_company_name, or findViewById returns null and the
            // cast result throws on getText.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.id_tv_company_name)).getText().toString());
        }
        return names;
    }

    private static PopupWindow popup(Object screen, String field) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // field must be declared there; a missing name throws NoSuchFieldException.
        Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        return (PopupWindow) popup.get(screen);
    }

    @Test
    public void theCardListIsFilteredByAreaIdentityAndKeyword() throws Exception {
        BusinessCardListActivity activity = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_business_card);
        // The unfiltered list holds three cards, and later steps wait for three again to show that
        // a filter was lifted.
        await(() -> rows(list) == 3);

        // A search with the box still empty must only raise the prompt toast.
        click(activity.findViewById(R.id.id_tv_search));
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.id_et_search)).setText("锦程");
        click(activity.findViewById(R.id.id_tv_search));
        // The size check comes first so that get(0) cannot throw while the list is empty or still
        // shows the old rows.
        await(() -> names(list).size() == 1 && names(list).get(0).equals("锦程贸易公司"));
        ((EditText) activity.findViewById(R.id.id_et_search)).setText("");

        // The area popup's content holds two ListViews; choosing a province in the first and the
        // catch-all entry in the second narrows the list to one card.
        click(activity.findViewById(R.id.id_rl_select_area));
        choose((ListView) ((ViewGroup) popup(activity, "mAreaPopupWindow").getContentView()).getChildAt(0), "福建省");
        choose((ListView) ((ViewGroup) popup(activity, "mAreaPopupWindow").getContentView()).getChildAt(1), "全部");
        await(() -> names(list).size() == 1 && names(list).get(0).equals("华新纺机配件厂"));
        // Choosing the nationwide entry in the first list clears the area filter, and all three
        // cards come back.
        choose((ListView) ((ViewGroup) popup(activity, "mAreaPopupWindow").getContentView()).getChildAt(0), "全国");
        await(() -> rows(list) == 3);

        click(activity.findViewById(R.id.id_rl_select_identity));
        ListView identities = (ListView) popup(activity, "mIdentityPopupWindow").getContentView();
        // The identity choices may fill in after the popup opens, so the wait for four entries
        // comes before one is taken.
        await(() -> identities.getAdapter().getCount() == 4);
        // getView builds a fresh row view for position 2, and the click goes to its
        // pop_list_item_layout; the list then shows one card and the label shows the chosen
        // identity.
        click(identities.getAdapter().getView(2, null, identities).findViewById(R.id.pop_list_item_layout));
        await(() -> names(list).size() == 1 && names(list).get(0).equals("锦程贸易公司"));
        assertEquals("贸易商", text(activity, R.id.id_tv_select_identity));
    }

    @Test
    public void theCardListEndsAFailedLoadAndPagesOn() {
        // Three cards plus 13 copies of user 1 make 16; the first load stops at 15 rows, so a
        // further page is still due when failedLoadsEnd runs.
        copies("users", "1", 13);
        RecyclerView list = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get().findViewById(R.id.id_recycler_view_business_card);
        await(() -> rows(list) == 15);
        failedLoadsEnd(list, "/card/getList", 16);
    }

    @Test
    public void cardDetailsPageTheUsersPostsWithoutDuplicates() {
        // Eleven copies of supply 102 get ids 1100 to 1110; with the user's own posts they give
        // 13, which is more than the 10 on the first page.
        for (int i = 0; i < 11; i++) {
            JSONObject post = (JSONObject) server.find("supplies", "102").clone();
            post.put("id", String.valueOf(1100 + i));
            server.table("supplies").add(post);
        }
        // The logged-in phone differs from the card owner's phone, which is asserted below from
        // the started intent.
        login("13800000002", "654321");
        BusinessCardListActivity cards = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.id_recycler_view_business_card);
        // The wait needs both three rows and at least one attached child, because getChildAt(0) is
        // clicked next.
        await(() -> rows(list) == 3 && list.getChildCount() > 0);
        click(list.getChildAt(0));
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent open = shadowOf(cards).getNextStartedActivity();
        assertEquals("13800000001", ((CardDetailBean) open.getSerializableExtra("cardDetailBean")).getData().getPhone());

        // Turned, the screen is made again with the same user's posts.
        ActivityController<BusinessCardDetailsActivity> before = Robolectric.buildActivity(BusinessCardDetailsActivity.class, open).setup();
        frame();
        // The state is saved before the first instance is paused, stopped and destroyed; the
        // second instance is built from the same intent with setup(state), imitating a recreation.
        Bundle state = new Bundle();
        before.saveInstanceState(state).pause().stop().destroy();
        BusinessCardDetailsActivity details = Robolectric.buildActivity(BusinessCardDetailsActivity.class, open).setup(state).get();
        frame();
        // The fragment is looked up by type in the new instance's fragment manager, because the
        // test did not create it.
        RecyclerView supply = details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardSupplyFragment).findFirst().get().getView().findViewById(R.id.id_recycler_view_card);
        await(() -> supply.getAdapter().getItemCount() == 10);
        // Scrolling to item 9 and waiting until the list can no longer scroll down puts it at its
        // end, where the upward pull below asks for the next page.
        supply.scrollToPosition(9);
        await(() -> !supply.canScrollVertically(1));
        // A negative pull on the refresh layout drags upward; the total must then be exactly 13,
        // so the first ten are not added twice.
        pull(details.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CardSupplyFragment).findFirst().get()
                .getView().findViewById(R.id.id_smart_refresh_layout_card), -200);
        await(() -> supply.getAdapter().getItemCount() == 13);
        // The downward pull is repeated on every check of the wait until the list is back to its
        // first page of 10.
        await(() -> {
            pull(supply, 300);
            return rows(supply) == 10;
        });
        failedLoadsEnd(supply, "/supply/getUserSupplyList", 13);
    }

    @Test
    public void manufacturerDetailsShowTheirPicturesAndAGroupListsItsManufacturers() {
        // The classification id and name arrive as extras, and the name becomes the screen title.
        ManufactorListActivity group = Robolectric.buildActivity(ManufactorListActivity.class, new Intent()
                .putExtra("manufacturerClassificationId", "1").putExtra("manufacturerClassificationName", "长丝厂家")).setup().get();
        RecyclerView list = group.findViewById(R.id.id_recycler_view);
        await(() -> names(list).size() == 1);
        assertEquals("长丝厂家", text(group, R.id.title_middle_textview));
        click(list.getChildAt(0));
        await(() -> shadowOf(group).peekNextStartedActivity() != null);
        Intent opened = shadowOf(group).getNextStartedActivity();
        ManufacturerDetailsActivity details = Robolectric.buildActivity(ManufacturerDetailsActivity.class, opened).setup().get();
        RecyclerView pictures = details.findViewById(R.id.id_recycler_view_product_pic);
        // The adapter may still be null when the wait starts, so the wait checks it before
        // counting.
        await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);
        // The label puts a fixed caption before the company name, and the caption is removed
        // before comparing.
        assertEquals("恒丰化纤有限公司", text(details, R.id.id_tv_corporate_name).replace("公司名称：", ""));
        tap(details.findViewById(R.id.id_ll_manufacturer_share));
        // The share tap starts ShareActivity, and the company name must arrive as its shareTitle
        // extra.
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("恒丰化纤有限公司", share.getStringExtra("shareTitle"));

        // With album pictures but no product pictures, the product tab shows none of the album's.
        CardDetailBean albumOnly = (CardDetailBean) opened.getSerializableExtra("cardDetailBean");
        // The bean from the started intent gets an empty productPic and is put into a copy of that
        // intent, leaving album pictures only.
        albumOnly.getData().setProductPic("");
        ManufacturerDetailsActivity album = Robolectric.buildActivity(ManufacturerDetailsActivity.class,
                new Intent(opened).putExtra("cardDetailBean", albumOnly)).setup().get();
        RecyclerView grid = album.findViewById(R.id.id_recycler_view_product_pic);
        TabLayout tabs = album.findViewById(R.id.id_tab_classification);
        // Tab 1 is selected first, so switching back to tab 0 must clear the grid rather than
        // merely start empty.
        tabs.getTabAt(1).select();
        assertEquals(1, rows(grid));
        tabs.getTabAt(0).select();
        assertEquals(0, rows(grid));
    }
}
