/*
 * Shows offers in a pull-to-refresh list, with paging handled by PageLoader from "/price/getList".
 * An offer is opened only after the server has been asked for its detail. The fragment, adapter
 * and loader share offerList, so the loader fills the same list that the adapter draws and that
 * taps read from. A tap must pass the login check and the double-tap guard; getOfferDetails then
 * fetches "/price/getDetail" and either opens OfferDetailsActivity or hands the reply to the
 * permission dialog. An OfferRefreshBus event reloads the list.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.offer.OfferRecyclerAdapter;
import com.tellalin.filament.bus.OfferRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.offer.OfferBean;
import com.tellalin.filament.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.PageLoader;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * The offer tab: the offers, newest first. Opening one needs a login and the server's leave, as
 * on the home page.
 */
public class OfferFragment extends BaseFragment {

    /**
     * Final and shared by reference with the adapter and the loader; replacing it with a new list
     * would leave them on the old one.
     */
    private final List<OfferBean> offerList = new ArrayList<>();
    /**
     * Created in initView; initData and onEvent call it, so they rely on initView having run
     * first.
     */
    private PageLoader<OfferBean> loader;

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_offer;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        new TitleBuilderView(getContentView()).setMiddleTitleText("报价");
        RecyclerView recyclerView = mView.findViewById(R.id.id_recycler_view_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        OfferRecyclerAdapter adapter = new OfferRecyclerAdapter(mActivity, offerList);
        adapter.setOnItemClickListener((view, position) -> {
            // The && stops early: when no token is held, the login dialog shows and the double-tap
            // check is not reached.
            if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。") && !NoDoubleClickUtils.isDoubleClick()) {
                // The adapter position is used directly as an index into offerList, the same list
                // the adapter shows.
                getOfferDetails(offerList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = mView.findViewById(R.id.id_smart_refresh_layout_card);
        // Given the refresh layout, the list endpoint, the item class, and the list and adapter it
        // shares with this screen.
        loader = new PageLoader<>(refreshLayout, "/price/getList", OfferBean.class, offerList, adapter);
    }

    @Override
    protected void initData() {
        loader.refresh();
    }

    @Override
    protected void initListener() {
    }

    private void getOfferDetails(OfferBean offerBean) {
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // The token header is added only when a token is held; without one the request is
            // still sent, and the server's reply decides what follows.
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // A GET with one parameter, priceId, taken from the tapped offer.
        builder.url(InterfaceUrl.getInterfaceUrl("/price/getDetail")).params(Collections.singletonMap("priceId", offerBean.getId()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged; the user sees nothing and the tap has no
                // effect.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the code "000" opens the detail screen, and in that case data holds the
                // page URL, which is passed on as "url".
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", baseBean.getData());
                    bundle.putString("detailsId", offerBean.getId());
                    bundle.putString("shareDesc", offerBean.getShareContent());
                    bundle.putString("shareTitle", offerBean.getShareTitle());
                    bundle.putString("shareUrl", offerBean.getShareUrl());
                    UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                } else {
                    // Any other code goes to SetViewPermissionDialogUtils together with the offer,
                    // and that class decides what to show.
                    new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean, offerBean);
                }
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, because the loader was built around the refresh layout and
     * adapter, which are views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfferRefreshBus bus) {
        loader.refresh();
    }
}
