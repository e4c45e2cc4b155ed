/*
 * Plain stand-in for the Aliyun push SDK (not served): the callbacks of a push receiver or
 * service, and how a push broadcast turns into them. Extras: "title", "summary", "content",
 * "extraMap" (JSON text), "messageId".
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

abstract class PushCallbacks {

    static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    abstract void notification(Context context, String title, String summary, Map<String, String> extraMap);

    abstract void message(Context context, CPushMessage message);

    abstract void opened(Context context, String title, String summary, String extraMap);

    abstract void removed(Context context, String messageId);

    void dispatch(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_OPENED.equals(intent.getAction())) {
            opened(context, title, summary, extraMap);
        } else if (ACTION_REMOVED.equals(intent.getAction())) {
            removed(context, intent.getStringExtra("messageId"));
        } else if (ACTION_RECEIVE.equals(intent.getAction()) && summary == null) {
            message(context, new CPushMessage(title, intent.getStringExtra("content")));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            Map<String, String> extras = new HashMap<>();
            if (extraMap != null && !extraMap.isEmpty()) {
                JSON.parseObject(extraMap).forEach((key, value) -> extras.put(key, String.valueOf(value)));
            }
            notification(context, title, summary, extras);
        }
    }
}
