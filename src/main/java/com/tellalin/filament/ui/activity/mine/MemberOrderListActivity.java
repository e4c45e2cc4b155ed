/*
 * A plain page that only sets its title, 会员订单 (member orders).
 */
package com.tellalin.filament.ui.activity.mine;

import com.tellalin.filament.base.PlainActivity;

/**
 * 会员订单.
 */
public class MemberOrderListActivity extends PlainActivity {

    @Override
    protected String title() {
        return "会员订单";
    }
}
