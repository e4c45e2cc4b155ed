/*
 * Chooses an action from the advertisement's link type and uses linkValue as that action's
 * argument. The card case is the only one that goes to the network. openCard posts to
 * "/card/getDetail" and opens BusinessCardDetailsActivity with the returned card when the code is
 * "000"; otherwise it toasts the server's message. Link types that are not listed do nothing.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.filament.ui.activity.other.MyWebActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * What a tap on an advertisement does, by its link type (ClassificationModule): call its number,
 * open a user's business card, or open its page.
 */
public class AdClickUitls {

    public static void onClick(Activity activity, AdvertisementBean bean) {
        switch (bean.getLinkType()) {
            case ClassificationModule.CALL:
                CallPhoneUtils.DIALPhone(activity, bean.getLinkValue());
                break;
            case ClassificationModule.TURN_2_CARD:
                openCard(activity, bean.getLinkValue());
                break;
            case ClassificationModule.OUT_LINK:
            // Both link types open the in-app web screen, with the ad title passed as "name" and
            // linkValue passed as "url".
            case ClassificationModule.BUSINESS_DETAILS:
                activity.startActivity(new Intent(activity, MyWebActivity.class)
                        .putExtra("name", bean.getTitle()).putExtra("url", bean.getLinkValue()));
                break;
            // Any other link type is ignored without feedback.
            default:
                break;
        }
    }

    /**
     * userId is linkValue unchanged; it is sent with the request and passed on to the card screen.
     */
    private static void openCard(Activity activity, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // A form POST with userId, carrying the token header only when a token is held.
        builder.url(InterfaceUrl.getInterfaceUrl("/card/getDetail")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged, so the tap shows nothing.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                if ("000".equals(cardDetailBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    // The fetched card goes to the next screen as a Serializable, together with
                    // the id it was fetched for.
                    bundle.putSerializable("cardDetailBean", cardDetailBean);
                    UiManager.startActivity(activity, BusinessCardDetailsActivity.class, bundle);
                } else {
                    // A reply whose code is not "000" shows the server's message as a short toast.
                    ToastUtil.showShort(activity, cardDetailBean.getMessage());
                }
            }
        });
    }
}
