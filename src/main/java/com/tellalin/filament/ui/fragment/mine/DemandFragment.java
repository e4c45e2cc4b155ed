/*
 * Shows a paged, filterable list of supply/demand entries fetched from the "/supply/getList"
 * endpoint, together with a news ticker and an advertisement banner. initData sends the first
 * request for page 0. Pull-to-refresh, load-more, the category and area popups, the search button
 * and a SupplyRefreshBus event all lead into loadData, mostly through autoRefresh and onRefresh.
 * loadData builds the query from the shared filter fields and page number. Its callback either
 * replaces or appends to supplyDemandBeanList, chosen by the refresh and LoadMore flags. That
 * single list is also read by the adapter and by the item-click handler.
 */
package com.tellalin.filament.ui.fragment.mine;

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
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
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
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.filament.bus.SupplyRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandListBean;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandReleaseActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.NoticeUtil;
import com.tellalin.filament.utlis.SetAdvertisementViewUtil;
import com.tellalin.filament.view.AutoPollRecyclerView;
import com.tellalin.filament.view.ClearWriteEditText;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.popup.SupplySeekClassifyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应需求界面
 */

public class DemandFragment extends BaseFragment implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, SupplySeekClassifyPopupWindow.OnSupplySeekClassifyPopClickListener {

