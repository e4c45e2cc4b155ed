/*
 * Shows the user's own circle posts from "/mine/getCircleList" in a paged list, filtered by review
 * state through three tabs. TABS labels and DEAL_STATUS codes are parallel arrays indexed by tab
 * position. Choosing a tab writes the matching dealStatus into the loader's params and refreshes.
 * Tapping a post opens CircleDetailsActivity with its id, and a CircleRefreshBus event reloads the
 * list with the current filter.
 */
package com.tellalin.filament.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.CircleRefreshBus;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.filament.utlis.CircleActionUtils;
import com.tellalin.filament.utlis.PageLoader;
import com.tellalin.filament.view.TitleBuilderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The user's own circle posts by review state: approved (dealStatus 0), awaiting review (32),
 * rejected (-1).
 */
public class MyCircleListActivity extends MyBaseActivity {

    /**
     * Must keep the same length and order as DEAL_STATUS. For example, tab 1 (未审核) maps to "32"
     * and tab 2 (已驳回) maps to "-1".
     */
    private static final String[] TABS = {"审核通过", "未审核", "已驳回"};
    private static final String[] DEAL_STATUS = {"0", "32", "-1"};

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayoutMyCircle;
    @BindView(R.id.id_tab_layout)
    TabLayout mTabCircle;

    /**
     * The adapter, the click handler and the PageLoader share this one list. A clicked position
     * therefore indexes the same data the adapter is showing.
     */
    private final List<CircleBean> circleBeanList = new ArrayList<>();
    private PageLoader<CircleBean> loader;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_circle_list;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        CircleListRecyclerAdapter adapter = new CircleListRecyclerAdapter(mActivity, circleBeanList,
                new CircleActionUtils(mActivity, mSmartRefreshLayoutMyCircle));
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mActivity, CircleDetailsActivity.class)
                .putExtra("circleId", circleBeanList.get(position).getId())));
        mRecyclerView.setAdapter(adapter);
        loader = new PageLoader<>(mSmartRefreshLayoutMyCircle, "/mine/getCircleList", CircleBean.class, circleBeanList, adapter);
        // Tabs are added in TABS order, which is what makes tab.getPosition() a valid DEAL_STATUS
        // index.
        for (String tab : TABS) {
            mTabCircle.addTab(mTabCircle.newTab().setText(tab));
        }
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("我的圈子")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Sets the first filter by hand to "0" (审核通过), matching the first tab, which TabLayout
        // shows as selected once it is added.
        loader.params().put("dealStatus", DEAL_STATUS[0]);
        loader.refresh();
    }

    @Override
    protected void initListener() {
        mTabCircle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Overwrites the same dealStatus key, so only one filter is ever sent. For
                // example, selecting position 2 puts "-1" and reloads.
                loader.params().put("dealStatus", DEAL_STATUS[tab.getPosition()]);
                loader.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so it does not trigger a reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Reloads with whatever dealStatus was last put, so the current tab's filter is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus bus) {
        loader.refresh();
    }
}
