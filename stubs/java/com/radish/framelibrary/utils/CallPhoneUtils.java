/*
 * Stand-in for the radish framelibrary (the library is not served): opens the dialler with a number.
 */
package com.radish.framelibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtils {

    public static void DIALPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
