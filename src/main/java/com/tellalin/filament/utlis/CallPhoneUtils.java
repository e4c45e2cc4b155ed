/*
 * Both methods hand the number to the framework library's dialler helper. The customer-service one
 * reads the number from JGApplication's system configuration, which must already be loaded, since
 * getData() is called on it directly.
 */
package com.tellalin.filament.utlis;

import android.app.Activity;

import com.tellalin.filament.config.JGApplication;

/**
 * Opens the dialler with a number, or with the customer-service number from the system
 * configuration.
 */
public class CallPhoneUtils {

    public static void DIALPhone(Activity activity, String phone) {
        com.radish.framelibrary.utils.CallPhoneUtils.DIALPhone(activity, phone);
    }

    public static void DIALPhoneCustomerService(Activity activity) {
        DIALPhone(activity, JGApplication.getConfigSystem().getData().getCustomerServicePhone());
    }
}
