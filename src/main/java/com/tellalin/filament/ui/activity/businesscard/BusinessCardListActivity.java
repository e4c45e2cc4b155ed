/*
 * Shows a paged list of company business cards loaded from /card/getList, filtered by district,
 * user type and the search keyword. Pull-to-refresh resets page to 0 and replaces the list, while
 * load-more raises the page and appends to it. The refresh and LoadMore flags record which of the
 * two is running, and the response handler reads them to pick replace or append. The reset button,
 * area popup, identity popup and search button all update the filter fields and then call
 * autoRefresh, so every reload goes through onRefresh. Tapping a card posts /card/getDetail and
 * then opens the details screen or a permission dialog.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.businesscard.BusinessCardRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;
import com.tellalin.filament.entity.businesscard.BusinessCardListBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.NoticeUtil;
import com.tellalin.filament.utlis.SetAdvertisementViewUtil;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.view.AutoPollRecyclerView;
import com.tellalin.filament.view.ClearWriteEditText;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.popup.IdentityPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @ClassName BusinessCardListActivity
 * @Description 企业名片界面
 */
public class BusinessCardListActivity extends MyBaseActivity implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, IdentityPopupWindow.OnIdentityPopClickListener {

    /**
     * These view fields are assigned by the binding class from the layout ids; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.id_tv_select_identity)
    TextView mIdentityNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mIdentityIv;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_recycler_view_business_card)
    RecyclerView mRecyclerViewBusinessCard;
    @BindView(R.id.id_smart_refresh_layout_business_card)
    SmartRefreshLayout mSmartRefreshLayoutBusinessCard;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mAutoPollRecyclerView;
    /**
     * Both popups are created in initView and get their listeners in initListener, so initView
     * must run before initListener.
     */
    private AreaLinkageMenuPoup mAreaPopupWindow;
    private IdentityPopupWindow mIdentityPopupWindow;

    /**
     * This list is the adapter's own data: it is changed in place and followed by
     * notifyDataSetChanged, so it must never be replaced by a new object.
     */
    List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    BusinessCardRecyclerAdapter businessCardRecyclerAdapter;
    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    /**
     * Card id of the last tapped item, set in getBusinessCardDetails.
     */
    String id;
    /**
     * Set just before a request starts; onResponse and loadFailed read them and then clear both.
     */
    boolean LoadMore = false;//是否是上拉加载
    boolean refresh = false;//是否是下拉刷新
    /**
     * Zero-based page index: set to 0 on refresh, raised by one on load-more and lowered again
     * when that load-more fails.
     */
    private int page = 0;
    /**
     * An empty string means no filter; district and identityID are sent as they are, in the
     * district and userType parameters.
     */
    private String district = "";//选中的区域
    private String identityID = "";//选中的身份
    private String userType = "";
    private String keyWord = "";//关键字

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_business_card_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        mRecyclerViewBusinessCard.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        //设置布局管理器
        mRecyclerViewBusinessCard.setLayoutManager(linearLayoutManager);
        // The back image and the reset text both route to this activity's onClick.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("企业广场")
                .setLeftTextOrImageListener(this)
                .setRightText("重置")
                .setRightTextListener(this);


        mIdentityIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        // Each popup gets an arrow image view as its second argument.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

