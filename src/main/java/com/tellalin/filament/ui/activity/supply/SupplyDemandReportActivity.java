/*
 * Lets a user report a supply posting. A list of report types starts with the first row chosen,
 * and tapping a row moves the selection and records that row's tag as the type. The submit button
 * posts the trimmed text, the supply id from the launching intent and the chosen type as a form.
 * On a response whose code is "000", the server's message is shown and the screen closes. The
 * title bar's back image also closes the screen.
 */
package com.tellalin.filament.ui.activity.supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.circle.CircleReportAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Registered with the title bar as its click listener. Submit taps arrive separately through the
 * bound onViewClicked().
 */
public class SupplyDemandReportActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    private CircleReportAdapter reportAdapter;
    /**
     * supplyId comes from the launching intent's "supplyId" extra and is null if that extra is
     * absent. content holds the last trimmed submission text.
     */
    private String supplyId, content;
    /**
     * Starts as the first adapter item's text and is replaced by the tapped row's tag. A row
     * without a tag would make the click handler throw.
     */
    private String reportType;


    @Override
    protected int initLayout() {
        return R.layout.activity_supply_report;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        supplyId = getIntent().getStringExtra("supplyId");

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)//
                .setLeftImageRes(R.mipmap.icon_back)//
                .setLeftTextOrImageListener(this)//
                .setMiddleTitleText("供应举报");
    }

    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // The first row starts highlighted and chosen until another row is tapped.
        reportAdapter.setSelectedPosition(0);
        // The starting type is read from the adapter item rather than a row tag, because no row
        // has been tapped yet.
        reportType = reportAdapter.getItem(0).toString();

    }

    @Override
    protected void initListener() {
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            // Redraws the rows so they reflect the new selected position.
            reportAdapter.notifyDataSetChanged();
            reportType = view.getTag().toString();
        });
    }

    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        // A tap within the helper's repeat window is ignored, on top of the binding's own
        // debounce.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        content = mEtReleaseContent.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a prompt. Nothing is sent in
        // that case.
        if (TextUtils.isEmpty(content) || "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("supplyId",supplyId);
            params.put("reportType", reportType);

            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            // The Authorization header is added only when a token exists. Without one, the request
            // goes out unauthenticated.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/complain/add"))//
                    .params(params)//
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network or HTTP failure shows a toast and logs the exception, and
                            // the screen stays open.
                            ToastUtil.showLong(mActivity, "供应发布失败");
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(response);
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only code "000" shows the server's message and closes the screen.
                            // Any other code leaves it open, with the response only logged.
                            if ("000".equals(baseBean.getCode())) {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                        }

                    });
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Other title bar views sharing this listener are ignored.
        if (viewId == R.id.title_left_imageview) {
            finish();
        }
    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
