/*
 * Shows an offer's web page through MyWebActivity, replacing its title bar with one titled 报价详情
 * that has a share action. Sharing copies the share extras into a Bundle for ShareActivity. It
 * also leaves the offer id and the price module on WXCallBack's static fields.
 */
package com.tellalin.filament.ui.activity.offer;

import android.os.Bundle;

import com.radish.framelibrary.utils.UiManager;
import com.tellalin.filament.R;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.activity.other.MyWebActivity;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;

/**
 * An offer's page (extra "url"), which can be shared (extras "detailsId", "shareTitle",
 * "shareDesc", "shareUrl").
 */
public class OfferDetailsActivity extends MyWebActivity {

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
        // These static fields are shared across the whole process, and each share overwrites the
        // previous values. They therefore describe only the offer shared most recently.
        WXCallBack.detailsId = getIntent().getStringExtra("detailsId");
        WXCallBack.moduleType = ClassificationModule.MODULE_PRICE;
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }
}
