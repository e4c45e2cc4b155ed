/*
 * Tests the supply/demand detail page. It checks fields filled from the server, collecting and
 * uncollecting, and filing a report. It also checks the contact refusal for a non-member, the
 * contact shown to the owner and the owner deleting a post. The static open helper builds the page
 * for a supplyId and waits for its title, so every test starts from a loaded page; other tests in
 * this package can call it too.
 */
package com.tellalin.filament.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.filament.R;
import com.tellalin.filament.ServerTest;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SupplyDemandDetailsActivityTest extends ServerTest {

    /**
     * Waits on the title text because it is filled only once the detail response has been applied;
     * checks made earlier would see empty views.
     */
    static SupplyDemandDetailsActivity open(String supplyId) {
        SupplyDemandDetailsActivity activity = Robolectric.buildActivity(SupplyDemandDetailsActivity.class,
                new Intent().putExtra("supplyId", supplyId)).setup().get();
        await(() -> ((TextView) activity.findViewById(R.id.id_tv_details_title)).getText().length() > 0);
        return activity;
    }

    @Test
    public void detailsAreFilledFromTheServer() {
        SupplyDemandDetailsActivity activity = open("201");
        assertEquals("【采购】求购涤纶DTY 150D", text(activity, R.id.id_tv_details_title));
        assertEquals("数量：30吨", text(activity, R.id.id_tv_detail_num));
        assertEquals("采购地址：江苏省/苏州市/吴江区", text(activity, R.id.id_tv_address));
        assertEquals("公司名称：锦程贸易公司", text(activity, R.id.id_tv_corporate_name));
        // With no login, the owner's edit bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
    }

    @Test
    public void collectTogglesOnTheServerAndTheReportIsStored() {
        login("13800000002", "654321");
        SupplyDemandDetailsActivity activity = open("101");
        // The first tap collects at once; the second asks first, and 取消收藏 must empty the collects
        // table.
        click(activity.findViewById(R.id.id_ll_detail_collect));
        await(() -> server.rows("collects", row -> "101".equals(row.getString("targetId"))).size() == 1);

        click(activity.findViewById(R.id.id_ll_detail_collect));
        press(ShadowDialog.getLatestDialog(), "取消收藏");
        await(() -> server.rows("collects", row -> true).isEmpty());

        click(activity.findViewById(R.id.id_ll_detail_report));
        Intent report = shadowOf(activity).getNextStartedActivity();
        SupplyDemandReportActivity reportActivity = Robolectric.buildActivity(SupplyDemandReportActivity.class, report).setup().get();
        ListView reasons = reportActivity.findViewById(R.id.id_list_view_report);
        // The reasons are filled in after setup, so the list waits for at least two children; item
        // 1 must be the one stored as 广告营销.
        await(() -> reasons.getChildCount() > 1);
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        ((EditText) reportActivity.findViewById(R.id.circle_release_content_et)).setText("价格与实际不符");
        click(reportActivity.findViewById(R.id.id_btn_confirm_submission));
        await(reportActivity::isFinishing);
        JSONObject complaint = server.rows("complaints", row -> "101".equals(row.getString("supplyId"))).get(0);
        assertEquals("价格与实际不符", complaint.getString("content"));
        assertEquals("广告营销", complaint.getString("reportType"));
    }

    @Test
    public void contactIsRefusedWithoutMembershipAndShownToTheOwner() {
        login("13800000002", "654321");
        SupplyDemandDetailsActivity activity = open("101");
        click(activity.findViewById(R.id.id_iv_shelter_contact));
        // The second account has no membership, so the contact tap brings up a refusal dialog
        // instead of the contact row.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_message) != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        TextView message = refusal.findViewById(R.id.id_tv_message);
        assertEquals("开通供需会员后可查看联系方式", message.getText().toString());
        // getLineCount stays 0 until the text is laid out, so the test waits for it before
        // requiring the message to fit on one line.
        await(() -> message.getLineCount() > 0);
        assertEquals(1, message.getLineCount());
        assertEquals(View.GONE, activity.findViewById(R.id.id_ll_contact).getVisibility());
        tap(refusal.findViewById(R.id.id_btn_contact_service));
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.id_iv_shelter_contact));
        // A second tap must raise a new dialog, not show the old one again, so the close button is
        // checked on a fresh instance.
        await(() -> ShadowDialog.getLatestDialog() != refusal && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.id_tv_close));
        assertFalse(again.isShowing());

        // On post 201, which this account owns, the same tap shows the contact row with the
        // owner's phone.
        SupplyDemandDetailsActivity mine = open("201");
        click(mine.findViewById(R.id.id_iv_shelter_contact));
        await(() -> mine.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13800000002", text(mine, R.id.id_tv_contact_information));
    }

    @Test
    public void theOwnerDeletesThePost() {
        // The first account owns 102, so its edit bar is visible and the close bar offers
        // deletion.
        login("13800000001", "123456");
        SupplyDemandDetailsActivity activity = open("102");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        tap(activity.findViewById(R.id.id_ll_supply_demand_close));
        press(ShadowDialog.getLatestDialog(), "马上删除");
        await(activity::isFinishing);
        // Deleting sets the stored status of 102 to 99 rather than removing the row, and no row
        // for 102 keeps status 1.
        assertEquals(99, server.find("supplies", "102").getIntValue("status"));
        assertTrue(server.rows("supplies", row -> "102".equals(row.getString("id")) && row.getIntValue("status") == 1).isEmpty());
    }
}
