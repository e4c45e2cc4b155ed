/*
 * Shows one contact's name, phone and picture, taken from the app-wide ConfigSystem data, with a
 * button that opens the dialer. initBundle reads the intent's "type" extra once and picks the
 * title and the three values from it. initView, initTitle and initListener then read the fields it
 * filled, so initBundle must run before them.
 */
package com.tellalin.filament.ui.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.ConfigSystem;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.view.TitleBuilderView;

/**
 * A contact from the system configuration, chosen by the extra "type": CUSTOMER_SERVICE (customer
 * service), COOPERATE (business cooperation) or THE_SAME (same-style development); the number can
 * be called.
 */
public class CustomerServiceActivity extends MyBaseActivity {

    /**
     * Filled only in initBundle. The title feeds the title bar, and the phone feeds both the label
     * and the dial button.
     */
    private String title;
    private String name;
    private String phone;
    private String picture;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initBundle() {
        ConfigSystem.DataBean data = JGApplication.getConfigSystem().getData();
        String type = getIntent().getStringExtra("type");
        // The comparisons start from the constant, so a missing or null type falls to the else
        // branch. For example, an intent with no extra gives 联系客服 and the customer-service name,
        // phone and picture.
        if ("COOPERATE".equals(type)) {
            title = "商务合作";
            name = data.getJoinUsName();
            phone = data.getJoinUsPhone();
            picture = data.getJoinUsPic();
        } else if ("THE_SAME".equals(type)) {
            title = "同款开发";
            name = data.getSameDevelopName();
            phone = data.getSameDevelopPhone();
            picture = data.getSameDevelopPic();
        } else {
            title = "联系客服";
            name = data.getCustomerServiceName();
            phone = data.getCustomerServicePhone();
            picture = data.getCustomerServicePic();
        }
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.id_tv_name)).setText(name);
        ((TextView) findView(R.id.id_tv_phone)).setText(phone);
        ImageLoaderManager.loadImage(mActivity, picture, (ImageView) findView(R.id.id_iv_picture));
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(title)
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Uses the phone chosen in initBundle, so the number dialled always matches the number
        // shown.
        findView(R.id.id_tv_call).setOnClickListener(v -> CallPhoneUtils.DIALPhone(mActivity, phone));
    }
}
