/*
 * Stand-in for the radish framelibrary (the library is not served): the app's version and the device id.
 */
package com.radish.framelibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.radish.framelibrary.base.BaseApplication;

public class PackageUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return info(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return info(context).versionName;
    }

    public static String getDeviceID() {
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
