/*
 * Shows membership entries from two endpoints in four lists: regular and fused memberships, each
 * split into open status "1" and status "2". initData starts both GET requests and then binds one
 * adapter to each of the four list fields. The response callbacks append to those same list
 * objects and refresh the adapters, so the lists must stay the same instances for the life of the
 * screen. A wait dialog covers only the regular request, and both requests share the two hint
 * labels. Any click delivered to this activity closes it.
 */
package com.tellalin.filament.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.R;
import com.tellalin.filament.adapter.member.FuseMyMoreMemberAdapter;
import com.tellalin.filament.adapter.member.MyMoreMemberAdapter;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.member.FuseMyMemberBean;
import com.tellalin.filament.entity.member.FuseMyMemberListBean;
import com.tellalin.filament.entity.member.MyMemberBean;
import com.tellalin.filament.entity.member.MyMemberListBean;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.view.dialog.BaseShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyMoreMemberListActivity extends MyBaseActivity implements View.OnClickListener {


    /**
     * Hint label made visible once either the regular or the fused open list has entries; nothing
     * here hides it again.
     */
    @BindView(R.id.activity_open_member_list_hint)
    TextView mOpenListHint;
    /**
     * Hint label for status "2" entries, set visible by either callback in the same way as the
     * open hint.
     */
    @BindView(R.id.activity_no_opening_list_hint)
    TextView mNoOpenListHint;
    @BindView(R.id.activity_open_member_list)
    MyListView mOpenList;
    @BindView(R.id.activity_no_opening_list)
    MyListView mNoOpenList;
    @BindView(R.id.activity_open_fuse_member_list)
    MyListView mFuseOpenList;
    @BindView(R.id.activity_no_fuse_opening_list)
    MyListView mFuseNoOpenList;

    /**
     * These stay null until setlistItemAdapter runs, which is why the callbacks check them before
     * calling notifyDataSetChanged.
     */
    private MyMoreMemberAdapter mOpenListAdapter, mNoOpenListAdapter;
    private FuseMyMoreMemberAdapter mFuseOpenListAdapter, mFuseNoOpenListAdapter;

    /**
     * The adapters read these lists directly. Callbacks append to them and never clear them, so
     * giving a field a new list would leave its adapter showing the old one.
     */
    List<MyMemberBean> mOpenDataList = new ArrayList<>();
    List<MyMemberBean> mNoOpenDataList = new ArrayList<>();
    List<FuseMyMemberBean> mFuseOpenDataList = new ArrayList<>();
    List<FuseMyMemberBean> mFuseNoOpenDataList = new ArrayList<>();
    /**
     * Created in getMemberList and dismissed on each of that request's exits: no network, error,
     * or response.
     */
    private RadishDialog radishDialog;
    @Override
    protected void initBundle() {

    }


    @Override
    protected void initTitle() {
        // The back image sends its clicks to onClick, which finishes the activity.
        new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("会员信息");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_more_member_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both requests are issued before the adapters exist. Whichever finishes first, the
        // entries end up shown: the adapters wrap the same lists the callbacks fill, and each
        // callback refreshes an adapter only if it has already been created.
        getMemberList();
        getMemberFuseList();
        setlistItemAdapter();
    }

    /**
     * 设置适配器
     */
    private void setlistItemAdapter() {
        // Each adapter gets one of the four field lists itself. Appending to that list and calling
        // notifyDataSetChanged is enough to update the display.
        mOpenListAdapter = new MyMoreMemberAdapter(this, mOpenDataList);
        mOpenList.setAdapter(mOpenListAdapter);
        mNoOpenListAdapter = new MyMoreMemberAdapter(this, mNoOpenDataList);
        mNoOpenList.setAdapter(mNoOpenListAdapter);
        mFuseOpenListAdapter = new FuseMyMoreMemberAdapter(this, mFuseOpenDataList);
        mFuseOpenList.setAdapter(mFuseOpenListAdapter);
        mFuseNoOpenListAdapter = new FuseMyMoreMemberAdapter(this, mFuseNoOpenDataList);
        mFuseNoOpenList.setAdapter(mFuseNoOpenListAdapter);


    }

    /**
     * 查询会员信息
     */
    private void getMemberList() {
        // The dialog is shown before the network check, so the offline return below must dismiss
        // it as well.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "加载数据");
        // Offline, the request is skipped and a toast is shown; if showing the toast throws, the
        // exception is only printed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            radishDialog.dismiss();
            return;
        }
        // The Authorization header is added only for a non-empty token, as "bearer" directly
        // followed by the token; otherwise the request has no such header.
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // On error the failure is only logged; the lists stay empty and the hints keep
                // their layout state.
                radishDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                radishDialog.dismiss();
                LogUtils.i("会员信息" + response);
                // If getData returns null, nothing is added, but the hint checks and adapter
                // refreshes below still run.
                List<MyMemberBean> arr = JSON.parseObject(response, MyMemberListBean.class).getData();
                if (arr != null) {
                    for (MyMemberBean myMemberBean : arr) {
                        // Sorting is by status string. For entries with statuses "1", "2" and "3",
                        // the first goes to the open list, the second to the not-open list, and
                        // the third is dropped.
                        if ("1".equals(myMemberBean.getOpenStatus()))
                            mOpenDataList.add(myMemberBean);
                        if ("2".equals(myMemberBean.getOpenStatus()))
                            mNoOpenDataList.add(myMemberBean);
                    }
                }
                // Visibility is only ever turned on here, never off.
                if (mOpenDataList.size() > 0)
                    mOpenListHint.setVisibility(View.VISIBLE);
                if (mNoOpenDataList.size() > 0)
                    mNoOpenListHint.setVisibility(View.VISIBLE);
                if (mOpenListAdapter != null)
                    mOpenListAdapter.notifyDataSetChanged();
                if (mNoOpenListAdapter != null)
                    mNoOpenListAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 查询融合会员
     */
    private void getMemberFuseList() {
        // The map is never filled, so params adds no query parameters.
        HashMap<String,String> mHashMap = new HashMap<>();
        // This request shows no wait dialog, so the offline path only shows the toast and returns.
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
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"))
                .params(mHashMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("融合会员" + response);
                List<FuseMyMemberBean> arr = JSON.parseObject(response, FuseMyMemberListBean.class).getData();
                if (arr != null) {
                    for (FuseMyMemberBean myMemberBean : arr) {
                        if ("1".equals(myMemberBean.getOpenStatus()))
                            mFuseOpenDataList.add(myMemberBean);
                        if ("2".equals(myMemberBean.getOpenStatus()))
                            mFuseNoOpenDataList.add(myMemberBean);
                    }
                }
                // Sets the same two hint labels as the regular callback. A hint therefore appears
                // if either source has entries in that status, regardless of which response
                // arrives first.
                if (mFuseOpenDataList.size() > 0)
                    mOpenListHint.setVisibility(View.VISIBLE);
                if (mFuseNoOpenDataList.size() > 0)
                    mNoOpenListHint.setVisibility(View.VISIBLE);
                // Null until setlistItemAdapter has run; if so, the appended entries appear once
                // the adapter is bound.
                if (mFuseOpenListAdapter != null)
                    mFuseOpenListAdapter.notifyDataSetChanged();

                if (mFuseNoOpenListAdapter != null)
                    mFuseNoOpenListAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Closes the screen for any click routed here; the only listener registration in this
        // class is the title's back image.
        finish();
    }

}
