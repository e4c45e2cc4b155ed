/*
 * Gives a screen the shared plain layout and a title bar whose text comes from the subclass's
 * title(). The bar's back image finishes the activity, and the other frame hooks do nothing.
 */
package com.tellalin.filament.base;

import com.tellalin.filament.R;
import com.tellalin.filament.view.TitleBuilderView;

/**
 * A screen that the app opens but whose content is not part of it: the title bar with its title
 * and the way back.
 */
public abstract class PlainActivity extends MyBaseActivity {

    /**
     * Read by initTitle to label the bar.
     */
    protected abstract String title();

    @Override
    protected int initLayout() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(title())
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
