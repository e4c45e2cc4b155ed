/*
 * Shows one news item in a web view and lets the user share it. initView reads the news id, title
 * and description from the launching intent, and initTitle sets up the web view and the title bar.
 * loadData then sends GET /news/getDetail with the news id and the stored user id. When the
 * response code is "000", the returned data string is loaded as the page URL. It relies on
 * initView having run before initData, because the request needs newsId. share() reuses the last
 * parsed response (baseBean) as the share URL, so sharing does nothing until a response has been
 * parsed.
 */
package com.tellalin.filament.ui.activity.information;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 资讯详情
 */

public class InformationDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Filled in by InformationDetailsActivity_ViewBinding from the view with id
     * id_web_view_offer_detail.
     */
    @BindView(R.id.id_web_view_offer_detail)
    MyWebView mShowDetailWv;
    private List<AdvertisementBean> content;

    private ArrayList<String> imageList;
    /**
     * The last parsed detail response, set in onResponse whatever its code; it stays null until
     * then, and share() checks for that.
     */
    private BaseBean baseBean;
    /**
     * newsId, shareTitle and shareDesc come from intent extras under these same key names, which
     * match the keys InformationListActivity puts in its bundle.
     */
    String newsId;
    String shareTitle;
    String shareDesc;
    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        newsId = getIntent().getStringExtra("newsId");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initTitle() {

        // Passing false lets images from the network load with the page instead of being held
        // back.
        mShowDetailWv.getSettings().setBlockNetworkImage(false);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, where this setting exists, it allows http resources inside an
            // https page.
            mShowDetailWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The argument is a percentage, so the page opens at 30 percent scale until the overview
        // and viewport settings below take over.
        mShowDetailWv.setInitialScale(30);
        mShowDetailWv.getSettings().setDisplayZoomControls(true);

        mShowDetailWv.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片

        //设置自适应屏幕，两者合用
        mShowDetailWv.getSettings().setLoadWithOverviewMode(true); //将图片调整到适合webView的大小
        mShowDetailWv.getSettings().setUseWideViewPort(true); //支持viewport

        mShowDetailWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 关闭水平滚动条
        mShowDetailWv.setHorizontalScrollBarEnabled(false);
        mShowDetailWv.getSettings().setJavaScriptEnabled(true);// 设置运行JAVASCRIPT

        mShowDetailWv.getSettings().setSupportZoom(true); // 支持缩放
        mShowDetailWv.getSettings().setBuiltInZoomControls(true); // 显示缩放按钮

        //不使用缓存
        mShowDetailWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 根据分辨率来处理缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The density is matched exactly. For example, 240 dpi (DENSITY_HIGH) gives FAR and 160
        // dpi (DENSITY_MEDIUM) gives MEDIUM. Any other value, such as 320 or 280, falls through to
        // CLOSE.
        int mDensity = metrics.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        //设置编码格式
        mShowDetailWv.getSettings().setDefaultTextEncodingName("utf-8");
        // This activity is both click listener on the title bar: the back image finishes the
        // screen, and the "分享" text calls share() through onClick.
        TitleBuilderView builderView = new TitleBuilderView(this);
        builderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("资讯详情")
                .setRightText("分享")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * 加载资讯详情
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // When no user id is stored, the default "" is sent, so the request always carries a
        // userId parameter.
        String userId = SPUtils.get(JGApplication.context, "userId", "");

        map.put("newsId",newsId);
        map.put("userId",userId);


        // When offline, only a toast is shown and no request is made, so the web view stays empty
        // and baseBean stays null.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            // The header is added only when a token exists; its value is "bearer" followed
            // directly by the token.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", ("bearer" + JGApplication.getAccess_token()));
            }

            GetBuilder builder = getBuilder.url(InterfaceUrl.getInterfaceUrl("/news/getDetail"));
            builder.params(map);

            builder.params(map)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(e.toString());
                            ToastUtil.showShort(mActivity, "评论失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(response);
                            // A code other than "000" still replaces baseBean but loads nothing
                            // into the web view.
                            baseBean = JSON.parseObject(response, BaseBean.class);

                            if ("000".equals(baseBean.getCode())){
                                setWebViewConfig(baseBean.getData());

                            }

                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        // These ids belong to the title bar views that TitleBuilderView wires to this listener.
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                share();
                break;
        }
    }



    /**
     * The parameter is the URL string taken from the response data, not the response object.
     */
    private void setWebViewConfig(String baseBean) {
        mShowDetailWv.loadUrl(baseBean);
    }

    private void share() {
        // Nothing to share before the details have been loaded.
        if (baseBean == null) {
            return;
        }
        // ShareActivity receives the title, the loaded page URL, a tag-free description and share
        // type "1".
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle",shareTitle);
        bundle.putString("shareUrl",baseBean.getData());
        bundle.putString("shareDesc", StringUtils.removeHtmlTags(shareDesc));
        bundle.putString("shareType", "1");
        LogUtils.i(bundle.toString());
        // These static fields carry the news id and module type "1" outside the bundle. They keep
        // their values until something assigns them again.
        WXCallBack.detailsId = newsId;
        WXCallBack.moduleType = "1";
        UiManager.startActivity(InformationDetailsActivity.this, ShareActivity.class, bundle);
    }


}
