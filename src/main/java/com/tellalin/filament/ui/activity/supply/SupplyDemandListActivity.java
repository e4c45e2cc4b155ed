/*
 * Shows a paged list of supply or purchase posts, picked by the "supplyType" intent extra,
 * together with an ad banner and a scrolling notice strip. initView sets up the list and the two
 * filter popups, and initData binds the adapter and asks for the first page directly. After that,
 * the search button, area and category choices and bus events all call autoRefresh, which runs the
 * refresh layout's onRefresh and from there loadData. loadData builds its query from the shared
 * fields page, keyWord, mClassifyID, district and supplyType. Its single response handler replaces
 * or appends to supplyDemandBeanList depending on whether refresh or LoadMore was set just before
 * the call. Both flags are cleared when the request ends, and loadFailed covers every failure
 * path.
 */
package com.tellalin.filament.ui.activity.supply;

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
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandListBean;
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
 * Describe:供应大厅
 */
public class SupplyDemandListActivity extends MyBaseActivity implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener,SupplySeekClassifyPopupWindow.OnSupplySeekClassifyPopClickListener{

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


    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    private int EverySize;

    private TitleBuilderView mTitleView;

    private AreaLinkageMenuPoup mAreaPopupWindow;
    private SupplySeekClassifyPopupWindow mClassifyPopupWindow;

    /**
     * The one list instance the adapter was built with. Responses change it in place with clear
     * and addAll instead of assigning a new list, so the adapter keeps reading the same object.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;

    /**
     * These flags tell the shared response handler whether to append a page or replace the list.
     * They are set just before loadData and cleared when the request ends, whether it succeeds or
     * fails. If neither is set, a successful response leaves the list as it is.
     */
    boolean LoadMore = false;
    boolean refresh = false;

    private String areaID = "";
    private String mClassifyID = "";
    private String keyWord = "";
    /**
     * Zero-based page index sent as the "page" parameter. A refresh sets it back to 0, and each
     * load-more moves it forward by one.
     */
    private int page = 0;//页码

    /**
     * Area name sent as the "district" filter; an empty string means no area filter.
     */
    private String district = "";
    private String supplyType = "";






    @Override
    protected void initView() {
        supplyType = getIntent().getStringExtra("supplyType");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mRecyclerViewSupply.setLayoutManager(linearLayoutManager);
        mTitleView = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("免费发布")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);

