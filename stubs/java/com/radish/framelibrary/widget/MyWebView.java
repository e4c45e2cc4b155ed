/*
 * Stand-in for the radish framelibrary's MyWebView (the library is not served): a WebView with
 * JavaScript on that opens links in itself.
 */
package com.radish.framelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
