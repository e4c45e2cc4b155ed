/*
 * Stand-in for the radish framelibrary (the library is not served): the older name of StringUtils.
 */
package com.radish.framelibrary.utils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public static String appand(Object... parts) {
        return StringUtils.appand(parts);
    }
}
