/*
 * Loads one circle post by the id from the intent, draws it, and lets the user collect it, comment
 * on it or share it. initData fetches the post. On success it hands the post to show, which stores
 * it in entity and rebuilds the picture and comment rows; otherwise it passes the answer to the
 * view-permission dialog. Every action waits for entity to be set, so nothing works before the
 * first successful load. Collect and comment both go through post, whose success reloads the post,
 * so the collect label and comments always come from the server rather than being changed locally.
 */
package com.tellalin.filament.ui.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.ShowCommentPopupWindows;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.CircleRefreshBus;
import com.tellalin.filament.config.ClassificationModule;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.entity.circle.CircleDetailsBean;
import com.tellalin.filament.ui.activity.mine.ShareActivity;
import com.tellalin.filament.utlis.CheckLoginDialog;
import com.tellalin.filament.utlis.DateUtils;
import com.tellalin.filament.utlis.SetViewPermissionDialogUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.filament.wxapi.WXCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * A circle post (extra "circleId") with its comments: collect it, comment on it, share it. A
 * refusal to show it opens the view-permission dialog.
 */
public class CircleDetailsActivity extends MyBaseActivity {

    /**
     * Read once in initBundle and reused by every request and by the share bookkeeping; a missing
     * extra stays null.
     */
    private String circleId;
    /**
     * Null until the first successful load. The click handlers and share check it so they do
     * nothing before then, and every reload replaces it.
     */
    private CircleBean entity;
    private TextView mTvCollect;

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initBundle() {
        circleId = getIntent().getStringExtra("circleId");
    }

    @Override
    protected void initView() {
        // Kept as a field because both show and the click listener use it.
        mTvCollect = (TextView) findView(R.id.id_tv_collect);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("圈子详情")
                .setRightText("分享")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> share());
    }

    @Override
    protected void initData() {
        GetBuilder builder = OkHttpUtils.get();
        // The token header is optional here, so the post can be loaded while logged out.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/circle/getDetail")).params(Collections.singletonMap("circleId", circleId))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CircleDetailsBean bean = JSON.parseObject(response, CircleDetailsBean.class);
                // Only "000" draws the post; any other code goes to the permission dialog together
                // with the whole answer.
                if ("000".equals(bean.getCode())) {
                    show(bean.getData());
                } else {
                    // A fresh, empty CircleBean is passed because no post came back, and entity
                    // keeps its earlier value.
                    new SetViewPermissionDialogUtils(mActivity).setCircleViewPermissionDialog(new CircleBean(), bean);
                }
            }
        });
    }

    /**
     * Redraws everything from the given post. It runs again after each successful change, so it
     * clears the two dynamic containers before filling them.
     */
    private void show(CircleBean circle) {
        entity = circle;
        // An empty avatar falls back to the bundled default head image.
        ImageLoaderManager.loadCircleImage(mActivity,
                StringUtils.isNotEmpty(circle.getAvatarUrl()) ? circle.getAvatarUrl() : R.mipmap.icon_default_head,
                (ImageView) findView(R.id.id_iv_head_portrait));
        ((TextView) findView(R.id.id_tv_name)).setText(circle.getUserName());
        ((TextView) findView(R.id.id_tv_time)).setText(DateUtils.convertToString(circle.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) findView(R.id.id_tv_content)).setText(circle.getContent());
        LinearLayout pictures = (LinearLayout) findView(R.id.id_ll_pictures);
        // Without clearing, each reload after a comment or collect would add the pictures again
        // beneath the old ones.
        pictures.removeAllViews();
        if (StringUtils.isNotEmpty(circle.getPic())) {
            // pic holds addresses joined by commas, the form CircleReleaseActivity sends: "a,b,c"
            // gives three image views in that order, and an empty value adds none.
            for (String pic : circle.getPic().split(",")) {
                ImageView image = new ImageView(mActivity);
                // Lets each image keep its aspect ratio when the layout scales it.
                image.setAdjustViewBounds(true);
                pictures.addView(image);
                ImageLoaderManager.loadImage(mActivity, pic, image);
            }
        }
        LinearLayout comments = (LinearLayout) findView(R.id.id_ll_comments);
        // Cleared for the same reason as the pictures, so a new comment appears once, in the list
        // fetched after posting.
        comments.removeAllViews();
        for (CircleBean.CommentBean comment : circle.getCommentList()) {
            TextView text = new TextView(mActivity);
            // Each comment becomes one line: the name, a full-width colon, then the text.
            text.setText(comment.getUserName() + "：" + comment.getContent());
            comments.addView(text);
        }
        // The label follows the server's collect flag, and that same flag decides between add and
        // cancel on the next tap.
        mTvCollect.setText(circle.isCollect() ? "已收藏" : "收藏");
    }

    @Override
    protected void initListener() {
        mTvCollect.setOnClickListener(v -> {
            // Needs a loaded post and a true result from againJudgeLogin, which is given the
            // message to show for collecting.
            if (entity != null && CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。")) {
                // Chooses the path from the last loaded state: a collected post sends cancel,
                // otherwise add. entity is replaced only by the reload after a success, so until
                // then every tap picks the same path.
                post(entity.isCollect() ? "/circle/collect/cancel" : "/circle/collect/add",
                        Collections.singletonMap("circleId", circleId));
            }
        });
        findView(R.id.id_tv_comment).setOnClickListener(v -> {
            if (entity != null && CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                comment(v);
            }
        });
    }

    /**
     * Opens the comment popup below the tapped view and posts the text once it passes the checks.
     */
    private void comment(View anchor) {
        ShowCommentPopupWindows popup = new ShowCommentPopupWindows(mActivity);
        popup.setOnItemClickListener((v, text, phone) -> {
            // TextUtils.isEmpty also covers null, so the length check below never sees a null
            // text.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showShort(mActivity, "评论不能为空");
            } else if (text.length() > 50) {
                ToastUtil.showShort(mActivity, "评论最多为50字！");
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("circleId", circleId);
                params.put("content", text);
                post("/circle/comment/add", params);
                // Dismissed right after sending, before the answer arrives. A refused comment then
                // only shows the server's message, and a network failure is only logged.
                popup.dismiss();
            }
        });
        popup.show(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** A change to the post: shown again, and the circle lists reload. */
    private void post(String path, Map<String, String> params) {
        // Always adds the header; both callers reach here only after againJudgeLogin has returned
        // true.
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.url(InterfaceUrl.getInterfaceUrl(path)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // The server's message is shown for both success and refusal.
                ToastUtil.showShort(mActivity, bean.getMessage());
                if ("000".equals(bean.getCode())) {
                    EventBus.getDefault().post(new CircleRefreshBus());
                    // Refetching instead of editing entity locally means the label, the collect
                    // flag and the comment list all come from one answer.
                    initData();
                }
            }
        });
    }

    private void share() {
        // Does nothing until the post is loaded, or when the login check fails.
        if (entity == null || !CheckLoginDialog.againJudgeLogin(mActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The three share texts come from the loaded post, under the keys ShareActivity is started
        // with.
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        bundle.putString("shareTitle", entity.getShareTitle());
        // WXCallBack's class-level fields record which item and module are being shared. They are
        // set just before the share screen starts, so each new share overwrites the previous
        // values.
        WXCallBack.detailsId = circleId;
        WXCallBack.moduleType = ClassificationModule.MODULE_CIRCLE;
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }
}
