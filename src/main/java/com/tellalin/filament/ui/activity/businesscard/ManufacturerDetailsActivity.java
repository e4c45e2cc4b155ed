/*
 * Shows one manufacturer's business card from the CardDetailBean passed in the launching intent:
 * avatar, company name, underlined phone, contact, address, main business, a banner of ad pictures
 * and a tab strip over a shared content area. initView reads the extra into `data`, adds two or
 * three tabs depending on whether album pictures and captions exist, fills the product grid for
 * the preselected first tab, then fills the header views. The tab listener switches the area
 * between the two-column picture grid (products or album) and a WebView with the company profile
 * page. Tabs are dispatched by their displayed text, so the titles added in the tab setup methods
 * must match the cases in initListener exactly.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.utils.CallPhoneUtils;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.filament.adapter.businesscard.ManufacturerPictureRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.businesscard.ManufacturerPictureBean;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.ui.activity.other.ImagePreActivity;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 厂家详情
 */
public class ManufacturerDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_iv_manufacturer_head)
    ImageView mIvManufacturerHead;
    @BindView(R.id.id_ll_main_products)
    LinearLayout mLlMainProducts;
    @BindView(R.id.id_ll_manufacturer_share)
    RelativeLayout mLlManufacturerShare;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.id_tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_main_products)
    TextView mTvMainProducts;
    @BindView(R.id.id_banner_view_enterprise_map)
    BannerView mBannerViewEnterpriseMap;
    @BindView(R.id.id_rl_enterprise_map)
    RelativeLayout mRlEnterpriseMap;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;
    @BindView(R.id.webview)
    WebView mClauseWebview;
    /**
     * Holds the intent extra; `data` is its payload, and every later method reads from `data`
     * rather than from this bean.
     */
    CardDetailBean cardDetailBean;
    /**
     * Titles are only appended, so running a tab setup method twice on the same activity would add
     * duplicate tabs.
     */
    List<String> mTitleDatas = new ArrayList<>();
    private ArrayList<TabLayout.Tab> mTabList;
    /**
     * Holds the comma-separated pieces of adPic, each passed to the banner adapter as one page.
     */
    private Object[] split;
    private CardDetailBean.DataBean data;
    private String adPic;

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        // Asks the window to let the layout draw under a translucent status bar before the layout
        // id is returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_manufacturer_details;
    }

    @Override
    protected void initView() {
        // One two-column vertical grid is shared by the products tab and the album tab; only its
        // adapter is swapped.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewProductPic.setLayoutManager(gridLayoutManager);
        // getData() is used without a null check, so the intent must carry this extra with
        // non-null data or the next line throws.
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        data = cardDetailBean.getData();
        // Uses the same both-non-empty test as setEnterprisePicture, so the album tab exists only
        // when it would have content.
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum()) && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setTabLayout();
        } else {
            setTabLayoutWithoutAlbum();
        }
        setView();
    }

    /**
     * 设置tab分类
     */
    private void setTabLayoutWithoutAlbum() {
        // These strings double as switch keys in the tab listener; renaming one here without
        // changing the case there leaves that tab doing nothing.
        mTitleDatas.add("产品");
        mTitleDatas.add("企业简介");
        mTabList = new ArrayList<>();
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Selecting the first tab alone does not fill the grid here, so setProductPicture is
        // called directly afterwards.
        mTabClassification.selectTab(mTabList.get(0));
        setProductPicture();

    }

    /**
     * 设置tab分类
     */
    private void setTabLayout() {
        mTitleDatas.add("产品");
        mTitleDatas.add("企业相册");
        mTitleDatas.add("企业简介");
        mTabList = new ArrayList<>();
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        mTabClassification.selectTab(mTabList.get(0));
        // Same as setTabLayoutWithoutAlbum: the product grid is filled directly for the preselected
        // first tab.
        setProductPicture();

    }

    /**
     * 设置view
     */
    private void setView() {
        // Falls back to the bundled share logo when no avatar URL is given.
        if (StringUtils.isNotEmpty(data.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, data.getAvatarUrl(), mIvManufacturerHead, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvManufacturerHead, 150);
        }
        mTvCorporateName.setText(data.getCompanyName());
        mTvTelephone.setText(data.getPhone());
        // Paint.setFlags replaces all existing flags with underline only, which is why
        // anti-aliasing is turned back on next.
        mTvTelephone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvTelephone.getPaint().setAntiAlias(true);
        if (StringUtils.isNotEmpty(data.getName())) {
            mTvMemberName.setText("联系人：" + data.getName());
            mTvMemberName.setVisibility(View.VISIBLE);
        } else {
            mTvMemberName.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getDistrict())) {
            mTvAddress.setText("地址：" + data.getDistrict());
            mTvAddress.setVisibility(View.VISIBLE);
        } else {
            mTvAddress.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getMainBusiness())) {
            mTvMainProducts.setText(data.getMainBusiness());
            mLlMainProducts.setVisibility(View.VISIBLE);
        } else {
            mLlMainProducts.setVisibility(View.GONE);
        }
        // adPic is a comma-separated list; for example "a.jpg,b.jpg" gives two banner pages, and
        // "," splits to an empty array, which setBannerAdapter treats as no banner.
        adPic = data.getAdPic();
        if (StringUtils.isNotEmpty(adPic)) {
            split = adPic.split(",");
            setBannerAdapter();
        } else {
            mBannerViewEnterpriseMap.setVisibility(View.GONE);
            mRlEnterpriseMap.setVisibility(View.GONE);
        }

    }

    /*Banner适配器*/
    private void setBannerAdapter() {
        try {
            // A zero-length split hides both banner views; any exception from the adapter or
            // banner is only printed, leaving the views as they were.
            if (split.length > 0) {
                ManufacturerBannerAdapter manufacturerBannerAdapter = new ManufacturerBannerAdapter(mActivity, split);
                mBannerViewEnterpriseMap.setScrollDuration(3000, 1000);
                mBannerViewEnterpriseMap.setAdapter(manufacturerBannerAdapter);
                mBannerViewEnterpriseMap.start();
                mBannerViewEnterpriseMap.setVisibility(View.VISIBLE);
                mRlEnterpriseMap.setVisibility(View.VISIBLE);
            } else {
                mBannerViewEnterpriseMap.setVisibility(View.GONE);
                mRlEnterpriseMap.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initListener() {
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection reaches this code; reselecting the current tab does
                // nothing because onTabReselected is empty.
                String text = tab.getText().toString();
                switch (text) {

                    case "产品":
                        setProductPicture();
                        break;
                    case "企业简介":
                        setEnterpriseIntroduction();
                        break;
                    case "企业相册":
                        setEnterprisePicture();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 企业简介
     */
    private void setEnterpriseIntroduction() {
        // Shows the WebView in place of the grid; every selection reapplies all settings, reloads
        // the profile URL and sets a new WebViewClient.
        mRecyclerViewProductPic.setVisibility(View.GONE);
        mClauseWebview.setVisibility(View.VISIBLE);
        WebSettings settings = mClauseWebview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);
        mClauseWebview.setHorizontalScrollBarEnabled(false);
        mClauseWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mClauseWebview.getSettings().setJavaScriptEnabled(true);
        mClauseWebview.getSettings().setSupportZoom(true);
        mClauseWebview.getSettings().setBuiltInZoomControls(true);
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mClauseWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mClauseWebview.setInitialScale(30);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // Only exact hdpi or mdpi match the first two branches; any other density, e.g. 320 dpi,
        // gets CLOSE.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setDefaultTextEncodingName("utf-8");
        mClauseWebview.loadUrl(data.getCompanyProfileDetailsUrl());
        LogUtils.d(data.getCompanyProfileDetailsUrl());
        mClauseWebview.setWebViewClient(new WebViewClient() {
            // tel: links open the dialer with that number instead of loading in the WebView;
            // returning true stops the WebView from handling the link, and every other URL returns
            // false so the WebView loads it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断url是否以tel:开头
                if (url.startsWith("tel:")) {
                    //跳转到打电话界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i(url);
            }
        });

    }

    /**
     * 产品图片
     */
    private void setProductPicture() {
        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        mClauseWebview.setVisibility(View.GONE);
        // Pictures and captions must both be non-empty; otherwise the grid is emptied, so no
        // other tab's pictures stay in it.
        if (StringUtils.isNotEmpty(data.getProductPic()) && StringUtils.isNotEmpty(data.getProductPicIntroduce())) {
            setPictureRecyclerAdapter(data.getProductPic(), data.getProductPicIntroduce());
        } else {
            mRecyclerViewProductPic.setAdapter(null);
        }
    }

    /**
     * 企业相册图片
     */
    private void setEnterprisePicture() {

        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        mClauseWebview.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum()) && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setPictureRecyclerAdapter(data.getEnterpriseAlbum(), data.getEnterpriseAlbumIntroduce());
        } else {
            mRecyclerViewProductPic.setAdapter(null);
        }
    }

    /**
     * 图片适配器
     **/
    private void setPictureRecyclerAdapter(String pic, String introduce) {
        // Pictures and captions are paired by position after splitting on commas: "a.jpg,b.jpg"
        // with "front,back" gives (a.jpg, front) and (b.jpg, back); empty middle pieces such as
        // "a.jpg,,b.jpg" become "" entries.
        List<String> pics = Arrays.asList(pic.split(","));
        List<String> introduces = Arrays.asList(introduce.split(","));
        // Copied into an ArrayList because Bundle.putStringArrayList needs one and Arrays.asList
        // returns a fixed-size list view.
        final ArrayList<String> imageList = new ArrayList<>(pics);
        List<ManufacturerPictureBean> manufacturerPictureBeans = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            ManufacturerPictureBean manufacturerPictureBean = new ManufacturerPictureBean();
            // With fewer captions than pictures, e.g. "a.jpg,b.jpg" and "front", get(1) throws;
            // the catch keeps the loop going, so that item keeps its picture and gets no text set.
            try {
                if (StringUtils.isNotEmpty(pics.get(i))) {
                    manufacturerPictureBean.setPic(pics.get(i));
                } else {
                    manufacturerPictureBean.setPic("");
                }
                if (StringUtils.isNotEmpty(introduces.get(i))) {
                    manufacturerPictureBean.setText(introduces.get(i));
                } else {
                    manufacturerPictureBean.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            manufacturerPictureBeans.add(manufacturerPictureBean);
        }

        ManufacturerPictureRecyclerAdapter manufacturerPictureRecyclerAdapter = new ManufacturerPictureRecyclerAdapter(mActivity, manufacturerPictureBeans);
        mRecyclerViewProductPic.setAdapter(manufacturerPictureRecyclerAdapter);
        // Passes the full picture list and the clicked position to the preview screen; imageList
        // keeps empty entries, so its positions line up with the grid's.
        manufacturerPictureRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            bundle.putStringArrayList("imageList", imageList);
            UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
        });
    }

    @OnClick({R.id.id_ll_manufacturer_share, R.id.id_tv_telephone})
    public void onViewClicked(View view) {
        // Both views reach this method through the binding class's debounced click listeners.
        switch (view.getId()) {
            case R.id.id_ll_manufacturer_share:
                share();
                break;
            case R.id.id_tv_telephone:
                // Dials the same number shown in the underlined phone text.
                CallPhoneUtils.DIALPhone(mActivity, data.getPhone());
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", data.getCompanyName());
        bundle.putString("shareDesc", data.getMainBusiness());
        bundle.putString("shareType", "1");
        bundle.putString("shareUrl", data.getManufacturerDetailsShareUrl());
        // The card id and module type are stored as static state on WXCallBack before
        // ShareActivity opens, and stay there until the next share overwrites them.
        WXCallBack.detailsId = data.getId();
        WXCallBack.moduleType = ClassificationModule.MODULE_MANUFACTOR;
        UiManager.startActivity(ManufacturerDetailsActivity.this, ShareActivity.class, bundle);

    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back image is handled; initTitle registers this activity as its
        // listener.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            default:
                break;
        }

    }
}
