/*
 * Builds the home screen as a fragment: a banner carousel the user can dismiss, a scrolling notice
 * strip, sections for offers, supply posts, demand posts, business cards and economic data, and a
 * set of shortcut tiles. initView gives each RecyclerView its layout manager. initData binds
 * adapters to list fields that live as long as the fragment. loadData runs from onResume and from
 * pull-to-refresh and fires independent GET requests; each callback parses JSON with fastjson,
 * acts only on code "000", refills its list in place, notifies the adapter, toggles its section
 * and reports to the refresh layout. A dismissed banner is remembered through
 * SharedPreferencesHelper under the keyPosition and keyTime fields. Tile clicks open activities,
 * except offers and demand, which post an EventBus event.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.radish.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.filament.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.filament.adapter.economic.EconomicDataRecyclerAdapter;
import com.tellalin.filament.adapter.mine.HomeNoticeNewsRecyclerAdapter;
import com.tellalin.filament.adapter.offer.HomeOfferRecyclerAdapter;
import com.tellalin.filament.adapter.supply.HomeSupplyRecyclerAdapter;
import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.advertisement.AdvertisementListBean;
import com.tellalin.filament.entity.advertisement.NoticeBean;
import com.tellalin.filament.entity.advertisement.NoticeListBean;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.filament.entity.economic.EconomicDataBean;
import com.tellalin.filament.entity.economic.EconomicDataBeanList;
import com.tellalin.filament.entity.notice.UserReadStatusBean;
import com.tellalin.filament.entity.offer.LikeOfferBean;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.filament.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.filament.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.filament.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.filament.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.filament.ui.activity.circle.MoreCircleListActivity;
import com.tellalin.filament.ui.activity.information.InformationListActivity;
import com.tellalin.filament.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.filament.ui.activity.mine.NoticeActivity;
import com.tellalin.filament.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.filament.utlis.AdClickUitls;
import com.tellalin.filament.utlis.CallPhoneUtils;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.utlis.SharedPreferencesHelper;
import com.tellalin.filament.video.activity.VideoInformationActivity;
import com.tellalin.filament.view.AutoPollRecyclerView;
import com.tellalin.filament.view.WrapContentLinearLayoutManager;
import com.tellalin.filament.view.dialog.NoticeNewsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends BaseFragment {
    @BindView(R.id.id_banner_view_home_page)
    BannerView mBannerViewHomePage;
    @BindView(R.id.id_smart_refresh_layout_home_page)
    SmartRefreshLayout mSmartRefreshLayoutHomePage;
    @BindView(R.id.id_iv_horn)
    ImageView mIvHorn;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mAutoPollRecyclerView;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_recycler_view_demand)
    RecyclerView mRecyclerViewDemand;
    @BindView(R.id.id_ll_home_demand)
    LinearLayout mLlHomeDemand;
    @BindView(R.id.id_ll_home_business_car)
    LinearLayout mLlHomeBusinessCar;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.id_tv_unread)
    TextView mTvUnread;
    @BindView(R.id.id_ll_economic_data)
    RelativeLayout mLlEconomicData;
    /**
     * Ads from the last successful banner response. setHomePageAdvertisement builds the image list
     * from it in the same order, so a banner position is also an index into this list.
     */
    private List<AdvertisementBean> content;
    /**
     * SharedPreferences keys for the banner's dismissed flag and dismissal time.
     * homePageAdvertisement assigns them, and the close dialog set up in switchVersionView writes
     * under them.
     */
    private String keyPosition;
    private String keyTime;
    /**
     * Adapter for the sideways economic data strip. getEconomicData creates it through
     * setEconomicDataRecyclerAdapter if a response arrives while it is still null.
     */
    private EconomicDataRecyclerAdapter economicDataRecyclerAdapter;
    //经济数据
    @BindView(R.id.id_recycler_view_economic_data)
    RecyclerView mRecyclerViewEconomicData;
    @BindView(R.id.id_recycler_view_home_business_car)
    RecyclerView mRecyclerViewHomeBusinessCard;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_recycler_view_offer)
    AutoPollRecyclerView mRecyclerViewOffer;
    @BindView(R.id.id_ll_home_offer)
    LinearLayout mLlHomeOffer;
    @BindView(R.id.id_ll_home_supply)
    LinearLayout mLlHomeSupply;

    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Results of the two business-card requests, kept apart so each response replaces only its own
     * part. setListBusinessCar joins them into businessCardBeanList with the top manufacturers
     * first.
     */
    List<BusinessCardBean> businessCardBeansTopManufactor = new ArrayList<>();
    List<BusinessCardBean> businessCardBeansRecommend = new ArrayList<>();

    /**
     * Rows of the offer section. getOfferList fills it, and offer clicks read it through
     * getOfferDetails. Updates clear and refill this same object, which is the list handed to the
     * offer adapter, before notifyDataSetChanged runs.
     */
    private List<OfferBean> offerList = new ArrayList<>();

    ArrayList<String> imageList;
    /**
     * Merged card list shown by the grid and read by card clicks.
     * setHomeBusinessCardRecyclerAdapter puts a new empty list here each time it runs, so after
     * that call the new adapter and this field share one list.
     */
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    /**
     * Rows of the demand and supply sections. Both sections use HomeSupplyRecyclerAdapter and are
     * loaded from the same endpoint; only the supplyType value differs, 4 for demand and 2 for
     * supply.
     */
    private List<SupplyDemandBean> demandBeanList = new ArrayList<>();
    private List<SupplyDemandBean> supplyBeanList = new ArrayList<>();
    private HomeOfferRecyclerAdapter offerRecyclerAdapter;
    private HomeSupplyRecyclerAdapter supplyRecyclerAdapter;
    private HomeSupplyRecyclerAdapter demandRecyclerAdapter;
    private int page = 0; // 当前页
    private String keyWord = "";
    private List<EconomicDataBean> economicDataBeanList = new ArrayList<>();
    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;
    private ShowCommentPopupWindows mShowCommentPopupWindow;


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_home_page;
    }

    /**
     * Sets only layout managers and dividers. Adapters are attached later in initData, and rows
     * come from loadData, so every list here starts empty.
     */
    @Override
    protected void initView() {
        //经济数据 RecyclerView
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        // The economic data strip scrolls sideways, so its divider is horizontal to match.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewEconomicData.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.HORIZONTAL));
        mRecyclerViewEconomicData.setLayoutManager(linearLayoutManager);

        //商家名片RecyclerView
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // Cards sit in a two-column vertical grid, and positions run row by row: position 3 is the
        // right-hand card of the second row. Card clicks pass that position straight into
        // businessCardBeanList.
        mRecyclerViewHomeBusinessCard.setLayoutManager(layoutManager);

        //报价RecyclerView
        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // The offer list is an AutoPollRecyclerView. It gets a vertical layout here, but
        // getOfferList calls start() on it only after a load returns at least one offer.
        mRecyclerViewOffer.setLayoutManager(layoutManager2);
        mRecyclerViewOffer.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));


        //需求RecyclerView
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewDemand.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewDemand.setLayoutManager(linearLayoutManager2);

        //供应RecyclerView
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mActivity);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupply.setLayoutManager(linearLayoutManager3);

        // Runs last because it needs mLlVideo and the banner view already configured.
        switchVersionView();
    }

    /**
     * 切换组件
     */
    private void switchVersionView() {
        // The video tile is shown only when the system config loaded into JGApplication enables
        // the video module. The config is read again whenever initView runs.
        if (JGApplication.getConfigSystem().getData().getVideoModule()) {
            mLlVideo.setVisibility(View.VISIBLE);
        } else {
            mLlVideo.setVisibility(View.GONE);
        }
        // Makes the banner's close button visible here. homePageAdvertisement sets it again from
        // the ad-block switch, so whichever of the two runs later decides what the user sees.
        mBannerViewHomePage.seClosetVisibility(View.VISIBLE);
        mBannerViewHomePage.setOnCloseClickListener(v -> {
            GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
            generalDialog.setContentTxt("是否关闭广告。");
            generalDialog.setYesTxt("确定");
            generalDialog.setCureTxt("取消");
            // On confirm, stores the dismissed flag together with the current time.
            // homePageAdvertisement later compares that time with now to decide when the banner
            // may come back.
            generalDialog.setOnSureButtonClickListener(dialog -> {
                dialog.dismiss();
                SharedPreferencesHelper.saveBannerView(keyPosition, true);
                SharedPreferencesHelper.saveBannerViewTime(keyTime, System.currentTimeMillis());
                // Hides the banner at once, without waiting for the next load.
                mBannerViewHomePage.setVisibility(View.GONE);
            });
            generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
            generalDialog.show();
        });
    }

    /**
     * Starts the banner load first, then attaches adapters to the still-empty lists, so each
     * RecyclerView has an adapter before any response can arrive. The section rows themselves are
     * fetched by loadData.
     */
    @Override
    protected void initData() {
        //首页广告
        homePageAdvertisement();
        //报价
        setOfferRecyclerAdapter();
        //供应
        setSupplyRecyclerAdapter();
        //需求
        setDemandRecyclerAdapter();
        //商家名片
        setHomeBusinessCardRecyclerAdapter();
        //经济数据
        setEconomicDataRecyclerAdapter();

    }

    /**
     * Builds a fresh adapter over a new empty list each time it runs. getEconomicData calls it
     * only when no adapter exists yet, and then fills that list in place.
     */
    private void setEconomicDataRecyclerAdapter() {
        // The field is never null after its initializer, so this swaps in a new empty list on
        // every call.
        if (economicDataBeanList != null) {
            economicDataBeanList = new ArrayList<>();
        }
        economicDataRecyclerAdapter = new EconomicDataRecyclerAdapter(mActivity, economicDataBeanList);
        mRecyclerViewEconomicData.setAdapter(economicDataRecyclerAdapter);
    }


    /**
     * 首页轮播图
     */
    private void homePageAdvertisement() {
        //广告关闭按钮是否展示
        if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {
            // The close button follows the ad-block switch from the system config. When the switch
            // is off the user cannot dismiss the banner, so the dismissal check below only matters
            // for a flag saved earlier.
            mBannerViewHomePage.seClosetVisibility(View.VISIBLE);
        } else {
            mBannerViewHomePage.seClosetVisibility(View.GONE);
        }

        // These keys carry the same 7 that the request below sends as position and that
        // setNoticeList sends as annPosition.
        keyPosition = "7Position";
        keyTime = "7Time";
        // A stored dismissal makes the elapsed time decide whether the banner stays hidden.
        // Without one, the banner is shown and loaded normally.
        boolean bannerView = SharedPreferencesHelper.getBannerView(keyPosition);
        if (bannerView) {
            long bannerViewTime = SharedPreferencesHelper.getBannerViewTime(keyTime);
            long nowTime = System.currentTimeMillis();
            long timesTamp = nowTime - bannerViewTime;
            // Converts elapsed milliseconds into days, fractions included. For example, 86,400,000
            // ms gives v = 1.0. If getAdBlockDays() returns 0, the limit becomes 3, so the banner
            // stays hidden until more than 3 days pass; 3.5 days is enough, but exactly 3.0 is
            // not.
            float v = timesTamp / 1000.0F / 60.0F / 60.0F / 24.0F;
            int value = JGApplication.getConfigSystem().getData().getAdBlockDays();
            // 关闭后未超过屏蔽天数（未配置时为3天）则不展示
            if (!(v > (value == 0 ? 3 : value))) {
                // Returning here skips the network request entirely, so a hidden banner costs no
                // traffic.
                mBannerViewHomePage.setVisibility(View.GONE);
                return;
            } else {
                // Once the period has passed, the flag is cleared so later loads take the
                // not-dismissed path. The banner's visibility is then left to the response handler
                // below.
                SharedPreferencesHelper.saveBannerView(keyPosition, false);
            }
        } else {
            // Shows the banner before the response arrives. The handler hides it again if the
            // server returns no ads.
            mBannerViewHomePage.setVisibility(View.VISIBLE);
        }

        // Asks for page 0 holding up to 10 ads for position 7. All values go out as strings
        // because params takes a String map.
        HashMap<String, String> map = new HashMap<>();
        map.put("position", "7");
        map.put("size", "10");
        map.put("page", "0");

        // With no network, a toast explains why and the request is skipped. The toast is wrapped
        // in try/catch so a failure to show it only prints a stack trace.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        final GetBuilder okHttpUtils = OkHttpUtils.get();
        // The Authorization header is added only when a token is stored, so the request still goes
        // out when no user is logged in.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            okHttpUtils.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        okHttpUtils.url(InterfaceUrl.getInterfaceUrl("/ad/getList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged. The banner keeps whatever visibility it already had.
                LogUtils.i("首页广告" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("首页广告" + response);
                AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
                // Any code other than "000" leaves content and the banner unchanged.
                if ("000".equals(advertisementListBean.getCode())) {
                    // content is replaced before the images are built because banner clicks index
                    // into it. An empty or null list hides the banner instead.
                    content = advertisementListBean.getData().getContent();
                    if (content != null && content.size() > 0) {
                        setHomePageAdvertisement();
                        mBannerViewHomePage.setVisibility(View.VISIBLE);
                    } else {
                        mBannerViewHomePage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 首页广告部分
     */
    private void setHomePageAdvertisement() {
        // Copies each ad's picture URL in list order, so image i and content.get(i) always
        // describe the same ad.
        imageList = new ArrayList<>();
        for (AdvertisementBean bean : content) {
            imageList.add(bean.getPic());
        }
        setBannerAdapter(imageList);
    }

    /**
     * 轮播图
     *
     * @param list 轮播图展示数据集合
     */
    private void setBannerAdapter(ArrayList<String> list) {
        // Any exception while building the banner is printed and swallowed, which leaves the
        // banner without the new adapter.
        try {
            ManufacturerBannerAdapter customerBanner = new ManufacturerBannerAdapter(mActivity, list.toArray());
            mBannerViewHomePage.setScrollDuration(3000, 1000);
            mBannerViewHomePage.setAdapter(customerBanner);
            mBannerViewHomePage.setOnItemClickListener((bannerView, position) -> {
                setOnItemClickListener(position);

            });
            // Auto-scrolling starts only when there are two or more images; a single ad stays
            // still.
            if (list.size() > 1) {
                mBannerViewHomePage.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播图点击监听
     *
     * @param position
     */
    private void setOnItemClickListener(int position) {
        // Rapid repeat taps are dropped before the ad is opened.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The banner position is used directly as an index into content. This relies on positions
        // being 0-based within the image list built from content.
        AdvertisementBean advertisementBean = content.get(position);
        AdClickUitls.onClick(mActivity, advertisementBean);

    }

    /**
     * 报价
     */
    private void setOfferRecyclerAdapter() {
        offerRecyclerAdapter = new HomeOfferRecyclerAdapter(mActivity, offerList);
        mRecyclerViewOffer.setAdapter(offerRecyclerAdapter);
        offerRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Opening an offer requires login. When againJudgeLogin returns false, the click ends
            // here, before the double-click guard runs.
            boolean b = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。");
            if (!b) return;
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The modulo maps the auto-scrolling list's position back onto offerList. For example,
            // with 5 offers, position 12 gives index 2.
            int i = position % offerList.size();
            getOfferDetails(i);
        });
    }


    /**
     * 供应
     */
    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new HomeSupplyRecyclerAdapter(mActivity, supplyBeanList);
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The row's id goes out as text under supplyId. Demand rows use the same key and the
            // same detail screen.
            bundle.putString("supplyId", "" + supplyBeanList.get(position).getId());
            UiManager.startActivity(mActivity, SupplyDemandDetailsActivity.class, bundle);
        });
    }

    /**
     * 需求
     */
    private void setDemandRecyclerAdapter() {
        demandRecyclerAdapter = new HomeSupplyRecyclerAdapter(mActivity, demandBeanList);
        mRecyclerViewDemand.setAdapter(demandRecyclerAdapter);
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", "" + demandBeanList.get(position).getId());
            UiManager.startActivity(mActivity, SupplyDemandDetailsActivity.class, bundle);
        });
    }

    /**
     * 商家名片
     */
    private void setHomeBusinessCardRecyclerAdapter() {
        if (businessCardBeanList != null) {
            businessCardBeanList = new ArrayList<>();
        }
        // Attaches an adapter over the new empty list. A tap passes its grid position to
        // getBusinessCardDetails, which reads the same businessCardBeanList.
        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);
        homeBusinessCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            getBusinessCardDetails(position);
        });
    }

    /**
     * 获取名片详情
     *
     * @param position
     */
    private void getBusinessCardDetails(int position) {
        // The tapped card's userId is the only request parameter, so the detail screen gets data
        // fetched fresh rather than taken from the list item.
        String userId = businessCardBeanList.get(position).getUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                // Only a "000" response opens the detail screen, with the whole parsed bean passed
                // as a Serializable extra. Other codes and request errors leave the user on the
                // home page.
                if ("000".equals(cardDetailBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cardDetailBean", cardDetailBean);
                    UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                }
            }
        });


    }


    /**
     * 报价详情
     *
     * @param position
     */
    private void getOfferDetails(int position) {
        // offerBean is taken before the request and used by both branches when the response
        // arrives, as the list may have been reloaded by then.
        OfferBean offerBean = offerList.get(position);
        // The offer id becomes the priceId parameter as text.
        String offerId = "" + offerBean.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("priceId", offerId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        final GetBuilder okHttpUtils = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            okHttpUtils.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        okHttpUtils.url(InterfaceUrl.getInterfaceUrl("/price/getDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // On "000", data holds the URL that OfferDetailsActivity opens. The id and
                        // share fields come from the offer captured before the request, each
                        // turned into text by concatenation.
                        if ("000".equals(baseBean.getCode())) { //访问权限的判断
                            Bundle bundle = new Bundle();
                            bundle.putString("url", baseBean.getData());
                            bundle.putString("detailsId", "" + offerBean.getId());
                            bundle.putString("shareDesc", "" + offerBean.getShareContent());
                            bundle.putString("shareTitle", "" + offerBean.getShareTitle());
                            bundle.putString("shareUrl", "" + offerBean.getShareUrl());

                            UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                        } else {
                            // Any other code is passed, together with the tapped offer, to
                            // setOfferViewPermissionDialog instead of opening details.
                            new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean, offerBean);
                        }
                    }
                });
    }

    /**
     * 设置控件的监听事件
     */
    @Override
    protected void initListener() {
        // Pull-to-refresh runs the same loadData as onResume, so both paths reload every section.
        mSmartRefreshLayoutHomePage.setOnRefreshListener(refreshlayout -> {
            loadData();
        });

        // Only pull-down refresh is enabled; each section holds one fixed-size response, not
        // pages.
        mSmartRefreshLayoutHomePage.setEnableLoadMore(false); // 禁用上拉加载功能
    }

    /**
     * 数据重置
     */
    private void loadData() {
        // Each loader below sends its request asynchronously and returns at once. The callbacks
        // can finish in any order, and each one updates only its own section.
        page = 0;
        //公告列表
        setNoticeList();
        refresh = true;
        //最新报价
        getOfferList();
        //实力企业
        getBusinessCardList();
        //经济数据
        getEconomicData();
        //供应
        getSupplyList();
        //需求
        getDemandList();
    }

    /**
     * 供应列表
     */
    private void getSupplyList() {
        // supplyType 2 selects supply posts from the same endpoint that getDemandList calls with
        // 4. The supply tile in onClick passes the same 2 to the list screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyType", "2");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"));
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("供应列表" + e.toString());
                // On failure the refresh is reported as unsuccessful and the section is hidden,
                // while the old rows stay in supplyBeanList.
                mSmartRefreshLayoutHomePage.finishRefresh(false);
                mLlHomeSupply.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供应列表" + response);
                SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                // Any code other than "000" is a failure, as in onError.
                if (!"000".equals(supplyDemandRecommendBean.getCode())) {
                    mSmartRefreshLayoutHomePage.finishRefresh(false);
                    mLlHomeSupply.setVisibility(View.GONE);
                    return;
                }
                List<SupplyDemandBean> newsList = supplyDemandRecommendBean.getData();
                //设置adapter
                if (supplyRecyclerAdapter == null) {
                    // Covers a response arriving while the adapter is still null; without this,
                    // notifyDataSetChanged would be called on null.
                    setSupplyRecyclerAdapter();
                }

                // Clear and addAll keep the same list object, so supply clicks, which read
                // supplyBeanList, index the rows now on screen.
                supplyBeanList.clear();
                supplyBeanList.addAll(newsList);
                supplyRecyclerAdapter.notifyDataSetChanged();
                mSmartRefreshLayoutHomePage.finishRefresh(true);
                // An empty result hides the whole supply section instead of showing an empty list.
                if (newsList.size() == 0) {
                    mLlHomeSupply.setVisibility(View.GONE);
                } else {
                    mLlHomeSupply.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 需求列表
     */
    private void getDemandList() {
        HashMap<String, String> params = new HashMap<>();
        // supplyType 4 selects demand posts, the counterpart of the 2 used in getSupplyList.
        params.put("supplyType", "4");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"));
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("供应列表" + e.toString());
                mSmartRefreshLayoutHomePage.finishRefresh(false);
                mLlHomeDemand.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供应列表" + response);
                SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                // A non-"000" code is handled like a request error: refresh reported as
                // unsuccessful, demand section hidden.
                if (!"000".equals(supplyDemandRecommendBean.getCode())) {
                    mSmartRefreshLayoutHomePage.finishRefresh(false);
                    mLlHomeDemand.setVisibility(View.GONE);
                    return;
                }
                List<SupplyDemandBean> newsList = supplyDemandRecommendBean.getData();
                //设置adapter
                if (demandRecyclerAdapter == null) {
                    setDemandRecyclerAdapter();
                }

                // Refilled in place for the same reason as supplyBeanList: demand clicks index
                // into this list.
                demandBeanList.clear();
                demandBeanList.addAll(newsList);
                demandRecyclerAdapter.notifyDataSetChanged();
                mSmartRefreshLayoutHomePage.finishRefresh(true);
                if (newsList.size() == 0) {
                    mLlHomeDemand.setVisibility(View.GONE);
                } else {
                    mLlHomeDemand.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 经济数据
     */
    private void getEconomicData() {
        HashMap<String, String> params = new HashMap<>();
        // size 999 with page 0 asks for every row in one page, so the strip is never paged.
        params.put("size", "999");
        params.put("page", "0");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/futures/getList"));
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                mSmartRefreshLayoutHomePage.finishRefresh(false);
                mLlEconomicData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("财经数据" + response);
                // This local variable has the same name as the field, which is why the field is
                // reached through HomePageFragment.this below.
                EconomicDataBeanList economicDataBeanList = JSON.parseObject(response, EconomicDataBeanList.class);
                if ("000".equals(economicDataBeanList.getCode())) {
                    List<EconomicDataBean> newsList = economicDataBeanList.getData().getContent();
                    //设置adapter
                    if (economicDataRecyclerAdapter == null) {
                        setEconomicDataRecyclerAdapter();
                    }

                    HomePageFragment.this.economicDataBeanList.clear();
                    HomePageFragment.this.economicDataBeanList.addAll(newsList);
                    economicDataRecyclerAdapter.notifyDataSetChanged();
                    mSmartRefreshLayoutHomePage.finishRefresh(true);
                    // Only a non-empty result shows the section. The update time of the first row
                    // labels the whole strip, formatted as yyyy-MM-dd HH:mm:ss.
                    if (newsList.size() > 0) {
                        mTvTime.setText("数据更新于" + DateUtils.convertToString(newsList.get(0).getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                        mLlEconomicData.setVisibility(View.VISIBLE);
                    } else {
                        mLlEconomicData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 公告列表
     */
    private void setNoticeList() {
        // The layout manager is rebuilt on every refresh before the network check, so the strip
        // stays horizontal even when no request goes out.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAutoPollRecyclerView.setLayoutManager(layoutManager);

        HashMap<String, String> map = new HashMap<>();
        // annPosition 7 matches the position used for the banner request and its preference keys.
        map.put("annPosition", "7");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/ann/getList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("公告列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("公告列表" + response);
                NoticeListBean commonNewsBean = JSON.parseObject(response, NoticeListBean.class);
                if ("000".equals(commonNewsBean.getCode())) {
                    List<NoticeBean> contentBeans = commonNewsBean.getData().getContent();
                    // Null or empty content hides the notice bar. Otherwise setExpressNewsAdapter
                    // attaches a new adapter built for this load's notices.
                    if (contentBeans != null && contentBeans.size() > 0) {
                        mLlOldExpressNews.setVisibility(View.VISIBLE);
                        setExpressNewsAdapter(mAutoPollRecyclerView, mActivity, contentBeans);
                    } else {
                        mLlOldExpressNews.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 最新报价
     */
    private void getOfferList() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // The latest-offer request sends no parameters; the server decides how many offers come
        // back.
        builder.url(InterfaceUrl.getInterfaceUrl("/price/getNewPriceList"));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("报价列表" + e.toString());
                mSmartRefreshLayoutHomePage.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("报价列表" + response);
                LikeOfferBean likeOfferBean = JSON.parseObject(response, LikeOfferBean.class);
                if ("000".equals(likeOfferBean.getCode())) {
                    List<OfferBean> newsList = likeOfferBean.getData();
                    //设置adapter
                    if (offerRecyclerAdapter == null) {
                        setOfferRecyclerAdapter();
                    }

                    // Refilled in place because getOfferDetails reads offerList when an offer is
                    // tapped.
                    offerList.clear();
                    offerList.addAll(newsList);
                    offerRecyclerAdapter.notifyDataSetChanged();
                    if (newsList.size() == 0) {
                        mLlHomeOffer.setVisibility(View.GONE);
                    } else {
                        mLlHomeOffer.setVisibility(View.VISIBLE);
                        // Auto-scrolling starts only once there are offers to show.
                        mRecyclerViewOffer.start();
                    }
                    mSmartRefreshLayoutHomePage.finishRefresh(true);
                }
            }
        });
    }

    /**
     * 实力企业
     */
    private void getBusinessCardList() {
        // One network check covers both requests below, so with no network neither is sent.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Loads the recommended cards; the top manufacturers come from the second request below.
        builder.url(InterfaceUrl.getInterfaceUrl("/card/getRecommendList")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                mSmartRefreshLayoutHomePage.finishRefresh(false);
                mLlHomeBusinessCar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("实力企业" + response);
                PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                if ("000".equals(powerfulEnterpriseListBean.getCode())) {
                    List<BusinessCardBean> businessCardBeans = powerfulEnterpriseListBean.getData();
                    businessCardBeansRecommend.clear();
                    businessCardBeansRecommend.addAll(businessCardBeans);
                    // Each of the two responses calls setListBusinessCar, so the grid may first
                    // show one part and then the full merge when the second reply arrives.
                    setListBusinessCar();
                }
            }
        });

        GetBuilder builder2 = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder2.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Top manufacturers are stored separately so they always come first in the merged list.
        builder2.url(InterfaceUrl.getInterfaceUrl("/card/getTopManufactor")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                mSmartRefreshLayoutHomePage.finishRefresh(false);
                mLlHomeBusinessCar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("置顶实力企业" + response);
                PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                if ("000".equals(powerfulEnterpriseListBean.getCode())) {
                    List<BusinessCardBean> businessCardBeans = powerfulEnterpriseListBean.getData();
                    businessCardBeansTopManufactor.clear();
                    businessCardBeansTopManufactor.addAll(businessCardBeans);
                    setListBusinessCar();
                }
            }
        });

    }

    private void setListBusinessCar() {
        // Creating the adapter here also swaps businessCardBeanList for a new list. The clear and
        // addAll below then fill that new list, which the adapter shares.
        if (homeBusinessCardRecyclerAdapter == null) {
            setHomeBusinessCardRecyclerAdapter();
        }
        businessCardBeanList.clear();
        // Top manufacturers go first. For example, 2 top and 6 recommended give 8 cards: indexes 0
        // and 1 are top manufacturers, and 2 to 7 are recommended.
        businessCardBeanList.addAll(businessCardBeansTopManufactor);
        businessCardBeanList.addAll(businessCardBeansRecommend);
        homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
        mSmartRefreshLayoutHomePage.finishRefresh(true);
        // The section is hidden only when both parts are empty.
        if (businessCardBeanList.size() == 0) {
            mLlHomeBusinessCar.setVisibility(View.GONE);
        } else {
            mLlHomeBusinessCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 圈子点击统计
     */
    private void circleStatistics() {
        // Posts a circle-click count to the server. The result is only logged, and onClick opens
        // the circle list without waiting for it.
        final String access_token = JGApplication.getAccess_token();
        PostFormBuilder okHttpUtils = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            okHttpUtils.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        okHttpUtils.url(InterfaceUrl.getInterfaceUrl("/circle/circleStatistics"))
                .addHeader("Authorization", "bearer" + access_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("圈子点击统计" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子点击统计" + response);
                    }
                });

    }

    /**
     * Every listed id has a case below. Pairs such as the supply tile and the supply "more" link
     * share one case.
     */
    @OnClick({R.id.id_iv_news, R.id.id_ll_supply, R.id.id_ll_offer, R.id.id_ll_information, R.id.id_ll_circle, R.id.id_ll_demand,
            R.id.id_ll_business_card, R.id.id_ll_home_offer_more, R.id.id_ll_home_supply_more, R.id.id_ll_home_demand_more, R.id.id_ll_home_business_car_more,
            R.id.id_ll_customer_service, R.id.id_ll_filament_manufacturer, R.id.id_ll_equipment_accessories, R.id.id_ll_downstream_manufacturers, R.id.id_ll_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_news:
                // The unread badge is hidden before the login check, so it disappears even if the
                // user does not log in. getUserReadStatus on the next onResume shows it again if
                // messages are still unread.
                mTvUnread.setVisibility(View.GONE);
                boolean b = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。");
                if (b) {
                    startActivity(new Intent(mActivity, NoticeActivity.class).putExtra("title", getString(R.string.app_name) + "助手"));
                }
                break;//消息提醒
            case R.id.id_ll_information: //资讯
                UiManager.startActivity(mActivity, InformationListActivity.class);
                break;
            case R.id.id_ll_business_card:  //名片
                UiManager.startActivity(mActivity, BusinessCardListActivity.class);
                break;
            case R.id.id_ll_supply:  // 供应
            case R.id.id_ll_home_supply_more:
                Bundle bundle = new Bundle();
                // supplyType 2 matches the value getSupplyList uses for the home supply section.
                bundle.putString("supplyType", "2");
                UiManager.startActivity(mActivity, SupplyDemandListActivity.class, bundle);
                break;
            case R.id.id_ll_offer: //报价
            case R.id.id_ll_home_offer_more:
                // Offers, like demand below, open no activity here. The event carries 1, or 3 for
                // demand, for a subscriber elsewhere to act on.
                EventBus.getDefault().post(new MinaSwitchFragmentBus(1));
                break;
            case R.id.id_ll_circle: //圈子
                circleStatistics();
                UiManager.startActivity(mActivity, MoreCircleListActivity.class);
                break;
            case R.id.id_ll_demand: //需求
            case R.id.id_ll_home_demand_more:
                EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
                break;
            case R.id.id_ll_home_business_car_more:  //实力企业
                UiManager.startActivity(mActivity, PowerfulEnterpriseActivity.class);
                break;
            case R.id.id_ll_customer_service: //客服
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
                break;
            case R.id.id_ll_filament_manufacturer:  //长丝制造商
                // The three manufacturer tiles open the same list screen and differ only in the
                // classification id (1, 2 or 3) and the display name passed as extras.
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "1").putExtra("manufacturerClassificationName", "长丝厂家"));
                break;
            case R.id.id_ll_equipment_accessories:  //设备辅料制造商
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "2").putExtra("manufacturerClassificationName", "设备辅料厂家"));
                break;
            case R.id.id_ll_downstream_manufacturers: //下游制造商
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "3").putExtra("manufacturerClassificationName", "下游厂家"));
                break;
            case R.id.id_ll_video:  //视频
                UiManager.startActivity(mActivity, VideoInformationActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // super.onResume() runs first, and only then do the loads start.
        super.onResume();
        //刷新数据
        loadData();
        // The read status is queried on every resume, after the section loads have been started.
        getUserReadStatus();
        refresh = true;
    }

    /**
     * 查询用户消息阅读状态
     */
    private void getUserReadStatus() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/systemMessage/getUserReadStatus")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // Only a "000" response changes the badge; errors and other codes leave it as it
                // was.
                UserReadStatusBean baseBean = JSON.parseObject(response, UserReadStatusBean.class);
                if ("000".equals(baseBean.getCode())) {
                    // Any read status other than 1 shows the badge with the unread count.
                    if (1 == baseBean.getData().getReadStatus()) {  //1:已读
                        mTvUnread.setVisibility(View.GONE);
                    } else {
                        mTvUnread.setVisibility(View.VISIBLE);
                        // Counts above 99 are capped: 120 shows "99+", while 99 shows "99" and 7
                        // shows "7".
                        if (baseBean.getData().getUnreadQuantity() > 99) {
                            mTvUnread.setText("99+");
                        } else {
                            mTvUnread.setText(baseBean.getData().getUnreadQuantity() + "");
                        }
                    }
                }

            }
        });

    }

    /**
     * Static, so it touches no fragment fields. It gets the strip and activity as parameters, and
     * the click lambda keeps this load's notice list.
     */
    private static void setExpressNewsAdapter(AutoPollRecyclerView mAutoPollRecyclerView, Activity mActivity, List<NoticeBean> contentBeans) {
        HomeNoticeNewsRecyclerAdapter expressNewsRecyclerAdapter = new HomeNoticeNewsRecyclerAdapter(mActivity, contentBeans);
        mAutoPollRecyclerView.setAdapter(expressNewsRecyclerAdapter);
        //设置item点击
        expressNewsRecyclerAdapter.setOnItemClickListener((view, position) -> {
                    // The modulo maps the auto-scrolling position back onto the notices. For
                    // example, with 3 notices, position 7 opens index 1.
                    int i = position % contentBeans.size();
                    NoticeBean noticeBean = contentBeans.get(i);
                    NoticeNewsDialog noticeNewsDialog = new NoticeNewsDialog(mActivity);
                    noticeNewsDialog.setContentTxt(noticeBean.getTitle());
                    noticeNewsDialog.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        // A notice without a phone number dials the custom_phone string resource
                        // instead; DIALPhone gets the chosen number either way.
                        if (StringUtil.isEmpty(noticeBean.getPhone())) {
                            CallPhoneUtils.DIALPhone(mActivity, mActivity.getResources().getString(R.string.custom_phone));
                        } else {
                            CallPhoneUtils.DIALPhone(mActivity, noticeBean.getPhone());
                        }
                    });
                    noticeNewsDialog.show();
                }
        );
        // Auto-scrolling restarts on every load that has notices, since each load attaches a new
        // adapter.
        mAutoPollRecyclerView.start();
    }

}
