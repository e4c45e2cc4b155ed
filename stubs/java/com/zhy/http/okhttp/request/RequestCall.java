/*
 * Stand-in for okhttputils (com.zhy, not served): sends the request and hands the answer to the
 * callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(StringCallback callback) {
        Call call = OkHttpUtils.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The id handed to callbacks is always 0 here, while okhttputils passes the id set
                // on the builder.
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed: " + response.code());
                    }
                    String body = response.body().string();
                    OkHttpUtils.runOnMain(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
