/*
 * Drives the offer and administration screens against the test server. The tests cover the home
 * screen's offer tab, an administrator blocking and restoring a post, and the tap targets on the
 * administration detail page. They also cover paging of the administrator's offers, a refusal for
 * a non-administrator, and releasing an offer whose picture must be uploaded before its HTML is
 * stored. The second account is used where administrator rights are needed and the first where
 * they must be refused. Outcomes are read back from the server's tables (status values, stored
 * HTML, categoryId) as well as from views, dialogs, toasts and started intents.
 */
package com.tellalin.filament.ui.activity.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.radish.framelibrary.view.RichEditor;
import com.tellalin.filament.MainActivity;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.server.Server;
import com.tellalin.filament.ui.activity.mine.AdministratorsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandAdministrationDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandAdministrationListActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandModificationActivity;
import com.tellalin.mediapicker.item.MediaItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OfferAndAdministrationTest extends ServerTest {

    @Test
    public void theOfferTabListsTheServersOffers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        ((ViewPager) activity.findViewById(R.id.id_vp_fragment)).setCurrentItem(2);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.tellalin.filament.ui.fragment.mine.OfferFragment).findFirst().get()
                .getView().findViewById(R.id.id_recycler_view_card);
        // The two titles are expected in the order the server returns them.
        await(() -> titles(list).size() == 2);
        assertEquals("12月14日涤纶长丝报价", titles(list).get(0));
        assertEquals("12月12日PTA行情", titles(list).get(1));
    }

    @Test
    public void anAdministratorDisablesAndEnablesAPost() {
        login("13800000002", "654321");
        SupplyDemandAdministrationListActivity list = Robolectric.buildActivity(SupplyDemandAdministrationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_seek_administration);
        // Five rows, plus at least one attached child, so getChildAt(0) below returns a view.
        await(() -> rows(rows) == 5 && rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        // The intent started by the row tap is reused as is to build the detail activity, so the
        // test follows the same supplyId 101.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("101", open.getStringExtra("supplyId"));
        SupplyDemandAdministrationDetailsActivity details = Robolectric.buildActivity(SupplyDemandAdministrationDetailsActivity.class, open).setup().get();
        await(() -> text(details, R.id.id_tv_details_title).length() > 0);
        assertEquals("【供应】半消光涤纶POY 150D/48F", text(details, R.id.id_tv_details_title));
        assertEquals("发货地址：浙江省/杭州市/萧山区", text(details, R.id.id_tv_address));
        assertEquals("产品详情：现货供应，质量稳定", text(details, R.id.id_tv_description));

        // The right title icon opens a dialog. 屏蔽 must store status 2 for 101 and switch the icon
        // to icon_shield, and 启动 must store status 1 again.
        tap(details.findViewById(R.id.title_right_imageview2));
        press(ShadowDialog.getLatestDialog(), "屏蔽");
        await(() -> server.find("supplies", "101").getIntValue("status") == 2);
        ImageView state = details.findViewById(R.id.title_right_imageview2);
        // The icon's drawable resource id is the page's only sign of the new state, so it is
        // awaited before the second tap.
        await(() -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shield);
        tap(state);
        press(ShadowDialog.getLatestDialog(), "启动");
        await(() -> server.find("supplies", "101").getIntValue("status") == 1);

        ((EditText) list.findViewById(R.id.id_et_search)).setText("POY");
        click(list.findViewById(R.id.id_tv_search));
        await(() -> rows(rows) == 1);
    }

    @Test
    public void administrationDetailsBarsTakeTapsWhereTheyAre() {
        login("13800000002", "654321");
        SupplyDemandAdministrationDetailsActivity details = Robolectric.buildActivity(SupplyDemandAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "201")).setup().get();
        // The edit bar becomes visible only once the post's data has arrived; tapping earlier
        // would hit a hidden view.
        await(() -> details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.id_ll_supply_demand_edit));
        assertEquals(SupplyDemandModificationActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Closing asks first, and 稍后再去 must dismiss the dialog without doing anything else.
        tap(details.findViewById(R.id.id_ll_supply_demand_close));
        press(ShadowDialog.getLatestDialog(), "稍后再去");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The back arrow in the title bar finishes the activity.
        tap(details.findViewById(R.id.title_left_imageview));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theAdministratorsOffersPageByADragOnTheList() {
        copies("offers", "302", 11);
        login("13800000002", "654321");
        // Eleven copies of offer 302 take the administrator's offer list past one page; pageByDrag
        // is given 14 as its length.
        pageByDrag(Robolectric.buildActivity(AdministratorsActivity.class).setup().get().findViewById(R.id.id_recycler_view), 14);
    }

    @Test
    public void aNonAdministratorIsRefusedByTheServer() {
        login("13800000001", "123456");
        SupplyDemandAdministrationDetailsActivity details = Robolectric.buildActivity(SupplyDemandAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "201")).setup().get();
        await(() -> text(details, R.id.id_tv_details_title).length() > 0);
        // The first account makes the same block request as the administrator does above.
        click(details.findViewById(R.id.title_right_imageview2));
        press(ShadowDialog.getLatestDialog(), "屏蔽");
        // There is nothing on screen to wait for, so the test idles for 300 ms by polling the
        // clock. This gives any request time to reach the server before the unchanged status 1 is
        // checked.
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(1, server.find("supplies", "201").getIntValue("status"));
    }

    @Test
    public void anOfferIsReleasedWithItsUploadedPictureInTheStoredHtml() throws IOException {
        login("13800000002", "654321");
        AdministratorsActivity admin = Robolectric.buildActivity(AdministratorsActivity.class).setup().get();
        RecyclerView offers = admin.findViewById(R.id.id_recycler_view);
        // Three offers exist before the release, and the title bar's right text opens
        // ReleaseOfferActivity.
        await(() -> rows(offers) == 3);
        click(admin.findViewById(R.id.title_right_textview));
        Intent release = shadowOf(admin).getNextStartedActivity();
        ReleaseOfferActivity activity = Robolectric.buildActivity(ReleaseOfferActivity.class, release).setup().get();
        // The editor's tools stand in one row, each showing its picture.
        int[] tools = {R.id.id_iv_btn_image, R.id.id_iv_btn_bold, R.id.id_iv_btn_list_ol, R.id.id_iv_btn_list_ul,
                R.id.id_iv_btn_underline, R.id.id_iv_btn_rich_undo, R.id.id_iv_btn_rich_do};
        // One frame lays the toolbar out, so getTop and getWidth return real values.
        frame();
        // Every tool, including tools[0], must share the first tool's top, have a width and show a
        // drawable.
        for (int tool : tools) {
            ImageView button = activity.findViewById(tool);
            assertEquals(activity.findViewById(tools[0]).getTop(), button.getTop());
            assertTrue(button.getWidth() > 0 && button.getDrawable() != null);
        }

        // Publishing without a title is stopped by a toast.
        click(activity.findViewById(R.id.title_right_textview));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.id_et_title)).setText("12月15日涤纶报价");
        click(activity.findViewById(R.id.id_tv_classification));
        // The classification dialog's content view holds a ListView as its first child. Choosing
        // 涤纶行情 there is what later stores categoryId "11".
        choose((ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0), "涤纶行情");

        // A real 4x4 PNG in the cache directory gives the upload an actual file to send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chart.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(picture.getPath()));
        // The read permission is granted before the image tap, so the tap is expected to start the
        // picker for a result, which the next line reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.id_iv_btn_image));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's result is fed back as if the PNG were chosen, with the MediaItem list under
        // selectedItems.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("selectedItems", picked));
        // The editor page reports its content as the user types and inserts.
        ((RichEditor) activity.findViewById(R.id.re_main_editor)).onTextChange(
                "<p>POY 7300元/吨</p><img src=\"" + picture.getPath() + "\" alt=\"dachshund\">");
        // Waits until getHtml holds the reported content, so publishing starts from the edited
        // HTML.
        await(() -> ((RichEditor) activity.findViewById(R.id.re_main_editor)).getHtml().contains("POY"));

        // A refused upload publishes nothing.
        Server.Endpoint upload = refuse("/file/upload");
        // With /file/upload refused, publishing must toast 发布失败 and store no offer.
        click(activity.findViewById(R.id.title_right_textview));
        await(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // The saved handler is put back, so the second publish can upload.
        server.on("/file/upload", upload);
        assertTrue(server.rows("offers", row -> "12月15日涤纶报价".equals(row.getString("title"))).isEmpty());

        click(activity.findViewById(R.id.title_right_textview));
        await(() -> server.rows("offers", row -> "12月15日涤纶报价".equals(row.getString("title"))).size() == 1);
        String html = server.rows("offers", row -> "12月15日涤纶报价".equals(row.getString("title"))).get(0).getString("content");
        // The stored img src must point at the server's /files/offer/ path ending in chart.png, so
        // the local file path in the editor HTML must have been replaced by the uploaded address.
        assertTrue(html, html.matches(".*<img src=\"http://127\\.0\\.0\\.1:\\d+/files/offer/[^\"]*chart\\.png\".*"));
        assertEquals("11", server.rows("offers", row -> "12月15日涤纶报价".equals(row.getString("title"))).get(0).getString("categoryId"));
    }
}
