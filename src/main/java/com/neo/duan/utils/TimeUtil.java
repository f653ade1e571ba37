/*
 * Formats and parses dates by pattern in a fixed GMT+8 zone, so results do not depend on the
 * device's time zone. Every method builds its formatter through format.
 */
package com.neo.duan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as text in Beijing time (GMT+8).
 */
public class TimeUtil {

    private static SimpleDateFormat format(String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe;
        // Locale.CHINA fixes the month and weekday names.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf;
    }

    /** The current time in the pattern, e.g. "yyyy/MM/dd HH:mm:ss". */
    public static String getCurrentTime(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Milliseconds since 1970 as text in the pattern. */
    public static String unixTimestamp2BeijingTime(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** Text in the pattern to milliseconds since 1970; 0 when it does not parse. */
    public static long beijingTime2UnixTimestamp(String time, String pattern) {
        try {
            // The formatter is lenient, so out-of-range fields such as a 13th month roll over
            // instead of failing.
            return format(pattern).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The "yyyy-MM-dd" date moved by days (negative goes back); the input when it does not parse. */
    public static String timeAddSubtract(String date, int days) {
        SimpleDateFormat sdf = format("yyyy-MM-dd");
        try {
            // Uses the same zone as the formatter, so the parsed midnight stays on the same
            // calendar day. Adding days rolls over month and year ends; for example, the last day
            // of a month plus 1 is the 1st of the next.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            calendar.setTime(sdf.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }
}