    /**
     * Assigned by DemandFragment_ViewBinding from the inflated layout and set back to null when it
     * unbinds.
     */
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mSearchTv;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_smart_refresh_layout_supply)
    SmartRefreshLayout mSmartRefreshLayoutSupply;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mAutoPollRecyclerView;


    /**
     * The same instance is handed to every adapter built in setSupplyRecyclerAdapter and is only
     * cleared or appended to, never reassigned, so adapter positions and item-click lookups stay
     * in step.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();

    private ArrayList<String> imageList;

    private AreaLinkageMenuPoup mAreaPopupWindow;

    private TitleBuilderView mTitleView;
    private SupplySeekClassifyPopupWindow mClassifyPopupWindow;
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * Set by onLoadMore so the next successful response appends its page; cleared by both success
     * and loadFailed.
     */
    boolean LoadMore = false;
    /**
     * When set, the next successful response replaces the whole list. onRefresh sets it before
     * starting the request; a failed request clears it.
     */
    boolean refresh = false;

    /**
     * mClassifyID, keyWord and district below go out as the category, title and district query
     * parameters; all start as empty strings.
     */
    private String areaID = "", mClassifyID = "", keyWord = "";
    private int EverySize;
    /**
     * Zero-based page number. onRefresh and the filter callbacks reset it to 0, onLoadMore
     * increments it, and a failed load-more decrements it. For example, 2 becomes 3, the request
     * fails, it goes back to 2, and the next load-more asks for 3 again.
     */
    private int page = 0;
    private String district = "";

    private List<AdvertisementBean> content;
    /**
     * Set to "4" in initView and then used for the list query, for the banner request and as the
     * extra passed to the release screen.
     */
    private String supplyType = "";

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_demand;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        supplyType = "4";
        LinearLayoutManager linearLayoutManagerOfSales = new LinearLayoutManager(mActivity);
        linearLayoutManagerOfSales.setOrientation(LinearLayoutManager.VERTICAL);
        // Orientation 1 equals DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager.
        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, 1));
        mRecyclerViewSupply.setLayoutManager(linearLayoutManagerOfSales);

        // Left and right title clicks both go to onClick, which only acts on the right text view's
        // id.
        mTitleView = new TitleBuilderView(getContentView()).
                setRightText("免费发布").
                setMiddleTitleText("采购大厅").
                setLeftTextOrImageListener(this).
                setRightTextListener(this);

        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);


        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mClassifyPopupWindow = new SupplySeekClassifyPopupWindow(mActivity, mClassifyIv);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void initData() {
        //滚动新闻条
        NoticeUtil.setNoticeView(mLlOldExpressNews, mAutoPollRecyclerView, mActivity, "4");

        // Keeps a non-blank search text in trimmed form and otherwise leaves keyWord empty.
        if (!TextUtils.isEmpty(keyWord = mEtSearch.getText().toString().trim())) {
            mEtSearch.setText(keyWord);
        } else {
            keyWord = "";
        }

        // The adapter must exist before the response arrives. refresh set with page 0 makes that
        // first response replace the list.
        setSupplyRecyclerAdapter();
        refresh = true;
        page = 0;
        loadData();

        //加载广告条
        BannerView bannerView = mView.findViewById(R.id.id_iv_advertisement);
        // The same banner request is repeated in onRefresh, so a pull also reloads the
        // advertisements.
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement(supplyType, Integer.MAX_VALUE + "");

    }

    /**
     * Each call wraps the shared list in a new adapter. The click handler indexes that list by
     * adapter position, so the list must not change without a notify call.
     */
    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
                UiManager.startActivity(mActivity, SupplyDemandDetailsActivity.class, bundle);

            }
        });
    }


    @Override
    protected void initListener() {

        mAreaPopupWindow.setOnAreaPopClickListener(this);

        mClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);

        mSmartRefreshLayoutSupply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request is sent, and loadFailed undoes this if the
                // request does not succeed.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();
            }

            // autoRefresh calls elsewhere (search, filter choices, bus events) end up here, so
            // keyWord is always re-read from the search box before a reload.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                refresh = true;
                loadData();

                //加载广告条
                BannerView bannerView = mView.findViewById(R.id.id_iv_advertisement);
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement(supplyType, Integer.MAX_VALUE + "");
            }
        });
    }


    /**
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutSupply.finishRefresh(false);
        mSmartRefreshLayoutSupply.finishLoadMore(false);
    }

    private void loadData() {
        // Ten items per page. The query always carries every filter, even when its value is empty.
        Map<String, String> params = new HashMap<>();
        params.put("category", mClassifyID); //分类ID
        params.put("title", keyWord);  //标题关键字
        params.put("size", "10");//分页查询单次量
        params.put("page", page + "");//分页查询页码
        params.put("supplyType", supplyType);
        params.put("status", "1");
        params.put("district", district);
        // When offline a toast is shown, no request is sent and the load ends as failed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }
        // The Authorization header is added only when a token is stored; otherwise the request
        // goes out without it.
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(params);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                SupplyDemandListBean listBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // Only code "000" counts as success. Other codes leave the list as it is and end
                // the load as failed.
                if ("000".equals(listBean.getCode())) {
                    List<SupplyDemandBean> list = listBean.getData().getContent();
                    // Recreates the adapter if the view state lost it, so the notify calls below
                    // always have a target.
                    if (supplyDemandRecyclerAdapter == null) {
                        setSupplyRecyclerAdapter();
                    }
                    // If neither flag is set, the data is ignored and only the indicators are
                    // finished.
                    if (refresh) {
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(list);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        supplyDemandBeanList.addAll(list);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayoutSupply.finishRefresh(true);
                    mSmartRefreshLayoutSupply.finishLoadMore(true);
                    // On the last page the footer switches to its no-more-data state, which stops
                    // further load-more callbacks.
                    if (listBean.getData().isLast()) {
                        mSmartRefreshLayoutSupply.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    loadFailed();
                }
            }
        });
    }


    /**
     * Bound by DemandFragment_ViewBinding for the category row, area row and search text. The two
     * popups toggle between shown and dismissed.
     */
    @OnClick({R.id.id_rl_select_classify, R.id.id_tv_search, R.id.id_rl_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_classify:  //分类
                if (!mClassifyPopupWindow.isShowing()) {
                    mClassifyPopupWindow.show(view, 0, 1);
                } else {
                    mClassifyPopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_area:  //地区
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:  //查询
                // Repeated taps within NoDoubleClickUtils' interval are dropped, so only one
                // reload is started.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                // Triggers onRefresh, which resets the page to 0 and reads the search text again.
                mSmartRefreshLayoutSupply.autoRefresh();
                break;

        }

    }

    /**
     * The publish action continues only when the user passes the login check and then the
     * profile-completeness check; both helpers return false to stop it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_textview:  //发布
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyType", supplyType);
                UiManager.startActivity(mActivity, SupplyDemandReleaseActivity.class, bundle);
                break;
        }
    }

    /**
     * The chosen name is shown on the label. Choosing "全国" clears the district filter so the
     * request sends an empty district.
     */
    @Override
    public void OnLinkageMenuClickListener(String areaID, String district) {
        mAreaNameTv.setText(district);
        this.district = district;
        if ("全国".equals(district)) {
            this.district = "";
        }
        page = 0;
        mSmartRefreshLayoutSupply.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnSupplySeekClassifyPopClickListener(String classifyPopID, String classifyName) {
        LogUtils.e("选择分类" + classifyName);
        mClassifyNameTv.setText(classifyName);
        mClassifyID = classifyPopID;
        SaveClassClickLog();
        page = 0;
        mSmartRefreshLayoutSupply.autoRefresh();
        mClassifyPopupWindow.dismiss();
    }


    /**
     * Received because registerEventBus returns true. Any SupplyRefreshBus post reloads the list
     * from page 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus supplyRefreshBus) {
        mSmartRefreshLayoutSupply.autoRefresh();
    }


    private void getData() {

    }

    private void SaveClassClickLog() {
    }
}
