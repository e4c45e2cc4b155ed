/*
 * Stand-in for the radish framelibrary (the library is not served): ends the app.
 */
package com.radish.framelibrary.utils;

import android.app.Activity;
import android.content.Context;

public class AppManager {

    private static final AppManager APP_MANAGER = new AppManager();

    public static AppManager getAppManager() {
        return APP_MANAGER;
    }

    public void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
