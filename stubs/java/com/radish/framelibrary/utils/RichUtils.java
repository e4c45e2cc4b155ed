/*
 * Stand-in for the radish framelibrary (the library is not served): picks the image sources out of HTML.
 */
package com.radish.framelibrary.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(html == null ? "" : html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
