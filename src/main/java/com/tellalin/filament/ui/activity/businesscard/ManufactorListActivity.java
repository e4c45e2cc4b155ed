/*
 * Shows manufacturers in a two-column grid and opens a manufacturer's details on tap. initView
 * binds the adapter to the shared cards list. initData fills that list from the list request and
 * asks the adapter to redraw. A tap looks up the card's userId in the same list, fetches the full
 * card, and only then starts ManufacturerDetailsActivity with it. Both requests go through get,
 * which adds the authorization header only when a token is stored.
 */
package com.tellalin.filament.ui.activity.businesscard;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.businesscard.BusinessCardBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.filament.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The manufacturers of a group (extras "manufacturerClassificationId" and
 * "manufacturerClassificationName"), top ones first; a tap opens the manufacturer's details.
 * Without a group, all manufacturers.
 */
public class ManufactorListActivity extends MyBaseActivity {

    /**
     * Shared by the adapter and the click handler. It is final and only cleared and refilled,
     * never replaced, so the adapter always sees the current items.
     */
    private final List<BusinessCardBean> cards = new ArrayList<>();
    private HomeBusinessCardRecyclerAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_recycler_list;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new HomeBusinessCardRecyclerAdapter(mActivity, cards);
        recyclerView.setAdapter(adapter);
        // position indexes cards directly, which holds because the adapter was built on this same
        // list.
        adapter.setOnItemClickListener((view, position) -> {
            // Taps that NoDoubleClickUtils.isDoubleClick flags are ignored, so each accepted tap
            // starts one detail request.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                openDetails(cards.get(position).getUserId());
            }
        });
    }

    @Override
    protected void initTitle() {
        // Without the extra, the title falls back to the fixed text.
        String name = getIntent().getStringExtra("manufacturerClassificationName");
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(name == null ? "实力企业" : name)
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // A missing id is sent as an empty value instead of null, because the map goes straight
        // into the request parameters.
        String classification = getIntent().getStringExtra("manufacturerClassificationId");
        get("/card/getManufactorList", Collections.singletonMap("manufacturerClassificationId", classification == null ? "" : classification),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the grid keeps what it showed before, which is
                        // empty on the first load.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PowerfulEnterpriseListBean bean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                        // Only a "000" code replaces the list; any other code leaves the previous
                        // items and shows no message.
                        if ("000".equals(bean.getCode())) {
                            // Clearing first makes a reload replace the items rather than append
                            // to them.
                            cards.clear();
                            cards.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches the full card before navigating, so the detail screen is opened only with a parsed
     * CardDetailBean stored under the key "cardDetailBean".
     */
    private void openDetails(String userId) {
        get("/card/getFabricantDetail", Collections.singletonMap("userId", userId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                if ("000".equals(cardDetailBean.getCode())) {
                    Bundle bundle = new Bundle();
                    // The key here has to match the key the detail screen reads the bean back
                    // under.
                    bundle.putSerializable("cardDetailBean", cardDetailBean);
                    UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                } else {
                    // A refused lookup shows the server's message and stays on the list.
                    ToastUtil.showShort(mActivity, cardDetailBean.getMessage());
                }
            }
        });
    }

    /**
     * GET helper shared by both requests. The header is added only when a token is stored, so a
     * logged-out user still gets the request, just without authorization.
     */
    private void get(String path, Map<String, String> params, StringCallback callback) {
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // InterfaceUrl turns the path into the full address, and the params are appended as query
        // parameters.
        builder.url(InterfaceUrl.getInterfaceUrl(path)).params(params).build().execute(callback);
    }

    @Override
    protected void initListener() {
    }
}
