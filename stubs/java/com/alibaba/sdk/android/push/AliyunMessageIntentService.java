/*
 * Plain stand-in for the Aliyun push SDK (not served): an intent service that hands each push
 * broadcast to the callback it stands for.
 */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    private final PushCallbacks callbacks = new PushCallbacks() {
        @Override
        void notification(Context context, String title, String summary, Map<String, String> extraMap) {
            onNotification(context, title, summary, extraMap);
        }

        @Override
        void message(Context context, CPushMessage message) {
            onMessage(context, message);
        }

        @Override
        void opened(Context context, String title, String summary, String extraMap) {
            onNotificationOpened(context, title, summary, extraMap);
        }

        @Override
        void removed(Context context, String messageId) {
            onNotificationRemoved(context, messageId);
        }
    };

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        callbacks.dispatch(this, intent);
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
