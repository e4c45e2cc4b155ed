/*
 * A plain page that only sets its title, 关于我们 (about us).
 */
package com.tellalin.filament.ui.activity.setup;

import com.tellalin.filament.base.PlainActivity;

/**
 * 关于我们.
 */
public class AboutUsActivity extends PlainActivity {

    @Override
    protected String title() {
        return "关于我们";
    }
}
