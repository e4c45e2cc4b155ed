/*
 * Stand-in for okhttputils (com.zhy, not served): the answer as text, or the failure.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * There are no onBefore, onAfter or inProgress hooks here, unlike okhttputils callbacks.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
