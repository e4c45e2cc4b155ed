/*
 * Uploads one or more local files as a multipart form to the server's upload interface, naming a
 * target folder. The three public methods differ only in how they gather files; all funnel into
 * upload. The listener is called once per request: with the parsed SavePhotoBean when a reply
 * arrives, or with an empty SavePhotoBean after a network error, which also shows a short "上传失败"
 * toast.
 */
package com.tellalin.filament.utlis;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.mine.SavePhotoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Uploads pictures and videos into a folder on the server. The answer (SavePhotoBean) has code 1
 * and the files' addresses in upload order; a failed upload answers code 0.
 */
public class SavePhotoUtils {

    /**
     * Does exactly what saveFile does: a one-element upload.
     */
    public static void savePhoto(File file, String folder, OnSavePhotoListener listener) {
        upload(folder, Collections.singletonList(file), listener);
    }

    public static void saveFile(File file, String folder, OnSavePhotoListener listener) {
        upload(folder, Collections.singletonList(file), listener);
    }

    /**
     * The files are sent in the list's order, the order the answer's addresses follow.
     */
    public static void savePhotoMore(Context context, String folder, List<File> files, OnSavePhotoListener listener) {
        upload(folder, files, listener);
    }

    private static void upload(String folder, List<File> files, OnSavePhotoListener listener) {
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Every file goes under the same form field "files", carrying its own file name.
        for (File file : files) {
            builder.addFile("files", file.getName(), file);
        }
        // The folder travels as an ordinary form field next to the files.
        builder.url(InterfaceUrl.getInterfaceUrl("/file/upload")).params(Collections.singletonMap("folder", folder))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("上传" + e.toString());
                ToastUtil.showShort(BaseApplication.getInstance(), "上传失败");
                // The listener still gets a bean on failure, so callers should check its code
                // before reading addresses.
                listener.onSavePhoto(new SavePhotoBean());
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is passed on without checking its code, so success and server-side
                // failure both arrive here.
                listener.onSavePhoto(JSON.parseObject(response, SavePhotoBean.class));
            }
        });
    }

    public interface OnSavePhotoListener {
        void onSavePhoto(SavePhotoBean bean);
    }
}
