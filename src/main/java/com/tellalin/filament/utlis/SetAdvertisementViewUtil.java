/*
 * Sizes a BannerView to a fixed width-to-height ratio of the screen width, then fills it with the
 * ads the server lists for a position. Ads load asynchronously; only a "000" answer changes the
 * banner, hiding it when the list is empty. Otherwise each ad's picture becomes a slide, a tap
 * hands that ad to AdClickUitls, and auto-play starts only when there is more than one slide.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.ScreenUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.advertisement.AdvertisementListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The advertisement banner of a screen: its width to height ratio is given, its ads come from its
 * position; hidden when there are none, and a tap does what the ad says (AdClickUitls).
 */
public class SetAdvertisementViewUtil {

    private final Activity activity;
    private final BannerView bannerView;

    /**
     * Height is the screen width times heightRatio divided by widthRatio, multiplied first so
     * integer division loses less. For example, a 1080 px width at 16:9 gives 1080 * 9 / 16 = 607.
     * A widthRatio of 0 throws ArithmeticException.
     */
    public SetAdvertisementViewUtil(Activity activity, BannerView bannerView, int widthRatio, int heightRatio) {
        this.activity = activity;
        this.bannerView = bannerView;
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.height = ScreenUtil.getDisplayWidth(activity) * heightRatio / widthRatio;
        bannerView.setLayoutParams(params);
    }

    /**
     * Only page 0 is requested, so at most `size` ads are shown.
     */
    public void loadSupplyDemandAdvertisement(String position, String size) {
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position);
        map.put("size", size);
        map.put("page", "0");
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/ad/getList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("广告" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                AdvertisementListBean bean = JSON.parseObject(response, AdvertisementListBean.class);
                // On a rejected answer the banner keeps whatever visibility and slides it already
                // had.
                if (!"000".equals(bean.getCode())) {
                    return;
                }
                List<AdvertisementBean> ads = bean.getData().getContent();
                if (ads == null || ads.isEmpty()) {
                    bannerView.setVisibility(View.GONE);
                    return;
                }
                // The picture array keeps the ads' order, so the index the banner reports on a
                // click matches `ads.get(index)`.
                Object[] pictures = new Object[ads.size()];
                for (int i = 0; i < ads.size(); i++) {
                    pictures[i] = ads.get(i).getPic();
                }
                bannerView.setAdapter(new ManufacturerBannerAdapter(activity, pictures));
                bannerView.setOnItemClickListener((view, index) -> AdClickUitls.onClick(activity, ads.get(index)));
                bannerView.setVisibility(View.VISIBLE);
                // A single ad is shown still.
                if (ads.size() > 1) {
                    bannerView.start();
                }
            }
        });
    }
}
