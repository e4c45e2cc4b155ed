/*
 * Lists the user's system messages in a paged, pull-to-refresh list and sends a tap on a message
 * to a screen chosen by its send type. initData binds the adapter and loads page 0.
 * Pull-to-refresh and load-more then call loadData through the shared page, refresh and LoadMore
 * fields, the same way the supply list does. An empty page turns off load-more, and
 * pull-to-refresh turns it back on. The list is laid out in reverse, so the first item sits at the
 * bottom.
 */
package com.tellalin.filament.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.notice.NoticeRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.notice.NoticeBean;
import com.tellalin.filament.entity.notice.NoticeListBean;
import com.tellalin.filament.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.filament.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_notice)
    RecyclerView mRecyclerNotice;
    @BindView(R.id.id_smart_refresh_layout_notice)
    SmartRefreshLayout mSmartRefreshLayoutNotice;

    NoticeRecyclerAdapter noticeRecyclerAdapter;
    /**
     * Backing list shared with the adapter; taps read the entry at the tapped position.
     */
    List<NoticeBean> noticeBeanList = new ArrayList<>();

    /**
     * Set by load-more so that a successful response is appended; cleared after every outcome.
     */
    boolean LoadMore = false;
    /**
     * Set by initData and pull-to-refresh so that a successful response replaces the list.
     */
    boolean refresh = false;

    /**
     * Zero-based page. It is reset on refresh, raised on load-more and lowered when that load
     * fails.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // In reverse layout, position 0 is drawn at the bottom and later items stack above it, so
        // appended pages grow upward.
        layoutManager.setReverseLayout(true);
        mRecyclerNotice.setLayoutManager(layoutManager);
    }

    @Override
    protected void initTitle() {
        String appName = getString(R.string.app_name);
        // The title is the app name with a fixed suffix added.
        String middle = appName + "助手";
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(middle)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        setNoticeRecyclerAdapter();
        page = 0;
        refresh = true;
        loadData();
    }

    private void setNoticeRecyclerAdapter() {
        noticeRecyclerAdapter = new NoticeRecyclerAdapter(mActivity, noticeBeanList);
        mRecyclerNotice.setAdapter(noticeRecyclerAdapter);
        noticeRecyclerAdapter.setOnItemClickListener((view, position) -> {
            NoticeBean noticeBean = noticeBeanList.get(position);
            // 0 关闭页面 1 圈子详情 2 切换主页标签 3 更多成员  4 供需 5 我的圈子
            String jumpUrlKey = noticeBean.getSendType();
            String jumpUrlValue = noticeBean.getSendValue();
            LogUtils.e(jumpUrlKey + "---****-----" + jumpUrlValue);
            // A message with no send type does nothing when tapped.
            if (TextUtils.isEmpty(jumpUrlKey)) {
                return;
            }
            Intent intent = new Intent();
            // "1" opens circle details only when a value is present, "3" opens the member list and
            // "5" opens my circle. "4" opens the supply list for value "2" and the demand list for
            // any other value. "2" switches the main screen with MinaSwitchFragmentBus(1). "0" and
            // unknown keys set no target.
            switch (jumpUrlKey) {
                case "1":
                    if (StringUtils.isNotEmpty(jumpUrlValue)) {
                        intent.setClass(mActivity, CircleDetailsActivity.class);
                        intent.putExtra("circleId", jumpUrlValue);
                    }
                    break;
                case "2":
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(1));
                    break;
                case "3":
                    intent.setClass(mActivity, MyMoreMemberListActivity.class);
                    break;
                case "4":
                    if ("2".equals(jumpUrlValue)) {
                        intent.setClass(mActivity, MySupplyListActivity.class);
                    } else {
                        intent.setClass(mActivity, MyDemandListActivity.class);
                    }
                    break;
                case "5":
                    intent.setClass(mActivity, MyCircleActivity.class);
                    break;
            }
            // Keys "0" and "2" only close this screen. All other keys start the intent built
            // above, when it names a screen.
            if (!jumpUrlKey.equals("0") && !jumpUrlKey.equals("2") && intent.getComponent() != null) {
                // An intent with no component, such as "1" with an empty value or an unknown key,
                // starts nothing.
                mActivity.startActivity(intent);
            }
            if (jumpUrlKey.equals("0") || jumpUrlKey.equals("2")) {
                mActivity.finish();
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
        mSmartRefreshLayoutNotice.finishRefresh(false);
        mSmartRefreshLayoutNotice.finishLoadMore(false);
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Asks for 10 messages per page.
        params.put("size", "10");
        params.put("page", page + "");

        LogUtils.i(params.toString());

        //判断网络是否可用，如不可用，则提示后返回。
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // With no network the toast is shown and the load is ended as failed without a
            // request.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();
        // Adds the Authorization header only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/systemMessage/getMessageList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        loadFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                        // Any code other than "000" ends the load as failed; otherwise its data
                        // and content are read directly.
                        if (!"000".equals(noticeListBean.getCode())) {
                            loadFailed();
                            return;
                        }
                        // Rebuilds the adapter if it is missing, before it is notified.
                        if (noticeRecyclerAdapter == null) {
                            setNoticeRecyclerAdapter();
                        }
                        // refresh replaces the list and LoadMore appends to it.
                        if (refresh) {
                            noticeBeanList.clear();
                            noticeBeanList.addAll(noticeListBean.getData().getContent());
                            noticeRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            noticeBeanList.addAll(noticeListBean.getData().getContent());
                            noticeRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutNotice.finishRefresh(true);
                        mSmartRefreshLayoutNotice.finishLoadMore(true);
                        // Only an empty page ends paging. A final page of, say, 4 items still lets
                        // one more load-more run, and that request returns empty.
                        if (noticeListBean.getData().getContent().isEmpty()) {
                            mSmartRefreshLayoutNotice.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        //刷新
        mSmartRefreshLayoutNotice.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state set at the end of paging, so load-more works again
                // after the reload.
                mSmartRefreshLayoutNotice.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Closes the screen only when the title's left image is clicked.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }

}
