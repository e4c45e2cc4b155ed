/*
 * Stand-in for the radish framelibrary (the library is not served): tells a video file from a picture by its extension.
 */
package com.radish.framelibrary.utils;

import java.util.Locale;

public class FormatUtils {

    private static final String[] VIDEO = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".m4v", ".rmvb", ".webm"};

    public static String getFileType(String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO) {
            if (lower.endsWith(extension)) {
                return "video";
            }
        }
        return "image";
    }
}
