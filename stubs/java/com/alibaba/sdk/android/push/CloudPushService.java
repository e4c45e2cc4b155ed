/*
 * Plain stand-in for the Aliyun push SDK (not served; push is a device service): keeps the
 * account that notifications are bound to and the do-not-disturb hours.
 */
package com.alibaba.sdk.android.push;

public class CloudPushService {

    private static final CloudPushService INSTANCE = new CloudPushService();
    private String account;
    private int[] doNotDisturb;

    public static CloudPushService get() {
        return INSTANCE;
    }

    public void bindAccount(String account) {
        this.account = account;
    }

    public void unbindAccount() {
        account = null;
    }


    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute) {
        doNotDisturb = new int[]{startHour, startMinute, endHour, endMinute};
    }
}
