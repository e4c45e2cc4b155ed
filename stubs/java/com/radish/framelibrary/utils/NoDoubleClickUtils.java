/*
 * Stand-in for the radish framelibrary (the library is not served): ignores a second tap within half a second.
 */
package com.radish.framelibrary.utils;

public class NoDoubleClickUtils {

    private static final long SPACE = 500;
    private static long lastClick = -SPACE;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClick < SPACE;
        lastClick = now;
        return doubleClick;
    }
}
