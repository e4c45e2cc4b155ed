/*
 * Prefixes a path with the base address from string resources, so "/config/system/get" becomes
 * that base followed by the path. The lookup goes through the application instance.
 */
package com.tellalin.filament.config;

import com.radish.framelibrary.base.BaseApplication;
import com.tellalin.filament.R;

/**
 * Builds the address of a server interface from the base address in the app's settings
 * (R.string.interface_url).
 */
public class InterfaceUrl {

    public static String getInterfaceUrl(String path) {
        return BaseApplication.getInstance().getString(R.string.interface_url) + path;
    }
}
