/*
 * Both public methods build the same WeChat web-page message and differ only in the scene, either
 * a chat or the timeline.
 */
package com.tellalin.filament.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.radish.framelibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat or to the WeChat timeline.
 */
public class WxShareUtils {

    public static void shareWXSceneSessionWeb(Context context, String appId, String url, String title, String description, Bitmap thumb) {
        share(context, appId, url, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWXSceneTimelineWeb(Context context, String appId, String url, String title, String description, Bitmap thumb) {
        share(context, appId, url, title, description, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(Context context, String appId, String url, String title, String description, Bitmap thumb, int scene) {
        // A new API object is created and registered on every share. If WeChat is not installed,
        // the user sees a toast and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // A null thumbnail is skipped, so the message goes out without one.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the current milliseconds, so shares made in different
        // milliseconds carry different tags.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene;
        // This hands the request to WeChat, and the boolean it returns is not checked here.
        api.sendReq(request);
    }
}
