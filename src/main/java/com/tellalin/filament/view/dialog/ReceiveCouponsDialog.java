/*
 * Reuses the full-screen dialog with a coupon layout and writes one line per coupon into its text
 * view.
 */
package com.tellalin.filament.view.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.tellalin.filament.R;
import com.tellalin.filament.entity.mine.CouponsListBean;

import java.util.List;

/**
 * Tells the user, full screen, about the coupons they have received.
 */
public class ReceiveCouponsDialog extends OrderConfirmationDialog {

    public ReceiveCouponsDialog(Activity activity) {
        super(activity, R.layout.dialog_layout_receive_coupons);
    }

    public void setCouponsBeanList(List<CouponsListBean.DataBean.ContentBean> list) {
        StringBuilder text = new StringBuilder();
        // Each coupon adds its amount, "元优惠券，有效期至", its validity and a newline. Trim drops the
        // final newline, and an empty list leaves the text empty.
        for (CouponsListBean.DataBean.ContentBean coupon : list) {
            text.append(coupon.getAmountOfMoney()).append("元优惠券，有效期至").append(coupon.getTermOfValidity()).append('\n');
        }
        ((TextView) findViewById(R.id.id_tv_coupons)).setText(text.toString().trim());
    }
}
