/*
 * Builds the membership purchase screen: a greeting taken from stored user details, a list of
 * regular memberships, and a list of fused-membership price templates. A customer-service entry
 * opens the dialer. initData issues two independent GET requests, and each response builds a new
 * adapter for its list instead of updating an existing one. Only the membership request shows a
 * wait dialog. Clicks on the customer-service layout dial the configured number, and clicks on the
 * title back image close the screen.
 */
package com.tellalin.filament.ui.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.CallPhoneUtils;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.member.FuseOpenMemberAdapter;
import com.tellalin.filament.adapter.member.OpenMemberAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.member.MyMemberBean;
import com.tellalin.filament.entity.member.MyMemberListBean;
import com.tellalin.filament.entity.member.PriceTemplateBean;
import com.tellalin.filament.entity.member.PriceTemplateListBean;
import com.tellalin.filament.entity.user.UserDetailsBean;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.BaseShowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OpenMemberActivity extends MyBaseActivity implements View.OnClickListener {
    TitleBuilderView titleBuilderView;
    OpenMemberAdapter openMemberAdapter;
    FuseOpenMemberAdapter fuseOpenMemberAdapter;
    @BindView(R.id.id_list_view_open_member)
    MyListView mListViewOpenMember;
    @BindView(R.id.id_list_view_open_member_fuse)
    MyListView mListViewOpenMemberFuse;
    @BindView(R.id.id_ll_member_customer_service)
    LinearLayout mTvMemberCustomerService;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    private RadishDialog radishDialog;
    /**
     * Holds every template whose id is not "1". It is only appended to, never cleared, and is
     * handed to the fused adapter directly.
     */
    List<PriceTemplateBean> templateBeanArrayList = new ArrayList<>();
    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
       titleBuilderView= new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("开通会员")
               .setLeftTextOrImageListener(this);
       // The title's middle text color is changed after the builder has set the text.
       titleBuilderView.getMiddle_textview().setTextColor(getColor(R.color.white));
        // Writes to the bound mTvName, so views must already be bound when initTitle runs. A
        // non-empty name is shown inside 《》; otherwise the phone number is shown.
        UserDetailsBean.DataBean dataBean = JGApplication.getUserTypeBean().getData();
        if (StringUtils.isNotEmpty(dataBean.getName())){
            mTvName.setText("尊贵的，《"+dataBean.getName()+"》用户朋友");
        }else {
            mTvName.setText("尊贵的，"+dataBean.getPhone()+"用户朋友");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        getMemberList();
        getMemberFuseList();
    }

    private void getMemberList() {
        // Registered before the network check, so the customer-service entry responds to clicks
        // even when offline.
        mTvMemberCustomerService.setOnClickListener(this);
        // Dismissed on every exit of this request: no network, error, or response.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "加载数据");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            radishDialog.dismiss();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The header is added only when the token is non-empty; its value is "bearer" directly
        // followed by the token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                radishDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("会员信息" + response);
                // An adapter is created only when data is non-null. With null data the list gets
                // no adapter, and the dialog is still dismissed afterwards.
                List<MyMemberBean> arr = JSON.parseObject(response, MyMemberListBean.class).getData();
                if (arr != null) {
                    setOpenMemberAdapter(arr);

                }
                radishDialog.dismiss();
            }
        });
    }
    private void getMemberFuseList() {
         // No wait dialog for this request, so going offline only shows the toast.
         if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        // Templates come from a different endpoint than the membership list and are parsed as
        // price templates.
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/member/fuseModel/getList"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("融合会员价格模板" + response);
                List<PriceTemplateBean> arr = JSON.parseObject(response, PriceTemplateListBean.class).getData();
                if (arr != null) {
                    for (PriceTemplateBean priceTemplateBean : arr) {
                        //获取普通模板id=1;其他则为融合会员
                        if (!"1".equals(priceTemplateBean.getId()))
                            templateBeanArrayList.add(priceTemplateBean);
                    }
                }
                // Runs even when data is null, so in that case the fused list gets an adapter over
                // whatever the field list already holds.
                setFuseOpenMemberAdapter(templateBeanArrayList);
            }
        });
    }

    private void setOpenMemberAdapter(List<MyMemberBean> list) {
        // Each call creates a new adapter and replaces the list view's previous one.
        openMemberAdapter = new OpenMemberAdapter(this, list);
        mListViewOpenMember.setAdapter(openMemberAdapter);
    }
    private void setFuseOpenMemberAdapter(List<PriceTemplateBean> list) {
        fuseOpenMemberAdapter = new FuseOpenMemberAdapter(this, list);
        mListViewOpenMemberFuse.setAdapter(fuseOpenMemberAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Clicks from views with other ids match no case and do nothing.
        switch (v.getId()) {
            case R.id.id_ll_member_customer_service://拨打客服电话
                CallPhoneUtils.DIALPhone(mActivity, getString(R.string.custom_phone));
                break;
            // The title's back image, registered through setLeftTextOrImageListener, closes the
            // screen.
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }
}
