/*
 * Stand-in for okhttputils (com.zhy, not served): what GET and POST builders share.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    /**
     * Merges into params added before; okhttputils' GET and POST builders instead replace them
     * with the passed map.
     */
    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    public RequestCall build() {
        Request.Builder builder = request();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build());
    }

    protected abstract Request.Builder request();
}
