/*
 * A plain page that only sets its title, 我的优惠券 (my coupons).
 */
package com.tellalin.filament.ui.activity.mine;

import com.tellalin.filament.base.PlainActivity;

/**
 * 我的优惠券.
 */
public class CouponsListActivity extends PlainActivity {

    @Override
    protected String title() {
        return "我的优惠券";
    }
}
