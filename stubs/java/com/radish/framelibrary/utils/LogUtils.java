/*
 * Stand-in for the radish framelibrary (the library is not served): logging.
 */
package com.radish.framelibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "filament";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
