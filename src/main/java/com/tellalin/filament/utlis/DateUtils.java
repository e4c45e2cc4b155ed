/*
 * Converts between epoch milliseconds and text in a given SimpleDateFormat pattern, and tells
 * whether a date falls on the current day.
 */
package com.tellalin.filament.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates to and from text.
 */
public class DateUtils {

    /**
     * A fresh formatter is made on every call, so no formatter object is shared between threads;
     * output follows the device's default time zone and locale.
     */
    public static String convertToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The time of a date written in the pattern; 0 when the text does not match it. */
    public static long convertToLong(String date, String pattern) {
        try {
            // A null date or pattern throws NullPointerException, which is caught here, so it also
            // yields 0.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isToday(Date date) {
        String day = "yyyy-MM-dd";
        // Both times are reduced to their day in the default time zone and compared as text, so
        // 23:59 and 00:01 on one day match.
        return convertToString(date.getTime(), day).equals(convertToString(System.currentTimeMillis(), day));
    }
}
