/*
 * A plain screen whose only behaviour is the title it hands to its base class.
 */
package com.tellalin.filament.video.activity;

import com.tellalin.filament.base.PlainActivity;

/**
 * 视频资讯.
 */
public class VideoInformationActivity extends PlainActivity {

    @Override
    protected String title() {
        return "视频资讯";
    }
}
