/*
 * Stores and reads, under caller-chosen keys in the app's shared preferences, whether a banner was
 * closed and a time for it.
 */
package com.tellalin.filament.utlis;

import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.filament.config.JGApplication;

/**
 * Remembers that a banner was closed, and when.
 */
public class SharedPreferencesHelper {

    public static void saveBannerView(String key, boolean closed) {
        SPUtils.put(JGApplication.context, key, closed);
    }

    public static boolean getBannerView(String key) {
        // A key never saved reads as false, meaning not closed.
        return SPUtils.get(JGApplication.context, key, false);
    }

    public static void saveBannerViewTime(String key, long time) {
        SPUtils.put(JGApplication.context, key, time);
    }

    public static long getBannerViewTime(String key) {
        // A key never saved reads as 0L.
        return SPUtils.get(JGApplication.context, key, 0L);
    }
}
