/*
 * Lists offers fetched page by page from "/price/getAdminList" in a vertical RecyclerView with
 * dividers. The title bar's right action opens ReleaseOfferActivity, and a separate link opens
 * SupplyDemandAdministrationListActivity. initView builds the adapter and the PageLoader over the
 * same offerList, and initData runs the first refresh. An OfferRefreshBus event received on the
 * main thread reloads the list.
 */
package com.tellalin.filament.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.offer.OfferAdministrationRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.OfferRefreshBus;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.ui.activity.offer.ReleaseOfferActivity;
import com.tellalin.filament.ui.activity.supply.SupplyDemandAdministrationListActivity;
import com.tellalin.filament.utlis.PageLoader;
import com.tellalin.filament.view.TitleBuilderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The administrators' screen: every offer with its state, releasing an offer, and the way to the
 * supply and purchase administration.
 */
public class AdministratorsActivity extends MyBaseActivity {

    /**
     * The adapter and the PageLoader share this one instance, and the loader fills it in place. It
     * is final and never replaced, or the adapter would keep showing a list that no longer
     * receives data.
     */
    private final List<OfferBean> offerList = new ArrayList<>();
    private PageLoader<OfferBean> loader;

    @Override
    protected int initLayout() {
        return R.layout.activity_administrators;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        OfferAdministrationRecyclerAdapter adapter = new OfferAdministrationRecyclerAdapter(mActivity, offerList);
        recyclerView.setAdapter(adapter);
        // The loader gets the refresh layout, the endpoint, the item class, the list and the
        // adapter. It stays null until this line runs, so initData and onEvent depend on initView
        // having run first.
        loader = new PageLoader<>((SmartRefreshLayout) findView(R.id.id_smart_refresh_layout), "/price/getAdminList", OfferBean.class, offerList, adapter);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("管理员")
                .setRightText("发布")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> startActivity(new Intent(mActivity, ReleaseOfferActivity.class)));
    }

    @Override
    protected void initData() {
        loader.refresh();
    }

    @Override
    protected void initListener() {
        findView(R.id.id_tv_supply_demand_administration).setOnClickListener(v ->
                startActivity(new Intent(mActivity, SupplyDemandAdministrationListActivity.class)));
    }

    @Override
    protected boolean registerEventBus() {
        // Asks the base class to register this activity on the event bus. onEvent below depends on
        // that registration.
        return true;
    }

    /**
     * Runs on the main thread because a refresh touches the refresh layout and the adapter. Every
     * OfferRefreshBus post reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfferRefreshBus bus) {
        loader.refresh();
    }
}
