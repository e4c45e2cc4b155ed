/*
 * Shows the user's own supply entries in a paged, pull-to-refresh list, filtered by one of three
 * review-status tabs. initView sets up the list and tabs, and initData binds the adapter and asks
 * for page 0. Later loads come from pull-to-refresh, load-more, a tab switch or a
 * SupplyDemandRefreshBus event. Every load goes through loadData, which reads the shared page,
 * dealStatus, refresh and LoadMore fields. The caller must set one of the two flags first, or a
 * successful response leaves the list untouched. The success path and loadFailed both clear the
 * flags and end the refresh and load-more indicators.
 */
package com.tellalin.filament.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

public class MySupplyListActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_my_supply_demand)
    RecyclerView mRecyclerViewMySupplyDemand;
    @BindView(R.id.id_smart_refresh_layout_my_supply_demand)
    SmartRefreshLayout mSmartRefreshLayoutMySupplyDemand;
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;

    /**
     * Set by load-more just before loadData. On success the response is appended to the list; on
     * failure page is stepped back. It is cleared after every outcome.
     */
    boolean LoadMore = false;
    /**
     * Set by initData, pull-to-refresh and the bus event before loadData. On success the list is
     * cleared and refilled from the response.
     */
    boolean refresh = false;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter and the item-click handler always see the same list.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    private ArrayList<String> mTitleDatas;
    private ArrayList<TabLayout.Tab> mTabList;
    /**
     * Zero-based page sent as "page". It is reset to 0 on refresh, raised on load-more and lowered
     * again if that load fails. For example, page 2 becomes 3 on load-more, then returns to 2 if
     * the request errors.
     */
    private int page = 0;
    /**
     * Sent as "dealStatus". It starts at "0" for the first tab and is changed only by
     * onTabSelected.
     */
    private String dealStatus;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_demand_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list with a divider drawn between rows.
        mRecyclerViewMySupplyDemand.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewMySupplyDemand.setLayoutManager(layoutManager);
        setTabLayoutView();
    }

    /**
     * Builds three fixed tabs from mTitleDatas. onTabSelected matches on these same strings, so
     * renaming a title here changes which dealStatus its tab sends.
     */
    private void setTabLayoutView() {
        //TabLayout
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
        // Set directly because selecting the first tab here gives the same value that
        // onTabSelected maps the first title to.
        dealStatus = "0";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我的供应");
    }

    @Override
    protected void initData() {
        // The adapter is bound before the first request, so the response has a list and adapter to
        // fill.
        setSupplyRecyclerAdapter();
        page = 0;
        refresh = true;
        loadData();
    }

    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewMySupplyDemand.setAdapter(supplyRecyclerAdapter);
        // A second tap caught by the double-click guard is dropped. Otherwise the tapped entry's
        // id is passed as "supplyId" to the details screen.
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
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
        //刷新
        mSmartRefreshLayoutMySupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. The matching step back happens in loadFailed.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts again from page 0 and replaces the whole list on success.
                page = 0;
                refresh = true;
                loadData();
            }
        });

        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by its text. The first title maps to "0", the second to
                // "32" and the third to "-1". A text matching none of them keeps the previous
                // dealStatus.
                String tabName = tab.getText().toString();
                if (mTitleDatas.get(0).equals(tabName)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(tabName)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(tabName)) {
                    dealStatus = "-1";
                }
                // autoRefresh runs onRefresh, which reloads page 0 with the new dealStatus and
                // replaces the list.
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
        // Undoes the page++ from onLoadMore, so the same page is requested on the next load-more.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutMySupplyDemand.finishRefresh(false);
        mSmartRefreshLayoutMySupplyDemand.finishLoadMore(false);
    }

    private void loadData() {
        // Each request asks for 10 items with supplyType "2", plus the current tab's dealStatus
        // and the current page.
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("dealStatus", dealStatus);
        params.put("supplyType", "2");
        params.put("page", page + "");

        LogUtils.i(params.toString());

        //判断网络是否可用，如不可用，则提示后返回。
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // With no network the toast is shown and no request is sent. loadFailed still stops
            // the indicator and undoes a pending page step.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when a token is present. Without one, the request
        // goes out with no auth header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getSupplyList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("供应列表" + e.toString());
                        loadFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供应列表" + response);
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);

                        // Only a "000" code changes the list. Any other code leaves the list
                        // unchanged and ends the load as failed.
                        if ("000".equals(supplyDemandListBean.getCode())) {
                            //用于对数据进行处理，针对不同状态是否显示
                            List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                            // Entries whose status is 99 are dropped before display, so a page may
                            // show fewer than 10 rows. Iterator.remove avoids the
                            // ConcurrentModificationException that removing inside a for-each loop
                            // would throw.
                            for (Iterator<SupplyDemandBean> iterator = content.iterator(); iterator.hasNext(); ) {
                                SupplyDemandBean next = iterator.next();
                                if (99 == next.getStatus().intValue()) {
                                    iterator.remove();
                                }
                            }

                            if (supplyRecyclerAdapter == null) {
                                setSupplyRecyclerAdapter();
                            }
                            // refresh replaces the list and LoadMore appends to it. With neither
                            // flag set, the response is parsed but not shown.
                            if (refresh) {
                                supplyDemandBeanList.clear();
                                supplyDemandBeanList.addAll(content);
                                supplyRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore) {
                                supplyDemandBeanList.addAll(content);
                                supplyRecyclerAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayoutMySupplyDemand.finishRefresh(true);
                            mSmartRefreshLayoutMySupplyDemand.finishLoadMore(true);
                            // The response's last-page flag disables further load-more.
                            if (supplyDemandListBean.getData().isLast()) {
                                mSmartRefreshLayoutMySupplyDemand.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            loadFailed();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the title's back control is registered with this listener, so any click here closes
        // the screen.
        finish();
    }

    /******************************
     * EventBus
     *************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        // Posts of SupplyDemandRefreshBus arrive on the main thread. Each one reloads page 0 under
        // the currently selected tab's dealStatus.
        page = 0;
        refresh = true;
        loadData();
    }
}
