/*
 * A plain screen titled "我的视频", with nothing beyond PlainActivity but its title.
 */
package com.tellalin.filament.video.activity;

import com.tellalin.filament.base.PlainActivity;

/**
 * 我的视频.
 */
public class MyVideoActivity extends PlainActivity {

    @Override
    protected String title() {
        return "我的视频";
    }
}
