/*
 * Covers the news list and article page, the feedback form, the personalized recommendation
 * switch, cache clearing, the share QR code and the customer-service page, all against the test
 * server. online toggles network access to show the article screen staying empty offline, and
 * logging in changes what several screens show. The checks combine view state, toasts, started
 * intents, values read through SPUtils and rows stored on the server.
 */
package com.tellalin.filament.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.information.InformationDetailsActivity;
import com.tellalin.filament.ui.activity.information.InformationListActivity;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingsAndServicesTest extends ServerTest {

    @Test
    public void theNewsListAndAnArticleComeFromTheServer() {
        InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_information);
        await(() -> titles(rows).size() == 2);
        assertEquals("化纤行业年度回顾", titles(rows).get(0));
        // The first row's intent is kept and used twice: once offline and once online.
        click(rows.getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        // Offline the article does not come, and 分享 has nothing to share yet.
        online(false);
        InformationDetailsActivity offline = Robolectric.buildActivity(InformationDetailsActivity.class, open).setup().get();
        // With no article loaded, the title's right text starts no activity.
        click(offline.findViewById(R.id.title_right_textview));
        assertNull(shadowOf(offline).getNextStartedActivity());
        online(true);
        InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class, open).setup().get();
        // Online, the WebView must load the server's page for article 501, built from the same
        // server url helper.
        await(() -> server.url("/pages/news/501.html").equals(shadowOf((android.webkit.WebView) details.findViewById(R.id.id_web_view_offer_detail)).getLastLoadedUrl()));
    }

    @Test
    public void theNewsPagesByADragOnTheList() {
        // Eleven copies of news 502 take the list past one page, and both helpers are given 13 as
        // its length.
        copies("news", "502", 11);
        RecyclerView news = Robolectric.buildActivity(InformationListActivity.class).setup().get().findViewById(R.id.id_recycler_view_information);
        pageByDrag(news, 13);
        failedLoadsEnd(news, "/news/getList", 13);
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The title is checked before the content: an empty form gives the title toast, and the
        // content toast appears only once a title is set.
        click(activity.findViewById(R.id.feedback_commit_bt));
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedback_title_et)).setText("建议");
        click(activity.findViewById(R.id.feedback_commit_bt));
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());

        EditText content = activity.findViewById(R.id.feedback_content_et);
        // The loop fills the field with 150 characters. One more is then appended at the cursor,
        // and the length must stay 150, so input beyond 150 is dropped.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            text.append('字');
        }
        content.setText(text);
        content.setSelection(150);
        content.getText().append('多');
        assertEquals(150, content.getText().length());

        content.setText("希望增加短纤行情");
        click(activity.findViewById(R.id.feedback_commit_bt));
        // Finishing marks a successful submit, and the stored text is read from the first row of
        // suggestions.
        await(activity::isFinishing);
        assertEquals("希望增加短纤行情", server.table("suggestions").getJSONObject(0).getString("content"));
    }

    @Test
    public void theRecommendationSwitchIsStoredAndTheDetailsReadIt() {
        // Logged out, the switch asks for a login and stays off.
        CompoundButton loggedOut = Robolectric.buildActivity(SetUpActivity.class).setup().get().findViewById(R.id.id_switch_personalized_recommendation);
        click(loggedOut);
        assertFalse(loggedOut.isChecked());
        // Once logged in, the click must set the flag for user 2 on the server, then in SPUtils,
        // with the switch checked.
        login("13800000002", "654321");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        CompoundButton recommend = setUp.findViewById(R.id.id_switch_personalized_recommendation);
        click(recommend);
        await(() -> server.find("users", "2").getBooleanValue("personalizedRecommendationStatus"));
        await(() -> SPUtils.get(setUp, "personalizedRecommendationStatus", false) && recommend.isChecked());

        // The details page reads that setting: the recommendation block must become visible and
        // list two posts.
        SupplyDemandDetailsActivity details = Robolectric.buildActivity(SupplyDemandDetailsActivity.class,
                new Intent().putExtra("supplyId", "101")).setup().get();
        View recommendations = details.findViewById(R.id.id_ll_supply_demand_recommendation);
        await(() -> recommendations.getVisibility() == View.VISIBLE);
        RecyclerView list = details.findViewById(R.id.id_recycler_view_supply);
        await(() -> rows(list) == 2);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        // A 2048-byte file in the cache directory gives the clear something to delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp.findViewById(R.id.id_ll_clear_cache));
        // Clearing asks for confirmation first, and 确定 starts it.
        press(ShadowDialog.getLatestDialog(), "确定");
        // The clearing thread ends with its toast: the test ends no sooner.
        await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void aLoggedInUserGetsAQrCodeOfTheShareAddress() {
        // Logged out, the hint asks for a login instead of saying 扫一扫.
        ShareActivity loggedOut = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("登录生成专属二维码", text(loggedOut, R.id.share_hint_tv));
        login("13800000002", "654321");
        // The share address arrives as shareUrl; logged in, the QR image must be visible and carry
        // a bitmap.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("shareUrl", server.url("/pages/supply/101.html"))).setup().get();
        ImageView code = activity.findViewById(R.id.share_zxing_iv);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals("扫一扫", text(activity, R.id.share_hint_tv));
    }

    @Test
    public void customerServiceShowsTheContactOfEachType() {
        // Each row holds a type extra, the name expected for it and the phone expected for it.
        String[][] types = {{"CUSTOMER_SERVICE", "平台客服", "400-100-2000"}, {"COOPERATE", "商务合作", "400-100-2001"},
                {"THE_SAME", "同款开发", "400-100-2002"}};
        // Waits until the config held by JGApplication carries the first phone, so the pages built
        // below have their data to show.
        await(() -> "400-100-2000".equals(com.tellalin.filament.config.JGApplication.getConfigSystem().getData().getCustomerServicePhone()));
        for (String[] type : types) {
            CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class,
                    new Intent().putExtra("type", type[0])).setup().get();
            assertEquals(type[1], text(activity, R.id.id_tv_name));
            assertEquals(type[2], text(activity, R.id.id_tv_phone));
            // The call button's intent data must end with the phone shown for that type.
            click(activity.findViewById(R.id.id_tv_call));
            assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().endsWith(type[2]));
        }
    }
}
