package com.tellalin.filament.ui.activity.offer;

import android.os.Bundle;

import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.MyWebView;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;

/**
 * An offer's page (extra "url"), which can be shared (extras "detailsId", "shareTitle",
 * "shareDesc", "shareUrl").
 */
public class OfferDetailsActivity extends MyBaseActivity {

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
                .setMiddleTitleText("报价详情")
                .setRightText("分享")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> share());
    }

    private void share() {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", getIntent().getStringExtra("shareTitle"));
        bundle.putString("shareDesc", getIntent().getStringExtra("shareDesc"));
        bundle.putString("shareUrl", getIntent().getStringExtra("shareUrl"));
        WXCallBack.detailsId = getIntent().getStringExtra("detailsId");
        WXCallBack.moduleType = ClassificationModule.MODULE_PRICE;
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
