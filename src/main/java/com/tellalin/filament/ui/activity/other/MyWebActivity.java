/*
 * Loads the "url" extra into a MyWebView and titles the bar with the "name" extra, reading both
 * straight from the intent. Subclasses such as OfferDetailsActivity reuse this layout and page
 * loading and override initTitle to change the bar.
 */
package com.tellalin.filament.ui.activity.other;

import com.radish.framelibrary.widget.MyWebView;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.view.TitleBuilderView;

/**
 * A web page (extra "url") under a title (extra "name").
 */
public class MyWebActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        ((MyWebView) findView(R.id.id_web_view)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(getIntent().getStringExtra("name"))
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
