/*
 * Posts a record of a completed share to the server, taking the item id, module type and share
 * target from static fields of WXCallBack. The request's outcome is only logged; nothing is
 * returned to the caller.
 */
package com.tellalin.filament.utlis.share;

import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.config.InterfaceUrl;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.wxapi.WXCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Records a share on the server: what was shared (WXCallBack) and where to.
 */
public class SaveShareResultUtil {

    public void share() {
        // Those static fields must be set before this is called, since they are read at call time.
        HashMap<String, String> params = new HashMap<>();
        params.put("detailsId", WXCallBack.detailsId);
        params.put("moduleType", WXCallBack.moduleType);
        params.put("shareTarget", WXCallBack.shareTarget);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Success and failure alike are only logged, so a lost record is not retried.
        builder.url(InterfaceUrl.getInterfaceUrl("/share/add")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("分享记录" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("分享记录" + response);
            }
        });
    }
}
