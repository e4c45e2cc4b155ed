/*
 * Thin static wrappers over the push service from CloudPushService.get(), so callers need no
 * handle of their own.
 */
package com.tellalin.filament.config;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Binds this device's notifications to the logged-in account, and undoes that at logout.
 */
public class PushFactory {

    public static void bindAccount(String userId) {
        CloudPushService.get().bindAccount(userId);
    }

    public static void unbindAccount() {
        CloudPushService.get().unbindAccount();
    }

    /** No notifications through the whole day: the account is gone from this device. */
    public static void setDoNotDisturb() {
        // The arguments are the hour and minute of the start and the end: 0:00 through 23:59.
        CloudPushService.get().setDoNotDisturb(0, 0, 23, 59);
    }
}
