/*
 * Collects text and optional pictures and posts a new circle. Picking goes through the media
 * permission manager and then the picker, and the returned paths replace the pictures list. On
 * publish the text is checked first. With no pictures the post is sent at once with an empty
 * picture value. Otherwise the pictures are uploaded through SavePhotoUtils and the post is sent
 * with the returned addresses joined by commas. A successful publish broadcasts a CircleRefreshBus
 * and closes the screen.
 */
package com.tellalin.filament.ui.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.bus.CircleRefreshBus;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.BaseBean;
import com.tellalin.filament.utlis.SavePhotoUtils;
import com.tellalin.filament.view.TitleBuilderView;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Publishes a circle post: its text and up to nine pictures, uploaded first.
 */
public class CircleReleaseActivity extends MyBaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult; results with any other
     * code are ignored there.
     */
    private static final int REQUEST_PICTURES = 1;
    /**
     * Local file paths from the last pick; a new pick replaces them rather than adding to them.
     */
    private final ArrayList<String> pictures = new ArrayList<>();
    private EditText mEtContent;
    private TextView mTvPictures;
    private MediaPermissionManager permissionManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_release;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        mEtContent = (EditText) findView(R.id.id_et_content);
        mTvPictures = (TextView) findView(R.id.id_tv_pictures);
        // The same instance starts the permission request and receives the forwarded result in
        // onRequestPermissionsResult.
        permissionManager = new MediaPermissionManager(this);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布圈子")
                .setRightText("发布")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> {
                    // Taps that isDoubleClick flags are dropped, so a quick second tap doesn't
                    // start a second release.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        release();
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mTvPictures.setOnClickListener(v -> permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Multi-select of images only, capped at nine; the selection comes back through
                // onActivityResult under REQUEST_PICTURES.
                MediaPickerManager.with(mActivity).multiSelect(true).showImage(true).showVideo(false)
                        .maxSelectCount(9).start(REQUEST_PICTURES);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.showShort(mActivity, "没有读取图片的权限");
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager can run the granted or denied callback set up in initListener.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier selection and its label unchanged.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            // Replaces the list: choosing 3 pictures and then 2 leaves 2, and the label reads
            // 已选2张图片.
            pictures.clear();
            pictures.addAll(MediaPickerManager.getSelectedPaths(data));
            mTvPictures.setText("已选" + pictures.size() + "张图片");
        }
    }

    private void release() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity, "请输入圈子内容！");
            return;
        }
        // With no pictures the post is published straight away with an empty pic value, skipping
        // the upload.
        if (pictures.isEmpty()) {
            publish(content, "");
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : pictures) {
            files.add(new File(path));
        }
        // Uploads every file under "/circle" and publishes from the callback; only a result code
        // of 1 goes on to publish.
        SavePhotoUtils.savePhotoMore(mActivity, "/circle", files, bean -> {
            if (bean.getCode() == 1) {
                // The returned addresses are joined with commas, so two uploads give "u1,u2", the
                // form CircleDetailsActivity splits back into images.
                publish(content, TextUtils.join(",", bean.getUrl().getHttps()));
            }
        });
    }

    /**
     * Sends the post; pic is either empty or a comma-joined address list.
     */
    private void publish(String content, String pic) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("pic", pic);
        PostFormBuilder builder = OkHttpUtils.post();
        // The header is sent only when a token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/circle/add")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // A network failure here is also shown to the user, not just logged.
                ToastUtil.showShort(mActivity, "发布失败");
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                ToastUtil.showShort(mActivity, bean.getMessage());
                // Only "000" closes the screen; any other code keeps the text and pictures on
                // screen for another try.
                if ("000".equals(bean.getCode())) {
                    // Posted before finish, so subscribers to CircleRefreshBus can reload with the
                    // new post.
                    EventBus.getDefault().post(new CircleRefreshBus());
                    finish();
                }
            }
        });
    }
}
