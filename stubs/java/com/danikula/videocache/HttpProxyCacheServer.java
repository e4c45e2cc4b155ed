/*
 * Plain stand-in for AndroidVideoCache's proxy (not served): the app asks it for a playable
 * address and plays the original one, so no local caching server runs here.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
