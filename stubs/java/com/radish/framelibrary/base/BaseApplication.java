/*
 * Stand-in for the radish framelibrary's BaseApplication (the library is not served): keeps the
 * running Application for the static helpers.
 */
package com.radish.framelibrary.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
