/*
 * Receives Aliyun push SDK broadcasts as a MessageReceiver and routes opened notifications the
 * same way MyMessageIntentService does. onNotification logs each extra key-value pair, or notes
 * that there are none. The message, removal, in-app and no-action callbacks only log.
 * onNotificationOpened reads the send type and send value from the extra JSON, then either starts
 * one activity or posts an EventBus event.
 */
package com.tellalin.filament.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.filament.MainActivity;
import com.tellalin.filament.bus.MinaSwitchFragmentBus;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.notice.PushMessage;
import com.tellalin.filament.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.filament.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.filament.ui.activity.mine.MyCircleActivity;
import com.tellalin.filament.ui.activity.mine.MyDemandListActivity;
import com.tellalin.filament.ui.activity.mine.MySupplyListActivity;
import com.tellalin.filament.ui.activity.mine.NoticeActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";


    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // A null extraMap is logged as an empty custom message rather than iterated, which would
        // throw.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            LogUtils.i("@收到通知 && 自定义消息为空");
        }
        LogUtils.i("收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.i("onNotificationReceivedInApp ： " +  " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.i("收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.i("onNotificationOpened ： "  + " : " + title + " : " + summary + " : " + extraMap);

        // The extras arrive as one JSON string. A null parse result is replaced by a new
        // PushMessage, so type and id are read from an object either way.
        PushMessage target = JSON.parseObject(extraMap, PushMessage.class);
        if (target == null) {
            target = new PushMessage();
        }

        String type = target.getSendType();
        String id = target.getSendValue();

        LogUtils.e(type + "---****-----" + id);

        Intent intent = new Intent();
        // No send type: an empty access token opens MainActivity, otherwise NoticeActivity, always
        // with FLAG_ACTIVITY_NEW_TASK because the context is not an Activity.
        if (TextUtils.isEmpty(type)) {
            if (StringUtils.isEmpty(JGApplication.getAccess_token())) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, NoticeActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else {
            // Types map to targets: 1 opens circle details, 3 the member list, 4 the supply or
            // demand list and 5 my circles. Type 0 sets nothing, and 2 only posts an event.
            switch (type) {
                case "0":

                    break;

                case "1":
                    // For example, type 1 with id "7" starts CircleDetailsActivity with extra
                    // circleId "7". An empty id sets no class.
                    if (StringUtils.isNotEmpty(id)){
                        intent.setClass(context, CircleDetailsActivity.class);
                        intent.putExtra("circleId", id);
                    }

                    break;

                case "2":
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(1));

                    break;

                case "3":
                    intent.setClass(context, MyMoreMemberListActivity.class);

                    break;

                case "4":
                    // Only send value "2" picks the supply list. Null or any other value falls to
                    // the demand list.
                    if ("2".equals(id)) {
                        intent.setClass(context, MySupplyListActivity.class);
                    } else {
                        intent.setClass(context, MyDemandListActivity.class);
                    }

                    break;

                case "5":
                    intent.setClass(context, MyCircleActivity.class);

                    break;
            }

            // 没有跳转目标时不启动页面
            if (!type.equals("0") && !type.equals("2") && intent.getComponent() != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        }

    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtils.i("onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.i("onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }
}
