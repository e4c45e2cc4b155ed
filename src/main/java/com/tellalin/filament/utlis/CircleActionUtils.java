/*
 * Turns CircleListBus events into actions on one circle post; the owning screen passes them to
 * onEvent itself. Collect, delete and comment send form POSTs to the circle endpoints, and on code
 * "000" they toast the server's message and call autoRefresh so the list reloads from the server.
 * Sharing only opens ShareActivity, and the card action fetches the author's card with a GET.
 * Every request carries the token header only when a token is held. A failed request shows a fixed
 * toast (the card request is only logged), and a reply with another code shows nothing.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.radish.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.filament.bus.CircleListBus;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.businesscard.CardDetailBean;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.wxapi.WXCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * What the buttons of a circle row do (share, collect, comment, delete, the author's card), for
 * the screen that shows the rows: each change reloads that screen's list.
 */
public class CircleActionUtils {

    /**
     * The screen the rows belong to; every dialog, toast and new screen here uses it, including
     * those raised from replies that arrive later.
     */
    private final Activity mActivity;
    /**
     * Used to reload the list after each successful change and as the anchor the comment popup is
     * shown on.
     */
    private final SmartRefreshLayout mSmartRefreshLayoutCircleList;

    public CircleActionUtils(Activity activity, SmartRefreshLayout refreshLayout) {
        this.mActivity = activity;
        this.mSmartRefreshLayoutCircleList = refreshLayout;
    }

    /**
     * Does what a row's button asks, on the screen that shows the row.
     *
     * @param circleListBus
     */
    public void onEvent(CircleListBus circleListBus) {
        // The post shown by the row that raised the event; actions 1 to 4 act on it.
        CircleBean circleBean = circleListBus.getEntity();
        // The event type chooses the action. Any type not listed here, including 5, is ignored.
        switch (circleListBus.getType()) {
            case 1:
                // Sharing needs no login check, unlike collecting and commenting.
                share(circleBean);
                break;
            case 2:
                LogUtils.i("收藏");
                // Collecting and commenting go ahead only if the login check passes.
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。")) {
                    collectCircle(circleBean);
                }
                break;
            case 3:
                LogUtils.i("评论");
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                    commentCircle(circleBean);
                }
                break;
            case 4:
                LogUtils.i("删除圈子");
                // Deletion always asks for confirmation first. Only the confirm button sends the
                // request.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条圈子信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    deleteCircle(circleBean);
                });
                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog.show();
                break;
            case 6:
                // Uses the user id carried on the event, not the screen's own userId.
                getUserInfo(circleListBus.getUserId());
                break;

        }
    }


    /**
     * @Describe 获得圈子创建者的  信息卡
     */
    private void getUserInfo(String userId) {
        // The creator's id is sent as the only query parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // When no network is available, a long toast is shown and no request is made.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // Any exception from showing the toast is printed and dropped, and the method still
            // returns.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getUserInfoByUserId"));
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures here are only logged, with no toast, unlike the other actions.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                // Any other code is ignored: no toast and no screen.
                if ("000".equals(cardDetailBean.getCode())) {
                    Bundle bundle = new Bundle();
                    // The id the creator's card was fetched with is passed on together with the
                    // card.
                    bundle.putSerializable("userId", userId);
                    // Passed whole as a Serializable, so the card screen opens with the data
                    // fetched here.
                    bundle.putSerializable("cardDetailBean", cardDetailBean);
                    UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);
                }
            }
        });
    }


    /**
     * @describe 分享
     */
    private void share(CircleBean circleBean) {
        // The post's share text, link and title are passed under the same keys OfferFragment uses
        // for its detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", circleBean.getShareContent());
        bundle.putString("shareUrl", circleBean.getShareUrl());
        bundle.putString("shareTitle", circleBean.getShareTitle());
        // These static fields are set before the share screen opens, so the share callback can
        // link the result to this post and module type.
        WXCallBack.detailsId = circleBean.getId();
        WXCallBack.moduleType = ClassificationModule.MODULE_CIRCLE;
        // Only ShareActivity is opened here; nothing in this class handles the result of sharing.
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);

    }

    /**
     * @param circleBean
     * @Describe 收藏圈子
     */
    private void collectCircle(CircleBean circleBean) {
        String url;
        // Toggles collection: an already collected post is un-collected, otherwise it is
        // collected.
        if (circleBean.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/add");
        }
        HashMap<String, String> params = new HashMap<>();
        // Both the add and the cancel request send just the post id, as circleId.
        params.put("circleId", circleBean.getId());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A failed request shows a fixed toast, and the collect state shown in the
                        // list stays as it was.
                        ToastUtil.showShort(mActivity, "收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // A reply with any other code gives no toast and no reload, so the list
                        // keeps its old state.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // The local bean is not changed here; reloading the list brings the
                            // new collect state from the server.
                            mSmartRefreshLayoutCircleList.autoRefresh();
                        }
                    }
                });
    }

    /**
     * @param circleBean
     * @Describe 删除圈子
     */
    private void deleteCircle(CircleBean circleBean) {
        // Runs only from the confirm button of the dialog opened in onEvent.
        HashMap<String, String> params = new HashMap<>();
        // The server takes "ids"; a single id is sent here.
        params.put("ids", circleBean.getId());
        LogUtils.i(params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/remove"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A failed request shows a fixed toast, and the row stays in the list.
                        ToastUtil.showShort(mActivity, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Reloading removes the deleted post from the list.
                            mSmartRefreshLayoutCircleList.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Kept as a field so the send handler set inside commentCircle can dismiss the popup.
     */
    private ShowCommentPopupWindows mShowCommentPopupWindow;

    /**
     * @Describe 圈子 评论
     */
    private void commentCircle(CircleBean circleBean) {
        // A new popup is created for every comment action, and the field keeps the latest one.
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        // The listener receives the tapped view, the typed text and a third value this handler
        // does not read; it runs each time the user sends.
        mShowCommentPopupWindow.setOnItemClickListener((v, text, phone) -> {
            // Empty text (or null) is rejected and the popup stays open for correction.
            if ("".equals(text) || TextUtils.isEmpty(text)) {
                ToastUtil.showShort(mActivity, "评论不能为空");

            } else if (text.length() > 50) {
                // Text longer than 50 chars, counted as Java chars, is refused and the popup stays
                // open: 50 Chinese characters pass, 51 do not.
                ToastUtil.showShort(mActivity, "评论最多为50字！");
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("circleId", circleBean.getId());
                // The text is sent as typed, without trimming.
                params.put("content", text);
                LogUtils.i(params.toString());
                PostFormBuilder postFormBuilder = OkHttpUtils.post();
                if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                    postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
                }
                postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/comment/add"))
                        .params(params)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.i(e.toString());
                                ToastUtil.showShort(mActivity, "评论失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i(response);
                                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                                // On any other code no toast or reload follows; the popup has
                                // already closed by then.
                                if ("000".equals(baseBean.getCode())) {
                                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                                    // The list is reloaded so the new comment appears.
                                    mSmartRefreshLayoutCircleList.autoRefresh();
                                }
                            }
                        });

                // The popup closes as soon as valid text is sent, without waiting for the server
                // reply.
                mShowCommentPopupWindow.dismiss();
            }
        });
        // Anchored to the list and shown at the bottom of the screen.
        mShowCommentPopupWindow.show(mSmartRefreshLayoutCircleList, Gravity.BOTTOM, 0, 0);
    }
}
