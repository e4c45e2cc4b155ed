/*
 * Stand-in for the tellalin media picker (not served): file name helpers.
 */
package com.tellalin.mediapicker.utils;

public class UriToFileUtils {

    /** The path with the suffix put before its extension: a/b.jpg and "_new" give a/b_new.jpg. */
    public static String addPrefix(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(0, dot) + suffix + path.substring(dot) : path + suffix;
    }
}
