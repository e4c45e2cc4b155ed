/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens the details screen when an
 * item is tapped. Each load sends GET /news/getList for one page of 10 items with status 1. Two
 * flags choose how the response is applied: refresh clears the list and refills it, while LoadMore
 * appends to it. Both flags are reset after every success or failure. The adapter is created
 * lazily on the first successful response. When the server marks a page as the last one, load-more
 * is switched off until the layout is reset.
 */
package com.tellalin.filament.ui.activity.information;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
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
import com.tellalin.filament.adapter.news.InformationRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.news.InformationBean;
import com.tellalin.filament.entity.news.InformationListBean;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 资讯列表
 */

public class InformationListActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * This stays null until the first successful response, because setNewsRecyclerAdapter is only
     * called from onResponse.
     */
    InformationRecyclerAdapter informationRecyclerAdapter;
    @BindView(R.id.id_recycler_view_information)
    RecyclerView mRecyclerViewInformation;
    @BindView(R.id.id_smart_refresh_layout_offer)
    SmartRefreshLayout mSmartRefreshLayoutOffer;

    @Override
    protected int initLayout() {
        return R.layout.activity_information_list;
    }

    @Override
    protected void initBundle() {

    }

    /**
     * The list shown by the adapter. It is reassigned once in setNewsRecyclerAdapter, and after
     * that it is only cleared, refilled or appended to.
     */
    List<InformationBean> informationBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        // A vertical linear layout whose items size to their content.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewInformation.setLayoutManager(wrapContentLinearLayoutManager);
    }

    @Override
    protected void initTitle() {
        TitleBuilderView TitleBuilderView = new TitleBuilderView(mActivity);
        TitleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("资讯信息")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

        // The first load asks for page 0 and replaces the list.
        page = 0;
        refresh = true;
        loadInformationData();

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutOffer.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // Moves to the next page before the request; loadFailed moves it back if the
               // request does not succeed.
               page=page+1;
                LoadMore = true;
                loadInformationData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull-down refresh starts over at page 0, and its response replaces the whole
                // list.
                page = 0;
                refresh = true;
                loadInformationData();
            }
        });
    }

    /**
     * These flags tell the pending response whether to append (LoadMore) or replace (refresh). If
     * both are false, the data is parsed but not added to the list.
     */
    boolean LoadMore = false;
    boolean refresh = false;

    private String keyWord = "";
    /**
     * Pages are counted from 0, and page is sent as the "page" parameter.
     */
    private int page = 0;


    /**
     * A load that failed: both flags are cleared, both indicators end as failed, and a failed
     * next page is asked for again next time.
     */
    private void loadFailed() {
        // Example: after two load-mores page is 2. A third attempt sets it to 3, and if that fails
        // it returns to 2, so the next load-more asks for page 3 again.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutOffer.finishRefresh(false);
        mSmartRefreshLayoutOffer.finishLoadMore(false);
    }

    /**
     * 资讯列表
     */
    private void loadInformationData() {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        map.put("status", "1");

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The offline path also ends both indicators, so the pull or load-more spinner does
            // not keep spinning.
            loadFailed();
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", ("bearer" + JGApplication.getAccess_token()));
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/news/getList"))
                    .params(map)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(e.toString());
                            loadFailed();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            LogUtils.i("最新资讯"+response);
                            InformationListBean informationListBean = JSON.parseObject(response, InformationListBean.class);
                            // Any code other than "000" is treated as a failed load, including
                            // rolling the page back.
                            if (!"000".equals(informationListBean.getCode())) {
                                loadFailed();
                                return;
                            }

                            List<InformationBean> bean = informationListBean.getData().getContent();
                            if (informationRecyclerAdapter == null) {
                                setNewsRecyclerAdapter();
                            }
                            // Replacing the list in place keeps the adapter pointed at the same
                            // list before notifyDataSetChanged.
                            if (refresh) {
                                informationBeanList.clear();
                                informationBeanList.addAll(bean);
                                informationRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore) {
                                informationBeanList.addAll(bean);

                                informationRecyclerAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayoutOffer.finishRefresh(true);
                            mSmartRefreshLayoutOffer.finishLoadMore(true);
                            // On the last page, further load-more is disabled; a later successful
                            // refresh clears this through finishRefresh/finishLoadMore only as far
                            // as the layout itself does.
                            if (informationListBean.getData().isLast()) {
                                mSmartRefreshLayoutOffer.finishLoadMoreWithNoMoreData();

                            }

                        }
                    });

        }

    }

    private void setNewsRecyclerAdapter() {
        // The field is initialized to a list, so this check passes, and the adapter is built over
        // a fresh empty list that onResponse then fills.
        if (informationBeanList != null) {
            informationBeanList = new ArrayList<>();
        }

        informationRecyclerAdapter = new InformationRecyclerAdapter(mActivity, informationBeanList);


        mRecyclerViewInformation.setAdapter(informationRecyclerAdapter);

        informationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Adding "" turns a null id, title or content into the string "null". The detail
            // screen reads these values under the same key names.
            bundle.putString("newsId", informationBeanList.get(position).getId() + "");
            bundle.putString("shareTitle", informationBeanList.get(position).getTitle() + "");
            bundle.putString("shareDesc", informationBeanList.get(position).getCountent() + "");
            UiManager.startActivity(mActivity, InformationDetailsActivity.class, bundle);
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back image is handled; other clicks are ignored.
        if (id == R.id.title_left_imageview) {
            finish();

        }
    }
}
