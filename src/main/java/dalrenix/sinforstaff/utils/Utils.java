/*
 * Converts times between milliseconds, Date and formatted text with SimpleDateFormat in the China
 * locale. Each call builds a new formatter, so no formatter instance is shared between threads. A
 * parse failure comes back from getDate(String, String) as null, and the callers here turn that
 * into 0 or false instead of throwing.
 */
package dalrenix.sinforstaff.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers and an empty check.
 */
public class Utils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Milliseconds formatted with the pattern. */
    public static String getDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The time text parsed with the pattern, or null if it does not match. */
    public static Date getDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" (or "T"-separated) time re-formatted with the pattern; unreadable text stays as it is. */
    public static String dateFormat(String time, String pattern) {
        // StringUtils.covertToNumber turns the time text into milliseconds. A result of 0 is taken
        // as unreadable, so the original text is kept instead of being formatted.
        long millis = StringUtils.covertToNumber(time);
        return millis == 0 ? StringUtils.nullToString(time) : getDate(millis, pattern);
    }

    /** True when the first "yyyy-MM-dd HH:mm:ss" time is not after the second. */
    public static boolean dateCompare(String start, String end) {
        Date d1 = getDate(start, "yyyy-MM-dd HH:mm:ss");
        Date d2 = getDate(end, "yyyy-MM-dd HH:mm:ss");
        // Equal times count as being in order. If either text fails to parse, the answer is false
        // rather than an exception.
        return d1 != null && d2 != null && !d1.after(d2);
    }

    /** Midnight at the start of today, in milliseconds. */
    public static long getDayTimeInMillis() {
        return StringUtils.begin_of_today();
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm" time (the date pickers' text); 0 if unreadable. */
    public static long getMillis(String time) {
        Date date = getDate(time, "yyyy-MM-dd HH:mm");
        return date == null ? 0 : date.getTime();
    }
}
