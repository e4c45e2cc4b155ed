/*
 * Opens a permission dialog showing the server's message, with buttons leading to customer
 * service, membership purchase and, when a share address exists, sharing the item. Each public
 * method picks the message and share details out of one kind of detail bean and hands them to
 * show, which builds the dialog and starts the matching activity from the held Activity.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.content.Intent;

import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.entity.circle.CircleDetailsBean;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.filament.ui.activity.member.OpenMemberActivity;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.view.dialog.ViewPermissionDialog;

/**
 * Shows the server's refusal to let the user see something (ViewPermissionDialog), with the ways
 * on: customer service, sharing the thing, or becoming a member.
 */
public class SetViewPermissionDialogUtils {

    private final Activity activity;

    public SetViewPermissionDialogUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The message comes from the refusal bean; the share title, text and address come from the
     * item itself.
     */
    public void setSupplyDemandDetailsContactInformation(SupplyDemandDetailsBean.DataBean entity, BaseBean baseBean) {
        show(baseBean.getMessage(), entity.getShareTitle(), entity.getShareContent(), entity.getShareUrl());
    }

    public void setOfferViewPermissionDialog(BaseBean baseBean, OfferBean offerBean) {
        show(baseBean.getMessage(), offerBean.getShareTitle(), offerBean.getShareContent(), offerBean.getShareUrl());
    }

    public void setCircleViewPermissionDialog(CircleBean circleBean, CircleDetailsBean circleDetailsBean) {
        show(circleDetailsBean.getMessage(), circleBean.getShareTitle(), circleBean.getShareContent(), circleBean.getShareUrl());
    }

    /**
     * Share details are passed as null, so a business card's dialog never shows the share button.
     */
    public void setBusinessCardViewPermissionDialog(BusinessCardBean businessCardBean, CardDetailBean cardDetailBean) {
        show(cardDetailBean.getMessage(), null, null, null);
    }

    /** Sharing is offered only for what has a share address. */
    private void show(String message, String shareTitle, String shareDesc, String shareUrl) {
        ViewPermissionDialog dialog = new ViewPermissionDialog(activity);
        dialog.setMessage(message);
        // The share button is hidden when the address is null or empty.
        dialog.setBtnShareVisibility(shareUrl != null && !shareUrl.isEmpty());
        dialog.setCallback(new ViewPermissionDialog.Callback() {
            @Override
            public void contactService() {
                // Customer service opens with type "CUSTOMER_SERVICE".
                activity.startActivity(new Intent(activity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
            }

            @Override
            public void share() {
                // The share screen receives the item's title, description and address, with
                // shareType fixed at "1".
                activity.startActivity(new Intent(activity, ShareActivity.class).putExtra("shareTitle", shareTitle)
                        .putExtra("shareDesc", shareDesc).putExtra("shareUrl", shareUrl).putExtra("shareType", "1"));
            }

            @Override
            public void purchaseMember() {
                activity.startActivity(new Intent(activity, OpenMemberActivity.class));
            }
        });
        dialog.show();
    }
}
