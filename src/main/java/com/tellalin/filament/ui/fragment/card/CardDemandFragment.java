/*
 * Shows one user's entries as a paged, pull-to-refresh list, loading ten rows per page from
 * /supply/getUserSupplyList with supplyType "4" and status "1". initData starts at page 0 with the
 * refresh flag set. After that, the SmartRefreshLayout listener either raises the page for
 * load-more or resets it to 0 for refresh, and calls loadData again. The shared refresh and
 * LoadMore flags tell the asynchronous response whether to replace or append to demandBeanList.
 * Tapping a row opens SupplyDemandDetailsActivity with that row's id.
 */
package com.tellalin.filament.ui.fragment.card;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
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
import com.tellalin.filament.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.entity.supply.SupplyDemandListBean;
import com.tellalin.filament.ui.activity.supply.SupplyDemandDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CardDemandFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_card)
    RecyclerView             mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout       mSmartRefreshLayoutCard;

    /**
     * Backing list given to the adapter: it is cleared and refilled on refresh, appended to on
     * load-more, and the adapter is then told to redraw.
     */
    List<SupplyDemandBean> demandBeanList = new ArrayList<>();

    /**
     * Set by onLoadMore and read in onResponse to append; loadFailed also reads it to undo the
     * page step.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Zero-based page sent as the "page" parameter; onLoadMore raises it before loading and
     * onRefresh puts it back to 0.
     */
    private int                     page        = 0;

    /**
     * Sent as the userId parameter of every request; initData takes it from the arguments, not
     * from this constructor-set value.
     */
    private String userId;

    public CardDemandFragment() {
    }

    public CardDemandFragment(String userId) {
        this.userId=userId;
        // Kept in the arguments too, so the fragment that the system re-creates still has it.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initView() {
        // Vertical list with a divider drawn between rows.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        mRecyclerViewCard.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        userId = getArguments().getString("userId");
        // The first load behaves like a pull-to-refresh, so page 0 replaces whatever the list
        // holds.
        refresh=true;
        page=0;
        loadData();
        // The adapter is set after the request goes out; the result comes back through the
        // callback, and onResponse creates an adapter itself if this one is still null.
        setDemandRecyclerAdapter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: from page 0 this asks for page 1; if that fails, loadFailed puts page
                // back to 0, so the next pull asks for 1 again.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is not cleared here; onResponse clears it only once new rows have
                // arrived, so old rows stay visible while loading.
                page=0;
                refresh = true;
                loadData();
            }
        });
    }

    @Override
    protected void initBundle() {

    }

    /**
     * 需求recyclerview设置适配器
     */
    private SupplyDemandRecyclerAdapter demandRecyclerAdapter;

    /**
     * Wraps demandBeanList in a new adapter, installs it and sets the row click handler; called
     * from initData and, as a fallback, from onResponse.
     */
    private void setDemandRecyclerAdapter(){
        demandRecyclerAdapter=new SupplyDemandRecyclerAdapter(mActivity,demandBeanList);
        mRecyclerViewCard.setAdapter(demandRecyclerAdapter);
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();//创建Bundle对象
            // The clicked position indexes demandBeanList, and the row id is passed on as text
            // under "supplyId".
            bundle.putString("supplyId",demandBeanList.get(position).getId()+"");
            UiManager.startActivity(mActivity, SupplyDemandDetailsActivity.class,bundle);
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
        mSmartRefreshLayoutCard.finishRefresh(false);
        mSmartRefreshLayoutCard.finishLoadMore(false);
    }

    /**
     * 请求“获取供需列表数据”
     */
    private void loadData() {

        // supplyType and status are fixed values, and size asks for ten rows per page.
        final HashMap<String, String> map =new HashMap<>();
        map.put("userId", userId);
        map.put("supplyType", "4");
        map.put("status", "1");
        map.put("page", page + "");
        map.put("size", "10");

        // With no network the request is never sent; loadFailed still runs, so the indicator stops
        // and a load-more's page step is undone.
        if(!NetUtils.isNetAvailable(BaseApplication.getInstance())){
            try {
                // The toast is guarded so that a failure to show it cannot skip the loadFailed
                // call below.
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFailed();
            return;
        }

        //创建OkHttpUtils的get请求
        GetBuilder builder=OkHttpUtils.get();
        // The Authorization header is added only when a token is stored; otherwise the request
        // goes out without one.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {//token不为空时才添加请求头
            builder.addHeader("Authorization", "bearer"+ JGApplication.getAccess_token());//设置请求头内容
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/getUserSupplyList"))
                .params(map);
        LogUtils.i(map.toString());
        builder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error takes the same path as an offline start.
                LogUtils.i("采购列表"+e.toString());
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.i("采购列表"+response);

                SupplyDemandListBean bean =(SupplyDemandListBean) JSON.parseObject(response, SupplyDemandListBean.class);//调用JSON.parseObject()方法解析
                // Any code other than "000" counts as a failure, so the list stays as it was and
                // the flags and page are restored.
                if (!"000".equals(bean.getCode())) {
                    loadFailed();
                    return;
                }
                List<SupplyDemandBean> content = bean.getData().getContent();

                if(demandRecyclerAdapter==null){//判断适配器是否为null，如果是，就重新创建
                    setDemandRecyclerAdapter();
                }

                // Refresh replaces and load-more appends: with 10 rows shown, a load-more
                // returning 10 gives 20, while a refresh returning 10 gives 10.
                if (refresh) {//判断是否下拉刷新，如果是，则将数据清空
                    demandBeanList.clear();
                    demandBeanList.addAll(content);//添加获取到集合
                    demandRecyclerAdapter.notifyDataSetChanged();
                }
                if(LoadMore){
                    demandBeanList.addAll(content);//添加获取到集合
                    demandRecyclerAdapter.notifyDataSetChanged();
                }

                // Both flags are cleared on every response; a failure also rolls a load-more's
                // page back.
                refresh = false;
                LoadMore = false;
                // Both indicators are finished as successful, whichever one started the load.
                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);
                // On the last page the footer goes into its no-more-data state instead of offering
                // another load-more.
                if(bean.getData().isLast()){
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

}