        mIdentityPopupWindow = new IdentityPopupWindow(mActivity, mIdentityIv);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The adapter is set first so onResponse finds it; page 0 with refresh true makes the
        // first response replace the empty list.
        setBusinessCardRecyclerAdapter();
        page = 0;
        refresh = true;
        loadData();
        setNoticeList();
        //获取广告数据
        BannerView mIvAdvertisement = findViewById(R.id.id_iv_advertisement);
        //加载供求广告
        new SetAdvertisementViewUtil(mActivity, mIvAdvertisement, 5, 2).loadSupplyDemandAdvertisement("3", Integer.MAX_VALUE + "");
    }

    /**
     * 资讯公告
     */
    private void setNoticeList() {
        NoticeUtil.setNoticeView(mLlOldExpressNews, mAutoPollRecyclerView, mActivity, "3");
    }

    private void setBusinessCardRecyclerAdapter() {
        // The adapter receives the same list object, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        businessCardRecyclerAdapter = new BusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewBusinessCard.setAdapter(businessCardRecyclerAdapter);
        businessCardRecyclerAdapter.setOnItemClickListener((v, position) -> {
            // Rapid repeated taps are dropped so only one detail request is sent.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            //判断用户是否登录
            boolean isLogin = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。");
            // When the login check returns false, no detail request is sent.
            if (!isLogin) {
                return;
            }
            // 点击item

            getBusinessCardDetails(position);
        });
    }

    /**
     * 获取名片详情
     *
     * @param position 索引
     */
    private void getBusinessCardDetails(int position) {
        // The position indexes the backing list, which is the adapter's data, so it matches the
        // tapped row.
        BusinessCardBean businessCardBean = businessCardBeanList.get(position);
        id = businessCardBeanList.get(position).getId();
        String userId = businessCardBean.getUserId();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The token header is added only when a token exists; otherwise the request goes out
        // without Authorization.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed detail request is only logged; nothing changes on screen.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);

                        // Code "000" counts as success; any other code shows the permission dialog
                        // with the tapped card and the parsed response.
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            // The parsed detail travels in the bundle, so CardDetailBean has to be
                            // Serializable.
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);
                        } else {
                            //无查看权限时弹出提示
                            new SetViewPermissionDialogUtils(mActivity).setBusinessCardViewPermissionDialog(businessCardBean, cardDetailBean);
                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        //地区、身份选择点击事件
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mIdentityPopupWindow.setOnIdentityPopClickListener(this);
        //刷新、上拉加载
        mSmartRefreshLayoutBusinessCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, loadFailed lowers it again.
                // For example, page 2 becomes 3, the request fails, and the page is back to 2 for
                // the next attempt.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 0 and also reloads the advertisement banner.
                page = 0;
                refresh = true;
                loadData();
                //获取广告数据
                BannerView mIvAdvertisement = findViewById(R.id.id_iv_advertisement);
                //加载供求广告
                new SetAdvertisementViewUtil(mActivity, mIvAdvertisement, 5, 2).loadSupplyDemandAdvertisement("3", Integer.MAX_VALUE + "");
            }
        });
    }


    /**
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        // Only a failed load-more rolls the page back; a failed refresh leaves it at 0.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutBusinessCard.finishRefresh(false);
        mSmartRefreshLayoutBusinessCard.finishLoadMore(false);
    }

    private void loadData() {
        // The keyword is read again from the edit text on every load, so typed text is applied by
        // any refresh or load-more, not only by the search button.
        keyWord = mEtSearch.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // Pages are 15 items long.
        params.put("size", "15");
        params.put("page", page + "");
        params.put("district", district);
        params.put("userType", identityID);
        params.put("keyWord", keyWord);

        LogUtils.i(params.toString());
        // Without a network no request is sent, so the flags are cleared and the indicators ended.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // The toast is wrapped in try so that a failure while showing it still lets loadFailed
            // end the indicators.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getList"));
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // Both finish calls are made so that whichever indicator is running stops; false
                // marks the load as failed. A failed next page is asked for again next time.
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BusinessCardListBean businessCardListBean = JSON.parseObject(response, BusinessCardListBean.class);
                if ("000".equals(businessCardListBean.getCode())) {

                    List<BusinessCardBean> businessCardBeans = businessCardListBean.getData().getContent();
                    // Rebuilds the adapter if it is missing before the list is changed.
                    if (businessCardRecyclerAdapter == null) {
                        setBusinessCardRecyclerAdapter();
                    }
                    // A refresh replaces the list: 30 items shown from two pages and a 15-item
                    // response leave 15. A load-more appends: 15 plus 15 gives 30.
                    if (refresh) {//下拉刷新
                        businessCardBeanList.clear();
                        businessCardBeanList.addAll(businessCardBeans);
                        businessCardRecyclerAdapter.notifyDataSetChanged();

                    }
                    if (LoadMore) {//上拉加载
                        businessCardBeanList.addAll(businessCardBeans);
                        businessCardRecyclerAdapter.notifyDataSetChanged();
                    }

                    // Both flags are cleared and both indicators finished as successful, whichever
                    // of the two was running.
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayoutBusinessCard.finishRefresh(true);
                    mSmartRefreshLayoutBusinessCard.finishLoadMore(true);

                    // When the server marks this page as the last, the layout is told there is no
                    // more data to load.
                    if (businessCardListBean.getData().getLast()) {
                        mSmartRefreshLayoutBusinessCard.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    // A non-"000" code is handled like a network failure.
                    loadFailed();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset clears the keyword text, both labels and both filters, then autoRefresh goes
            // through onRefresh, so the page returns to 0.
            case R.id.title_right_textview:
                //重置
                mEtSearch.setText("");
                mIdentityNameTv.setText("选择身份");
                mAreaNameTv.setText("选择地区");
                district = "";
                identityID = "";
                mSmartRefreshLayoutBusinessCard.autoRefresh();
                break;

            case R.id.title_left_imageview:
                finish();
                break;

        }
    }

    /**
     * These ids are wired up by the binding class with debounced click listeners.
     */
    @OnClick({R.id.id_rl_select_area, R.id.id_rl_select_identity, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                // An empty keyword only shows a toast and sends no request; only the reset button
                // clears a keyword that was already searched.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");

                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                //搜索请求接口返回数据
                mSmartRefreshLayoutBusinessCard.autoRefresh();

                break;

            case R.id.id_rl_select_area:
                // Each tap on the row opens the popup if it is hidden and closes it if it is
                // showing.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }

                break;
            case R.id.id_rl_select_identity:
                if (!mIdentityPopupWindow.isShowing()) {
                    mIdentityPopupWindow.show(view, 0, 1);
                } else {
                    mIdentityPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnLinkageMenuClickListener(String province, String city) {
        // The label shows the chosen city, but "全国" is sent as an empty district, meaning no area
        // filter.
        mAreaNameTv.setText(city);
        district = city;
        if ("全国".equals(city)) {
            district = "";
        }
        mSmartRefreshLayoutBusinessCard.autoRefresh();
        mAreaPopupWindow.dismiss();

    }

    @Override
    public void OnIdentityPopClickListener(String identify) {
        // An empty selection is ignored: the label stays, no refresh runs and the popup stays
        // open.
        if (!TextUtils.isEmpty(identify)) {
            mIdentityNameTv.setText(identify);
            // "全部" maps to an empty userType filter; any other label is sent as the filter value
            // unchanged.
            if ("全部".equals(identify)) {
                identityID = "";
            } else {
                identityID = identify;
            }
            mSmartRefreshLayoutBusinessCard.autoRefresh();
            mIdentityPopupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup references are dropped after the base class has finished its own teardown.
        if (mAreaPopupWindow != null) {
            mAreaPopupWindow = null;
        }
        if (mIdentityPopupWindow != null) {
            mIdentityPopupWindow = null;
        }
    }
}
