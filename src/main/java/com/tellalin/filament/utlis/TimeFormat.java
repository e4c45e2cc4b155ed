/*
 * Turns a millisecond timestamp into a short Chinese chat-style label: a clock time for today, 昨天
 * (yesterday) or 前天 (the day before yesterday), a weekday name, month-day, or a full
 * year-month-day. A Context is held only to read the shared date pattern and the weekday names
 * from string resources. getTime gives the bare label, and getDetailTime walks the same decision
 * tree but appends " hour：minutes" to every non-today result and the time to the cross-year form.
 * Both methods re-read the current time on each call, so the same instance can label differently
 * as the day changes.
 */
package com.tellalin.filament.utlis;

import android.content.Context;

import com.tellalin.filament.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 时间格式
 */

public class TimeFormat {

    /**
     * Epoch milliseconds, read by both getters through new Date(mTimeStamp).
     */
    private long mTimeStamp;
    private Context mContext;

    /**
     * Nothing is formatted here; formatting happens when getTime or getDetailTime is called, so
     * the context must still be able to resolve resources then.
     */
    public TimeFormat(Context context, long timeStamp) {
        this.mContext = context;
        this.mTimeStamp = timeStamp;
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the device's default locale and time
     * zone; a pattern that SimpleDateFormat rejects makes this throw.
     */
    public static String format(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Year, month and day are cut from fixed character positions of the formatted text (0–3, 5–6,
     * 8–9, hour 11–12, minutes 14–15), so the resource pattern must keep that layout or the
     * substring and parseInt calls fail. Year is compared first, then month, then the day
     * difference.
     */
    public String getTime() {
        String time = "";
        Date date = new Date(mTimeStamp);
        String dateStr = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String year = dateStr.substring(0, 4);
        int month = Integer.parseInt(dateStr.substring(5, 7));
        int day = Integer.parseInt(dateStr.substring(8, 10));
        String hour = dateStr.substring(11, 13);
        String mins = dateStr.substring(14, 16);
        long currentTime = System.currentTimeMillis();
        dateStr = format(new Date(currentTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String curYear = dateStr.substring(0, 4);
        int curMonth = Integer.parseInt(dateStr.substring(5, 7));
        int curDay = Integer.parseInt(dateStr.substring(8, 10));
        String curHour = dateStr.substring(11, 13);
        String curMins = dateStr.substring(14, 16);
        long diff = 1000 * currentTime - mTimeStamp;
        long day2 = diff / (24 * 60 * 60 * 1000);
        long hour2 = diff / (60 * 60 * 1000);
        long min = diff / (60 * 1000);
        long s = diff / 1000;
        // Any year difference wins over every other rule, with no leading zeros on month or day,
        // for example "2021-3-7".
        if (!year.equals(curYear)) {
            time = year + "-" + month + "-" + day;
            return time;
        }
        // Within one month the day gap picks the label: 0 gives "HH：mm", 1 and 2 give the relative
        // words, 3 to 7 give a weekday, larger gaps give "month-day". For example, a timestamp on
        // day 10 read on day 14 gives a gap of 4 and a weekday name.
        if (month == curMonth) {
            if (day == curDay) {
                time = hour + "：" + mins;
            } else {
                if (curDay - day == 1) {
                    time = "昨天";
                } else if (curDay - day == 2) {
                    time = "前天";
                } else if (curDay - day > 2 && curDay - day < 8) {
                    // Date.getDay counts 0 for Sunday through 6 for Saturday in local time, which
                    // is why the final else covers Sunday.
                    int weekDay = date.getDay();
                    if (weekDay == 1) {
                        time = mContext.getString(R.string.jmui_monday);
                    } else if (weekDay == 2) {
                        time = mContext.getString(R.string.jmui_tuesday);
                    } else if (weekDay == 3) {
                        time = mContext.getString(R.string.jmui_wednesday);
                    } else if (weekDay == 4) {
                        time = mContext.getString(R.string.jmui_thursday);
                    } else if (weekDay == 5) {
                        time = mContext.getString(R.string.jmui_friday);
                    } else if (weekDay == 6) {
                        time = mContext.getString(R.string.jmui_saturday);
                    } else {
                        time = mContext.getString(R.string.jmui_sunday);
                    }
                } else {
                    time = month + "-" + day;
                }
            }
        } else {
            // Across a month boundary only the first two days of the current month can get a
            // relative word, and only when the timestamp falls on the last one or two days of its
            // month; the month's length is fixed per month number, with February taken as 28 days.
            // Any other cross-month case falls back to "month-day".
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                // In a 31-day month: day 31 read on day 1 is yesterday, day 30 read on day 1 or
                // day 31 read on day 2 is the day before.
                if (curDay == 1 && day == 30){
                    time = "前天";
                } else if (curDay == 1 && day == 31){
                    time = "昨天";
                } else if (curDay == 2 && day == 31){
                    time = "前天";
                } else {
                    time = month + "-" + day;
                }
            } else if (month == 2) {
                // February is treated as 28 days: day 28 read on day 1 is yesterday, and day 27
                // read on day 1 or day 28 read on day 2 is the day before.
                if ((curDay == 1 && day == 27) || (curDay == 2 && day == 28)){
                    time = "前天";
                } else if (curDay == 1 && day == 28){
                    time = "昨天";
                }else {
                    time = month + "-" + day;
                }
            } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                // In a 30-day month: day 30 read on day 1 is yesterday, and day 29 read on day 1
                // or day 30 read on day 2 is the day before.
                if ((curDay == 1 && day == 29) || (curDay == 2 && day == 30)){
                    time = "前天";
                }else if (curDay == 1 && day == 30){
                    time = "昨天";
                }else {
                    time = month + "-" + day;
                }
            }
        }
        return time;
    }

    /**
     * Same date arithmetic and branch order as getTime; only the output strings differ, so a
     * change to one rule has to be made in both methods to keep them in step.
     */
    public String getDetailTime() {
        String time = "";
        Date date = new Date(mTimeStamp);
        String dateStr = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String year = dateStr.substring(0, 4);
        int month = Integer.parseInt(dateStr.substring(5, 7));
        int day = Integer.parseInt(dateStr.substring(8, 10));
        String hour = dateStr.substring(11, 13);
        String mins = dateStr.substring(14, 16);
        long currentTime = System.currentTimeMillis();
        dateStr = format(new Date(currentTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String curYear = dateStr.substring(0, 4);
        int curMonth = Integer.parseInt(dateStr.substring(5, 7));
        int curDay = Integer.parseInt(dateStr.substring(8, 10));
        String curHour = dateStr.substring(11, 13);
        String curMins = dateStr.substring(14, 16);
        long diff = 1000 * currentTime - mTimeStamp;
        long day2 = diff / (24 * 60 * 60 * 1000);
        long hour2 = diff / (60 * 60 * 1000);
        long min = diff / (60 * 1000);
        long s = diff / 1000;
        // The cross-year form here also carries the clock time, for example "2021-3-7 09：05".
        if (!year.equals(curYear)) {
            time = year + "-" + month + "-" + day + " " + hour + "：" + mins;
            return time;
        }
        if (month == curMonth) {
            if (day == curDay) {
                time = hour + "：" + mins;
            } else {
                if (curDay - day == 1) {
                    time = "昨天 " + hour + "：" + mins;
                } else if (curDay - day == 2) {
                    time = "前天 " + hour + "：" + mins;
                } else if (curDay - day > 2 && curDay - day < 8) {
                    int weekDay = date.getDay();
                    if (weekDay == 1) {
                        time = mContext.getString(R.string.jmui_monday) + " " + hour + "：" + mins;
                    } else if (weekDay == 2) {
                        time = mContext.getString(R.string.jmui_tuesday) + " " + hour + "：" + mins;
                    } else if (weekDay == 3) {
                        time = mContext.getString(R.string.jmui_wednesday) + " " + hour + "：" + mins;
                    } else if (weekDay == 4) {
                        time = mContext.getString(R.string.jmui_thursday) + " " + hour + "：" + mins;
                    } else if (weekDay == 5) {
                        time = mContext.getString(R.string.jmui_friday) + " " + hour + "：" + mins;
                    } else if (weekDay == 6) {
                        time = mContext.getString(R.string.jmui_saturday) + " " + hour + "：" + mins;
                    } else {
                        time = mContext.getString(R.string.jmui_sunday) + " " + hour + "：" + mins;
                    }
                } else {
                    time = month + "-" + day + " " + hour + "：" + mins;
                }
            }
        } else {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                if (curDay == 1 && day == 30){
                    time = "前天 " + hour + "：" + mins;
                } else if (curDay == 1 && day == 31){
                    time = "昨天 " + hour + "：" + mins;
                } else if (curDay == 2 && day == 31){
                    time = "前天 " + hour + "：" + mins;
                } else {
                    time = month + "-" + day + " " + hour + "：" + mins;
                }
            } else if (month == 2) {
                if ((curDay == 1 && day == 27) || (curDay == 2 && day == 28)){
                    time = "前天 " + hour + "：" + mins;
                } else if (curDay == 1 && day == 28){
                    time = "昨天 " + hour + "：" + mins;
                }else {
                    time = month + "-" + day + " " + hour + "：" + mins;
                }
            } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                if ((curDay == 1 && day == 29) || (curDay == 2 && day == 30)){
                    time = "前天 " + hour + "：" + mins;
                }else if (curDay == 1 && day == 30){
                    time = "昨天 " + hour + "：" + mins;
                }else {
                    time = month + "-" + day + " " + hour + "：" + mins;
                }
            }
        }
        return time;
    }
}
