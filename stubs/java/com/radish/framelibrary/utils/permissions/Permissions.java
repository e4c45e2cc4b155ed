/*
 * Stand-in for the radish framelibrary (the library is not served): opens the app's permission settings.
 */
package com.radish.framelibrary.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Permissions {

    public static void gotoPermissionSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
