/*
 * Shows a paged list of supply and purchase posts for administration and narrows it with filters.
 * Every filter goes through filter, which writes one request parameter into the shared PageLoader
 * and reloads, so filters add up. For example, a type, a category and a state chosen one after
 * another are all sent together. The loader, the adapter and the tap handler share
 * supplyDemandBeanList, so a tap opens the id of the row the loader last stored at that position.
 * The list also reloads on every resume and on each SupplyDemandRefreshBus event.
 */
package com.tellalin.filament.ui.activity.supply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.supply.SupplyDemandAdministrationRecyclerAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.SupplyDemandRefreshBus;
import com.tellalin.filament.entity.supply.SupplyDemandBean;
import com.tellalin.filament.utlis.PageLoader;
import com.tellalin.filament.view.ClearWriteEditText;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.ListBottomDialog;
import com.tellalin.filament.view.popup.SupplySeekClassifyPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The administrators' list of every supply and purchase post, whatever its state, filtered by
 * keyword, type, category, area and state; a tap opens the post's administration details.
 */
public class SupplyDemandAdministrationListActivity extends MyBaseActivity {

    /**
     * TYPES and TYPE_VALUES are matched by index, as are STATES and STATE_VALUES: the label at
     * position i is shown and the value at i is sent. Index 0 sends an empty value, so each pair
     * of arrays must keep the same length and order.
     */
    private static final List<String> TYPES = Arrays.asList("全部", "供应", "采购");
    private static final String[] TYPE_VALUES = {"", "2", "4"};
    private static final List<String> STATES = Arrays.asList("全部", "启用", "屏蔽");
    private static final String[] STATE_VALUES = {"", "1", "2"};

    ClearWriteEditText mEtSearch;
    TextView mTvSearch;
    TextView mTvSelectType;
    ImageView mIvSelectType;
    TextView mTvSelectClassify;
    ImageView mIvSelectClassify;
    TextView mTvSelectArea;
    ImageView mIvSelectArea;
    TextView mTvSelectSelectionState;
    ImageView mIvSelectSelectionState;
    RecyclerView mRecyclerViewSupplySeekAdministration;
    SmartRefreshLayout mSmartRefreshLayoutSupplySeekAdministration;

    /**
     * The one list the adapter shows and the loader fills; it is final, so both always point at
     * the same rows.
     */
    private final List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    private PageLoader<SupplyDemandBean> loader;
    private SupplySeekClassifyPopupWindow mClassifyPopupWindow;
    private AreaLinkageMenuPoup mAreaPopupWindow;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_administration_list;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        mRecyclerViewSupplySeekAdministration.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerViewSupplySeekAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        SupplyDemandAdministrationRecyclerAdapter adapter = new SupplyDemandAdministrationRecyclerAdapter(mActivity, supplyDemandBeanList);
        // The id is read from the list at tap time, so the position must still match the row the
        // loader put there.
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mActivity, SupplyDemandAdministrationDetailsActivity.class)
                .putExtra("supplyId", supplyDemandBeanList.get(position).getId())));
        mRecyclerViewSupplySeekAdministration.setAdapter(adapter);
        // Built after the adapter because it needs it. onResume, filter and onEvent all call it
        // and rely on this having run first.
        loader = new PageLoader<>(mSmartRefreshLayoutSupplySeekAdministration, "/supply/getAdminList",
                SupplyDemandBean.class, supplyDemandBeanList, adapter);
        mClassifyPopupWindow = new SupplySeekClassifyPopupWindow(mActivity, mIvSelectClassify);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mIvSelectArea);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("供需管理")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The popups come from initView and must exist here. Each pick shows its name, writes its
        // filter, reloads and closes the popup.
        mClassifyPopupWindow.setSupplySeekClassifyPopClickListener((id, name) -> {
            mTvSelectClassify.setText(name);
            filter("category", id);
            mClassifyPopupWindow.dismiss();
        });
        mAreaPopupWindow.setOnAreaPopClickListener((areaId, areaName) -> {
            mTvSelectArea.setText(areaName);
            // The whole-country entry clears the district filter by sending an empty value; any
            // other area name is sent as it is.
            filter("district", "全国".equals(areaName) ? "" : areaName);
            mAreaPopupWindow.dismiss();
        });
    }

    /** Comes back showing each post's current state. */
    @Override
    protected void onResume() {
        // The filters already in params stay in force, so the reload keeps the current selection.
        super.onResume();
        loader.refresh();
    }

    /**
     * Overwrites any earlier value of the same parameter and keeps the others, then reloads. For
     * example, filter("status", "2") after filter("supplyType", "4") sends both.
     */
    private void filter(String name, String value) {
        loader.params().put(name, value);
        loader.refresh();
    }

    /**
     * Picking position i shows names[i] on the label and sends values[i] under param. For example,
     * position 2 of TYPES shows its label and sets supplyType to 4.
     */
    private void choose(List<String> names, String[] values, TextView label, String param) {
        ListBottomDialog dialog = new ListBottomDialog(mActivity);
        dialog.setList(names);
        dialog.setCallback(position -> {
            label.setText(names.get(position));
            filter(param, values[position]);
        }).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_search:
                // An empty or blank keyword only shows a toast and returns, so any earlier title
                // filter stays in force.
                String keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                filter("title", keyWord);
                break;
            case R.id.id_rl_select_type:
                choose(TYPES, TYPE_VALUES, mTvSelectType, "supplyType");
                break;
            case R.id.id_rl_select_classify:
                mClassifyPopupWindow.show(view, 0, 1);
                break;
            case R.id.id_rl_select_area:
                mAreaPopupWindow.show(view, 0, 1);
                break;
            case R.id.id_rl_select_selection_state:
                choose(STATES, STATE_VALUES, mTvSelectSelectionState, "status");
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so the reload starts on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        loader.refresh();
    }
}
