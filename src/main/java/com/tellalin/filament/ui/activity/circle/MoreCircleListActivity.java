/*
 * Shows a vertically scrolled, paged list of circle posts fetched from /circle/getList, ten rows
 * per request, with pull-to-refresh and load-more driving the page counter. The shared list
 * circleBeanList is handed to the adapter once and afterwards only changed in place, so each
 * change is followed by a notify call. Two flags, refresh and LoadMore, tell the single response
 * handler whether to replace or append rows, and both are cleared after every outcome of a list
 * load. Tapping a row first fetches that circle's details, then either opens the details screen or
 * shows a permission dialog.
 */
package com.tellalin.filament.ui.activity.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
import com.tellalin.filament.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.CircleRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.advertisement.AdvertisementBean;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.entity.circle.CircleDetailsBean;
import com.tellalin.filament.entity.circle.CircleListBean;
import com.tellalin.filament.utlis.CircleActionUtils;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.utlis.TextAnimation;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of circle posts, optionally filtered by the "userId" extra. Its rows' actions go
 * through CircleActionUtils and refresh requests come on EventBus; every list change goes back
 * through a server reload.
 */
public class MoreCircleListActivity extends MyBaseActivity implements View.OnClickListener {
    private TitleBuilderView mTitleView;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerViewCircleList;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayoutCircleList;
    /**
     * Set by load-more so that the next successful response appends its rows; any finished load,
     * good or failed, clears it again.
     */
    boolean LoadMore = false;
    /**
     * Set before a first-page load so that the response clears the list before adding rows; if
     * neither flag is set, a successful response adds nothing.
     */
    boolean refresh = false;
    CircleListRecyclerAdapter circleListRecyclerAdapter;
    /**
     * The same list object the adapter renders; it is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the current rows.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    private ArrayList<String> imageList;
    private List<AdvertisementBean> content;
    /**
     * Page index sent as the "page" parameter; reset to 0 on refresh and raised by one for each
     * load-more.
     */
    private int page = 0;
    /**
     * Sent as the "district" parameter; nothing in this class assigns it, so every request carries
     * its initial value.
     */
    private String district = "";
    /**
     * Replaced in initData by the "userId" extra, which is null when the intent carries none;
     * whatever it holds is put into every list request.
     */
    private String userId = "";

    @Override
    protected boolean registerEventBus() {
        // onEvent only receives CircleRefreshBus posts while this activity is registered with
        // EventBus.
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_more_circle_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCircleList.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewCircleList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initTitle() {
        mTitleView = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("圈子")
                .setLeftTextOrImageListener(this);
        TextAnimation.startShakeByProperty(mTitleView.getRight_textview(), 0.8f, 1.2f, 11, 2000);
        mTitleView.getRight_textview().setTextColor(getResources().getColor(R.color.red_ec1010));
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Read before the first load because loadData puts this value into its parameters.
        userId = getIntent().getStringExtra("userId");
        setCircleRecyclerAdapter();
        page = 0;
        // It makes the first page replace the list rather than be dropped.
        refresh = true;
        loadData();
    }

    private void setCircleRecyclerAdapter() {
        // The adapter gets the shared list and a CircleActionUtils that is given the refresh
        // layout.
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList,
                new CircleActionUtils(mActivity, mSmartRefreshLayoutCircleList));
        mRecyclerViewCircleList.setAdapter(circleListRecyclerAdapter);
        //item点击事件
        circleListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // A tap that NoDoubleClickUtils reports as a double click is dropped before any
            // request is made.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            getCircleDetailsActivity(position);
        });

    }

    /**
     * 获得圈子
     **/
    private void getCircleDetailsActivity(int position) {
        // The row is read now, as the list may change before the response arrives.
        CircleBean circleBean = circleBeanList.get(position);
        // Captured so that the response handler can put the tapped row's id into the details
        // bundle.
        String circleId = circleBean.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        LogUtils.i(params.toString());

        // Without a network only the toast is shown; the try/catch keeps a failing toast from
        // escaping the click handler.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when an access token is present; otherwise the
        // request goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity, "获得失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                // A code of "000" is the only success case: the id and the parsed details travel
                // to CircleDetailsActivity in the bundle.
                if ("000".equals(circleDetailsBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("circleId", circleId);
                    bundle.putSerializable("CircleDetailsBean", circleDetailsBean);
                    UiManager.startActivity(mActivity, CircleDetailsActivity.class, bundle);
                } else {
                    // Any other code hands the row's bean and the parsed response to the
                    // permission dialog instead of opening the details screen.
                    new SetViewPermissionDialogUtils(mActivity).setCircleViewPermissionDialog(circleBean, circleDetailsBean);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // One listener drives both gestures; each sets page and its own flag before calling
        // loadData, which reads both.
        mSmartRefreshLayoutCircleList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 0 and 1 are shown, a load-more asks for page 2; if that
                // fails, loadFailed lowers page back to 1.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                refresh = true;
                loadData();
            }
        });

    }

    /**
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        if (LoadMore) {
            // Undoes the increment from onLoadMore; for example, a failed request for page 3
            // leaves page at 2, so the next load-more asks for 3.
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutCircleList.finishRefresh(false);
        mSmartRefreshLayoutCircleList.finishLoadMore(false);
    }

    /**
     * 获得数据
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        // userId and district are sent on every request, including when the intent gave no userId.
        params.put("userId", userId);
        params.put("district", district);
        params.put("status", "1");

        LogUtils.i(params.toString());
        // With no network, no request is made and the refresh/load-more spinner is finished here.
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
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getList"));
        getBuilder.params(params);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both flags are cleared and both indicators are ended as failed, whichever one
                // was running; a failed next page is asked for again next time.
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("圈子列表" + response);
                CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                if ("000".equals(circleListBean.getCode())) {
                    // Holds only the rows of the page just loaded; the flags below decide how they
                    // are merged.
                    List<CircleBean> content = circleListBean.getData().getContent();
                    // Rebuilds the adapter if it is missing, because the branches below call
                    // notifyDataSetChanged on it.
                    if (circleListRecyclerAdapter == null) {
                        setCircleRecyclerAdapter();
                    }
                    // Refresh replaces the rows: with 25 rows shown and a page of 10 returned,
                    // exactly those 10 remain.
                    if (refresh) {
                        circleBeanList.clear();
                        circleBeanList.addAll(content);
                        circleListRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Load-more appends the page: 10 rows shown plus a page of 10 gives 20.
                    if (LoadMore) {
                        circleBeanList.addAll(content);
                        circleListRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Both flags are cleared and both indicators are finished, whichever gesture
                    // started this load.
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayoutCircleList.finishRefresh(true);
                    mSmartRefreshLayoutCircleList.finishLoadMore(true);
                    // When the server marks this page as last, the layout's footer is told that no
                    // more data remains.
                    if (circleListBean.getData().isLast()) {
                        mSmartRefreshLayoutCircleList.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    loadFailed();
                }
            }
        });
    }

    @Override
    protected void initBundle() {

    }


    @Override
    public void onClick(View v) {
        // Only the title's back image, whose listener was set in initTitle, is handled; it closes
        // this screen.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;

        }
    }

    /**
     * EventBus
     *
     * @param circleRefreshBus 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus circleRefreshBus) {
        LogUtils.i("onEvent");
        // A posted CircleRefreshBus starts the layout's refresh, which reaches onRefresh and
        // reloads page 0, so the list picks up changes made elsewhere.
        mSmartRefreshLayoutCircleList.autoRefresh();
    }
}
