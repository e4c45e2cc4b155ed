/*
 * A plain page that only sets its title, 注销账号 (cancel account).
 */
package com.tellalin.filament.ui.activity.setup;

import com.tellalin.filament.base.PlainActivity;

/**
 * 注销账号.
 */
public class CancellationActivity extends PlainActivity {

    @Override
    protected String title() {
        return "注销账号";
    }
}
