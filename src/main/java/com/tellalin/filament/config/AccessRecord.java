/*
 * Application subclass that holds public, mutable static paths and device-info strings, plus a log
 * retention constant.
 */
package com.tellalin.filament.config;

import android.app.Application;
import android.os.Environment;

public class AccessRecord extends Application {
    /**
     * Both paths are fixed once at class load from the external storage root and end in a slash.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/uploadImage/Filament/Images/";
    public static String SDAPKPATH = Environment.getExternalStorageDirectory() + "/zxwAPK/FilamentApplication/";
    // 手机型号
    public static String phonemodel = "";
    // 系统版本
    public static String systemVersion = "";
    // 网络类型
    public static String networkType = "";

    public static final int LOG_MAX_KEEP_TIME = 5;
}
