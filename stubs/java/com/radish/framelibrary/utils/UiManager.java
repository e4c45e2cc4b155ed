/*
 * Stand-in for the radish framelibrary (the library is not served): starts screens.
 */
package com.radish.framelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UiManager {

    public static void startActivity(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
