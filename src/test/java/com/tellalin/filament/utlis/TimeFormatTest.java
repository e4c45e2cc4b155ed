package com.tellalin.filament.utlis;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The notice list's time label, with the clock pinned so that "now" is known. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tellalin.filament.utlis")
public class TimeFormatTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private String time(long stamp) {
        return new TimeFormat(context, stamp).getTime();
    }

    private String detail(long stamp) {
        return new TimeFormat(context, stamp).getDetailTime();
    }

    @Test
    public void labelsTodayYesterdayAcrossMonthEndWeekdayAndOlderDates() {
        SystemClock.setCurrentTimeMillis(at(2026, 4, 1, 10, 0));
        assertEquals("08：05", time(at(2026, 4, 1, 8, 5)));
        assertEquals("昨天", time(at(2026, 3, 31, 20, 0)));
        assertEquals("前天 20：00", detail(at(2026, 3, 30, 20, 0)));
        assertEquals("2-15", time(at(2026, 2, 15, 9, 0)));
        assertEquals("2025-3-5 09：00", detail(at(2025, 3, 5, 9, 0)));

        SystemClock.setCurrentTimeMillis(at(2026, 4, 10, 10, 0));
        assertEquals("星期一", time(at(2026, 4, 6, 9, 0)));
        assertEquals("昨天 09：30", detail(at(2026, 4, 9, 9, 30)));
        assertEquals("4-1", time(at(2026, 4, 1, 9, 0)));
    }

    @Test
    public void monthEndsOfShortMonths() {
        SystemClock.setCurrentTimeMillis(at(2026, 3, 1, 10, 0));
        assertEquals("昨天", time(at(2026, 2, 28, 9, 0)));
        SystemClock.setCurrentTimeMillis(at(2026, 5, 2, 10, 0));
        assertEquals("前天", time(at(2026, 4, 30, 9, 0)));
    }
}