        // Only the exact string "2" gets the supply title. Any other value, including null when
        // the extra is missing, shows the purchase title.
        if ("2".equals(supplyType)){
            mTitleView.setMiddleTitleText("供应大厅");
        }else {
            mTitleView.setMiddleTitleText("采购大厅");
        }


        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);

        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity,mAreaIv);
        mClassifyPopupWindow = new SupplySeekClassifyPopupWindow(mActivity,mClassifyIv);

    }

    @Override
    protected void initData() {

        NoticeUtil.setNoticeView(mLlOldExpressNews,mAutoPollRecyclerView,mActivity,supplyType);

        keyWord = getIntent().getStringExtra("keyWord");
        // A keyword passed in the intent is shown in the search box. A null or empty one is stored
        // as "", so the "title" parameter is never null.
        if (!TextUtils.isEmpty(keyWord)){
            mEtSearch.setText(keyWord);
        }else {
            keyWord = "";
        }

        setSupplyRecyclerAdapter();

        //请求列表
        refresh = true;
        page = 0;
        // refresh was set just above, so this first response replaces the still-empty list instead
        // of being dropped.
        loadData();

        //请求广告
        BannerView bannerView = findViewById(R.id.id_iv_advertisement);
        SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity,bannerView, 5,2);
        // The second argument is the string "2147483647", built from Integer.MAX_VALUE.
        setAdvertisementViewUtil.loadSupplyDemandAdvertisement(supplyType, Integer.MAX_VALUE + "");

    }

    private void setSupplyRecyclerAdapter() {
        // The adapter gets the field list itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list, so the click reads the post shown in that row.
                bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
                UiManager.startActivity(mActivity,SupplyDemandDetailsActivity.class,bundle);

            }
        });
    }


    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        mSmartRefreshLayoutSupply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page moves forward before the request and is rolled back if the request
                // fails.
                page++;
                // The box is read again here, so a load-more uses whatever text is in it now, even
                // text never submitted with the search button.
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新需要重置刷新页码
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                // onRefresh is also where autoRefresh calls from search, filters and bus events
                // end up, so all of them reload page 0 and the banner.
                refresh = true;
                loadData();

                //请求广告
                BannerView bannerView = findViewById(R.id.id_iv_advertisement);
                SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity,bannerView, 5,2);
                setAdvertisementViewUtil.loadSupplyDemandAdvertisement(supplyType, Integer.MAX_VALUE + "");

            }
        });
    }

    /**
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        if (LoadMore) {
            // For example, if loading page 2 fails, page goes back from 2 to 1, and the next
            // load-more asks for 2 again.
            page--;
        }
        refresh = false;
        LoadMore = false;
        // Both finish calls are made because the flags that showed which indicator was running
        // have just been cleared.
        mSmartRefreshLayoutSupply.finishRefresh(false);
        mSmartRefreshLayoutSupply.finishLoadMore(false);
    }

    private void loadData() {

        Map<String, String> param = new HashMap<>();

        param.put("category", mClassifyID);
        param.put("title", keyWord);
        // Ten posts per page.
        param.put("size", "10");
        param.put("page", page + "");
        param.put("supplyType", supplyType);

        //如果不是查询全国的信息，就是按地区查询
        param.put("status", "1");
        // An empty string here leaves the area filter out of the query; see
        // OnLinkageMenuClickListener.
        param.put("district", district);

        // With no network the request is skipped, so the refresh and load-more indicators are
        // finished here.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            //网络不可用
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception E) {
                E.printStackTrace();
            }
            loadFailed();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();

        // The header is added only when a token exists. Its value is "bearer" joined directly to
        // the token, so a token "abc" gives "bearerabc".
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {

            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("采购列表" + e.toString());
                        loadFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("采购列表" + response);
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        // Only the code "000" counts as success. Any other code goes to
                        // loadFailed, which also rolls back page after a failed load-more.
                        if ("000".equals(supplyDemandListBean.getCode())) {
                            // This local variable hides the field of the same name, so the lines
                            // below use SupplyDemandListActivity.this to reach the shared list.
                            List<SupplyDemandBean> supplyDemandBeanList = supplyDemandListBean.getData().getContent();
                            //判断适配器是否存在
                            if (supplyDemandRecyclerAdapter == null) {
                                setSupplyRecyclerAdapter();
                            }
                            if (refresh) {
                                SupplyDemandListActivity.this.supplyDemandBeanList.clear();
                                SupplyDemandListActivity.this.supplyDemandBeanList.addAll(supplyDemandBeanList);
                                supplyDemandRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore) {
                                SupplyDemandListActivity.this.supplyDemandBeanList.addAll(supplyDemandBeanList);
                                supplyDemandRecyclerAdapter.notifyDataSetChanged();
                            }


                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayoutSupply.finishRefresh(true);
                            mSmartRefreshLayoutSupply.finishLoadMore(true);

                            // After a final page the layout is told there is no more data, which
                            // stops further load-more requests.
                            if (supplyDemandListBean.getData().isLast()){
                                mSmartRefreshLayoutSupply.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            loadFailed();
                        }
                    }
                });
    }




    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_list;
    }

    @OnClick({R.id.id_rl_select_classify, R.id.id_rl_select_area, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_classify:
                // Each filter header toggles its popup: one tap opens it below the header, a
                // second tap closes it.
                if (mClassifyPopupWindow.isShowing()) {
                    mClassifyPopupWindow.dismiss();
                } else {
                    mClassifyPopupWindow.show(view, 0, 1);

                }
                break;
            case R.id.id_rl_select_area:
                if (mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.dismiss();
                } else {
                    mAreaPopupWindow.show(view, 0, 1);

                }
                break;

            case R.id.id_tv_search:
                // Rapid repeated taps on search are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                keyWord = mEtSearch.getText().toString().trim();
                // An empty search shows a hint and does not reload, so clearing the box does not
                // reset the list through this button.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }

                //请求列表
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }

                // This starts onRefresh, which reads the box again, sets page to 0 and reloads.
                mSmartRefreshLayoutSupply.autoRefresh();
                break;

            default:
                break;

        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                // Publishing needs a login first and then a completed profile; if either check
                // returns false, nothing opens.
                boolean loginFlag = CheckLoginDialog.againJudgeLogin(mActivity,"请先登录/注册了再发布信息。");
                if (!loginFlag) {
                    return;
                }
                //判断资料是否完善
                boolean isTheDataPerfect = CheckLoginDialog.isTheDataPerfect(mActivity);
                if (!isTheDataPerfect){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyType",supplyType);
                // supplyType is passed on so the publish screen matches the kind of hall it came
                // from.
                UiManager.startActivity(this,SupplyDemandReleaseActivity.class,bundle);
                break;
            default:
                break;
        }
    }


    @Override
    public void OnLinkageMenuClickListener(String areaId, String areaName) {
        mAreaNameTv.setText(areaName);
        district = areaName;
        // Choosing "全国" stores an empty district, so no area filter is sent. areaId is not used
        // here.
        if ("全国".equals(areaName)) {
            district = "";
        }
        page = 0;
        // autoRefresh runs onRefresh, which loads page 0 with the new area filter.
        mSmartRefreshLayoutSupply.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnSupplySeekClassifyPopClickListener(String classifyId, String classifyName) {
        LogUtils.e("选择分类"+classifyName);
        mClassifyNameTv.setText(classifyName);
        // The chosen id is sent as the "category" parameter on the next load.
        mClassifyID = classifyId;
        SaveClassClickLog();
        page = 0;
        mSmartRefreshLayoutSupply.autoRefresh();
        mClassifyPopupWindow.dismiss();
    }

    private void SaveClassClickLog() {
    }

    private void getData() {
    }

    /**
     * 收到刷新事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus use) {
        // POSTING runs this on whatever thread posted the event. The refresh reloads page 0 with
        // the current filters and search text.
        mSmartRefreshLayoutSupply.autoRefresh();
    }

}
