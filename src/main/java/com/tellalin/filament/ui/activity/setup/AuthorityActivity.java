/*
 * A plain page that only sets its title, 权限说明 (permission notes).
 */
package com.tellalin.filament.ui.activity.setup;

import com.tellalin.filament.base.PlainActivity;

/**
 * 权限说明.
 */
public class AuthorityActivity extends PlainActivity {

    @Override
    protected String title() {
        return "权限说明";
    }
}
