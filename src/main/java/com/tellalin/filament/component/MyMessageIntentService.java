/*
 * Receives callbacks from the Aliyun push SDK as an intent service, and most of them only log
 * their arguments. When a notification is opened, its extra JSON is parsed into a PushMessage. The
 * send type and send value then pick one activity to start, or an EventBus post. With no send
 * type, the target depends on whether JGApplication holds an access token.
 */
package com.tellalin.filament.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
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

public class MyMessageIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";

    @Override
    protected void onNotification(Context context, String title, String summary,
            Map<String, String> extraMap) {
        LogUtils.i("收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.i("收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // extraMap is a JSON string here, not a map. When parsing yields null, a new PushMessage
        // is used so the getters below have an object to read.
        PushMessage target = JSON.parseObject(extraMap, PushMessage.class);
        if (target == null) {
            target = new PushMessage();
        }

        String type = target.getSendType();
        String id = target.getSendValue();

        LogUtils.e(type + "---****-----" + id);

        Intent intent = new Intent();
        // With no send type, an empty access token leads to MainActivity and a present one leads
        // to NoticeActivity.
        if (TextUtils.isEmpty(type)) {
            if (StringUtils.isEmpty(JGApplication.getAccess_token())) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, NoticeActivity.class);
            }
            // Starting an activity from a non-Activity context such as this service needs
            // FLAG_ACTIVITY_NEW_TASK, and the later launch adds it too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } else {
            switch (type) {
                // Type 0 sets no component, so nothing starts.
                case "0":

                    break;

                case "1":
                    // For example, type 1 with send value 42 opens CircleDetailsActivity with
                    // circleId "42". An empty id leaves the intent without a component.
                    if (StringUtils.isNotEmpty(id)){
                        intent.setClass(context, CircleDetailsActivity.class);
                        intent.putExtra("circleId", id);
                    }

                    break;

                case "2":
                    // Type 2 posts MinaSwitchFragmentBus(1) on the default EventBus and starts no
                    // activity.
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(1));

                    break;

                case "3":
                    intent.setClass(context, MyMoreMemberListActivity.class);

                    break;

                case "4":
                    // Send value "2" opens the supply list, and any other value, null included,
                    // opens the demand list.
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
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.i("onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.i("onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.i("onNotificationReceivedInApp ： " +  " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
