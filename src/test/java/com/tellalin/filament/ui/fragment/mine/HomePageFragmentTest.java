/*
 * Checks the home tab of MainActivity against seeded server data: each section's list, hiding of
 * empty or refused sections, the login gate on offers, the unread badge, and where each entry
 * point leads. home builds the activity and waits until the business-card list has two rows and
 * the first offer title is not empty, so every test starts from a filled page. started takes the
 * next started intent and returns its class name, so taps made one after another each read their
 * own launch in order.
 */
package com.tellalin.filament.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tellalin.filament.MainActivity;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.filament.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.filament.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.filament.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.filament.ui.activity.circle.MoreCircleListActivity;
import com.tellalin.filament.ui.activity.information.InformationListActivity;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.NoticeActivity;
import com.tellalin.filament.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomePageFragmentTest extends ServerTest {

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        RecyclerView cards = activity.findViewById(R.id.id_recycler_view_home_business_car);
        RecyclerView offers = activity.findViewById(R.id.id_recycler_view_offer);
        // The ticker lays out empty rows until its answer arrives.
        await(() -> cards.getChildCount() == 2 && offers.getChildCount() > 0 && !title(offers, 0, R.id.id_tv_title).isEmpty());
        return activity;
    }

    private static String title(RecyclerView list, int row, int id) {
        // Reads a view inside a child that is already laid out, so row must be below
        // getChildCount, not just below the adapter's count.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String started(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads a different
        // launch; when nothing was started, next is null and the call fails here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void eachSectionIsFilledFromTheServer() {
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_banner_view_home_page).getVisibility());
        // The news strip becomes visible only once its data arrives, so it is awaited.
        await(() -> activity.findViewById(R.id.id_ll_old_express_news).getVisibility() == View.VISIBLE);
        // The notice ticker shows one whole line and moves it sideways.
        RecyclerView ticker = activity.findViewById(R.id.id_tv_old_express_news);
        await(() -> ticker.getChildCount() > 0);
        View notice = ticker.getChildAt(0);
        TextView line = notice.findViewById(R.id.id_tv_title);
        // The row must be at least one line tall and must fit within the ticker's height, so the
        // line is not clipped.
        assertTrue(line.getHeight() >= line.getLineHeight() && notice.getTop() + line.getBottom() <= ticker.getHeight());
        int left = notice.getLeft();
        int top = notice.getTop();
        // The position is captured first; the row must then move left while its top stays the
        // same, so it scrolls sideways only.
        await(() -> notice.getLeft() < left);
        assertEquals(top, notice.getTop());
        assertTrue(titles(activity.findViewById(R.id.id_recycler_view_offer)).contains("12月14日涤纶长丝报价"));
        RecyclerView supply = activity.findViewById(R.id.id_recycler_view_supply);
        RecyclerView demand = activity.findViewById(R.id.id_recycler_view_demand);
        RecyclerView futures = activity.findViewById(R.id.id_recycler_view_economic_data);
        // rows counts adapter items while getChildCount counts laid-out views, and both are
        // awaited because items can exist before their views are bound.
        await(() -> rows(supply) == 3 && rows(demand) == 2 && rows(futures) == 3
                && supply.getChildCount() > 0 && demand.getChildCount() > 0 && futures.getChildCount() > 0);
        assertEquals("【供应】半消光涤纶POY 150D/48F", title(supply, 0, R.id.id_tv_title));
        assertEquals("【采购】求购涤纶DTY 150D", title(demand, 0, R.id.id_tv_title));
        assertEquals("恒丰化纤有限公司", title(activity.findViewById(R.id.id_recycler_view_home_business_car), 0, R.id.id_tv_company_name));
        assertEquals("PTA", title(futures, 0, R.id.id_tv_name));
        TextView time = activity.findViewById(R.id.id_tv_time);
        // The update time starts with its fixed prefix and must be given real width.
        assertTrue(time.getText().toString().startsWith("数据更新于") && time.getWidth() > 0);
        // The video section stays hidden with this data.
        assertEquals(View.GONE, activity.findViewById(R.id.id_ll_video).getVisibility());
    }

    @Test
    public void anEmptySectionIsHidden() {
        // Once every row with supplyType 4 is removed, the purchase section has nothing to list
        // and is hidden, while the supply section stays visible.
        server.table("supplies").removeIf(row -> "4".equals(((com.alibaba.fastjson.JSONObject) row).getString("supplyType")));
        MainActivity activity = home();
        await(() -> activity.findViewById(R.id.id_ll_home_demand).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_ll_home_supply).getVisibility());

        // So is a section whose list the server refuses.
        refuse("/supply/getNewSupplyList");
        MainActivity again = home();
        await(() -> again.findViewById(R.id.id_ll_home_supply).getVisibility() == View.GONE);
    }

    @Test
    public void anOfferOpensOnlyWhenLoggedIn() {
        MainActivity activity = home();
        RecyclerView offers = activity.findViewById(R.id.id_recycler_view_offer);
        click(offers.getChildAt(0));
        // Logged out, tapping an offer shows the login prompt instead of opening it.
        assertEquals("请先登录/注册了再查看信息。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_dialog_content)).getText().toString());

        login("13800000002", "654321");
        click(offers.getChildAt(0));
        // Logged in, the screen is started asynchronously, so it is peeked for before being taken.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the offer's page on the local server as its url extra.
        assertEquals(server.url("/pages/price/301.html"), details.getStringExtra("url"));
    }

    @Test
    public void anEnterpriseOpensItsManufacturerDetails() {
        MainActivity activity = home();
        click(((RecyclerView) activity.findViewById(R.id.id_recycler_view_home_business_car)).getChildAt(0));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManufacturerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The card bean is passed whole as a serializable extra.
        assertEquals("恒丰化纤有限公司", ((CardDetailBean) details.getSerializableExtra("cardDetailBean")).getData().getCompanyName());
    }

    @Test
    public void theBadgeCountsUnreadMessagesAndTheBellOpensThem() {
        login("13800000001", "123456");
        MainActivity activity = home();
        TextView unread = activity.findViewById(R.id.id_tv_unread);
        // The badge is visible only once the unread count arrives, which is 2 for this user.
        await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("2", unread.getText().toString());
        click(activity.findViewById(R.id.id_iv_news));
        assertEquals(NoticeActivity.class.getName(), started(activity));
    }

    @Test
    public void quickEntriesAndMoreLinksStartTheirScreensWhereTheyAreTapped() {
        MainActivity activity = home();
        // Each pair is a tappable view and the screen it must start; the three manufacturer
        // entries share one list screen.
        Object[][] entries = {{R.id.id_ll_information, InformationListActivity.class}, {R.id.id_ll_business_card, BusinessCardListActivity.class},
                {R.id.id_ll_supply, SupplyDemandListActivity.class}, {R.id.id_ll_circle, MoreCircleListActivity.class},
                {R.id.id_ll_home_business_car_more, PowerfulEnterpriseActivity.class}, {R.id.id_ll_customer_service, CustomerServiceActivity.class},
                {R.id.id_ll_filament_manufacturer, ManufactorListActivity.class}, {R.id.id_ll_equipment_accessories, ManufactorListActivity.class},
                {R.id.id_ll_downstream_manufacturers, ManufactorListActivity.class}, {R.id.id_ll_home_supply_more, SupplyDemandListActivity.class}};
        // Each launch is taken straight after its tap, so an entry that starts nothing fails on
        // its own row rather than at a later one.
        for (Object[] entry : entries) {
            tap(activity.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), started(activity));
        }
        ViewPager pager = activity.findViewById(R.id.id_vp_fragment);
        // These entries switch tabs instead of starting screens: offers are page 2 and purchases
        // page 1. The pager goes back to page 0 after each, so every tap is made from the home
        // page.
        int[][] tabs = {{R.id.id_ll_offer, 2}, {R.id.id_ll_home_offer_more, 2}, {R.id.id_ll_demand, 1}, {R.id.id_ll_home_demand_more, 1}};
        for (int[] tab : tabs) {
            tap(activity.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            pager.setCurrentItem(0);
        }
    }
}
