/*
 * Shows the user's own purchase entries as a paged list, filtered by one of three review-state
 * tabs. The tab listener picks a dealStatus value and triggers a refresh. Refresh, load-more, the
 * first load and a bus event each reset or advance page, set one of two mode flags and call
 * loadData, whose response either replaces or appends the list. The flags, page and dealStatus are
 * shared state read when a response arrives, and loadFailed undoes a failed page step.
 */
package com.tellalin.filament.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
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
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyDemandRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandListBean;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDemandListActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    @BindView(R.id.id_recycler_view_my_supply_demand)
    RecyclerView mRecyclerViewMySupplyDemand;
    @BindView(R.id.id_smart_refresh_layout_my_supply_demand)
    SmartRefreshLayout mSmartRefreshLayoutMySupplyDemand;
    /**
     * Set just before a next-page request and read when its response returns, to append instead of
     * replace; cleared after every finished load.
     */
    boolean LoadMore = false;
    /**
     * Selects replacing the whole list with the returned page; cleared together with LoadMore
     * after every load, success or failure.
     */
    boolean refresh = false;
    SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * Sent as the page parameter; starts at 0, is reset to 0 on refresh and stepped by one on
     * load-more.
     */
    private int page = 0;
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<String> mTitleDatas;
    /**
     * Sent as the dealStatus parameter; holds "0", "32" or "-1" according to the selected tab.
     */
    private String dealStatus;


    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMySupplyDemand.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewMySupplyDemand.setLayoutManager(layoutManager);
        setTabLayoutView();
    }

    /**
     * Builds the three tabs in title order and selects the first; tab order, title order and the
     * dealStatus branches in the tab listener must stay aligned.
     */
    private void setTabLayoutView() {
        mTitleDatas = new ArrayList<>();
        mTitleDatas.add("审核通过");
        mTitleDatas.add("未审核");
        mTitleDatas.add("已驳回");
        mTabSupplyDemand.setTabMode(TabLayout.MODE_FIXED);
        mTabList = new ArrayList<>();
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(0)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(1)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(2)));
        mTabSupplyDemand.addTab(mTabList.get(0));
        mTabSupplyDemand.addTab(mTabList.get(1));
        mTabSupplyDemand.addTab(mTabList.get(2));
        mTabSupplyDemand.selectTab(mTabList.get(0));
        // Set directly to match the first tab, so the first request carries a status even if the
        // selection above never reached the tab listener.
        dealStatus = "0";
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_demand_list;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(this).setMiddleTitleText("我的采购");
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        page = 0;
        // Set before the request is queued. The response callback reads this flag to replace the
        // list.
        refresh = true;
        loadData();
    }

    /**
     * The adapter and the click handler share supplyDemandBeanList, so a click position maps
     * straight to the bean shown in that row.
     */
    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewMySupplyDemand.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Ignores a click that follows the previous one too closely, so a fast double tap
            // opens only one details screen.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
            UiManager.startActivity(mActivity, SupplyDemandDetailsActivity.class, bundle);
        });

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutMySupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before asking; if that request fails, loadFailed moves
                // page back.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                refresh = true;
                loadData();

            }
        });
        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String name = tab.getText().toString();
                if (mTitleDatas.get(0).equals(name)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(name)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(name)) {
                    dealStatus = "-1";
                }
                // autoRefresh starts the layout's refresh, which reaches onRefresh above, so
                // changing tabs resets page to 0 and replaces the list with entries of the new
                // status.
                mSmartRefreshLayoutMySupplyDemand.autoRefresh();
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
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        // Example: a load-more for page 2 fails, page drops back to 1, and the next pull-up asks
        // for page 2 again. A failed refresh leaves page at 0.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutMySupplyDemand.finishRefresh(false);
        mSmartRefreshLayoutMySupplyDemand.finishLoadMore(false);
    }

    private void loadData() {
        // Every request asks for 10 items with the current dealStatus and page and a fixed
        // supplyType of "4".
        Map<String, String> params = new HashMap<String, String>();
        params.put("size", "10");
        params.put("dealStatus", dealStatus);
        params.put("supplyType", "4");
        params.put("page", page + "");//分页页数
        LogUtils.i(params.toString());
        // When offline, a toast is shown, no request is made and the load ends as failed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when a token is stored; without one the request
        // goes out with no such header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getSupplyList"))
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                SupplyDemandListBean supplyListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // Only code "000" changes the list. With any other code the list stays as it was.
                if ("000".equals(supplyListBean.getCode())) {
                    // Matching entries are removed from the parsed page before it is used, so a
                    // page can add fewer than 10 rows even when it is not the last one.
                    List<SupplyDemandBean> supplyList = supplyListBean.getData().getContent();
                    //过滤掉状态为99的
                    Iterator<SupplyDemandBean> iterator = supplyList.iterator();
                    while (iterator.hasNext()) {
                        SupplyDemandBean supplyBean = iterator.next();
                        if (99 == supplyBean.getStatus()) {
                            iterator.remove();
                        }
                    }
                    // Creates the adapter if none exists yet, so the notify calls below always
                    // have one.
                    if(supplyRecyclerAdapter==null){
                        setSupplyRecyclerAdapter();
                    }
                    // On refresh the list is emptied and refilled with this page; on load-more the
                    // page is appended. With neither flag set the page is dropped, but the
                    // indicators still finish.
                    if (refresh) {
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(supplyList);
                        supplyRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        supplyDemandBeanList.addAll(supplyList);
                        supplyRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayoutMySupplyDemand.finishRefresh(true);
                    mSmartRefreshLayoutMySupplyDemand.finishLoadMore(true);
                    // When the server marks this page as the last one, the layout stops offering
                    // further load-more.
                    if (supplyListBean.getData().isLast()) {
                        mSmartRefreshLayoutMySupplyDemand.finishLoadMoreWithNoMoreData();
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

    /**
     * The title bar's back image is the only click source set to this listener here, so a click
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * A SupplyDemandRefreshBus event reloads the first page on the main thread with the currently
     * selected status and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus supplyDemandRefreshBus) {
        page = 0;
        refresh = true;
        loadData();
    }
}
