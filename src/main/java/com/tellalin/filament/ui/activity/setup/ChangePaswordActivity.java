/*
 * A plain page that only sets its title, 修改密码 (change password).
 */
package com.tellalin.filament.ui.activity.setup;

import com.tellalin.filament.base.PlainActivity;

/**
 * 修改密码.
 */
public class ChangePaswordActivity extends PlainActivity {

    @Override
    protected String title() {
        return "修改密码";
    }
}
