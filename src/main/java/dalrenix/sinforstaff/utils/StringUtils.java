/*
 * Text helpers for screens and labels. They convert server time text to display formats and
 * milliseconds and build day boundaries from the device calendar. They also format sizes and
 * durations, mask names and phone numbers, and join lists. Date parsing and formatting use new
 * SimpleDateFormat objects with the CHINA locale on each call and the device's default time zone.
 * The file also holds a GridView height helper and a mainland ID-number check that returns an
 * error text or "".
 */
package dalrenix.sinforstaff.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App string, date and label-format helpers.
 */
public class StringUtils {
    /**
     * One day in milliseconds. The L suffix keeps later multiplications in long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** "" for null, otherwise the text itself. */
    public static String nullToString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isBlank(String str) {
        return com.neo.duan.utils.StringUtils.isBlank(str);
    }

    /** True when the text is one or more ASCII letters or digits only. */
    public static boolean isNumAndLetter(String str) {
        return str != null && str.matches("[A-Za-z0-9]+");
    }

    /** Server time ("2019-01-02T03:04:05.67" or "2019-01-02 03:04:05") as "yyyy-MM-dd HH:mm". */
    public static String changeDateString(String date) {
        String s = changeDateString2(date);
        // Cuts seconds off the normalised text. For example, "2019-01-02T03:04:05.67" becomes
        // "2019-01-02 03:04:05" and then "2019-01-02 03:04".
        return s.length() > 16 ? s.substring(0, 16) : s;
    }

    /** Server time as "yyyy-MM-dd HH:mm:ss": the "T" becomes a space and fractions are dropped. */
    public static String changeDateString2(String date) {
        if (isBlank(date)) {
            return "";
        }
        String s = date.trim().replace('T', ' ');
        int dot = s.indexOf('.');
        // A dot at index 0 is not cut, so ".5" stays as it is.
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        return s;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm") time; 0 if unreadable. */
    public static long covertToNumber(String date) {
        String s = changeDateString2(date);
        // The length decides the pattern: 19 characters parse with seconds, 16 without. Anything
        // that matches neither throws and gives 0.
        String pattern = s.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A duration in milliseconds as days, hours and minutes, e.g. "1天2小时3分钟". */
    public static String processNumberToTimeString(long millis) {
        // Whole minutes are split into days, hours and minutes. For example, 93,780,000 ms is 1563
        // minutes, which gives 1 day, 123 % 1440 / 60 = 2 hours and 3 minutes.
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (hours > 0) sb.append(hours).append("小时");
        // Minutes are always shown, so anything under a minute gives "0分钟". Zero days or hours are
        // left out.
        sb.append(mins).append("分钟");
        return sb.toString();
    }

    /** Midnight at the start of today, in milliseconds. */
    public static long begin_of_today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The last millisecond of today. */
    public static long end_of_today() {
        // Built from begin_of_today, so it does not allow for days that are not 24 hours long.
        return begin_of_today() + DAY - 1;
    }

    /** The start of the day that lies the given number of days before today. */
    public static long beforeDaysMills(int days) {
        // days is widened to long before the multiplication, so large counts do not overflow int.
        // beforeDaysMills(0) equals begin_of_today().
        return begin_of_today() - days * DAY;
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm". */
    public static String dateToString(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm" (the date pickers' text). */
    public static String getDateToString(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formartTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A size in bytes as "123K" below 1 MB, else as "1.5M". */
    public static String formatDataSize(long size) {
        // Kilobytes are truncated. For example, 1536 bytes gives "1K" and 1,572,864 bytes gives
        // "1.5M".
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%dK", size / 1024);
        }
        return String.format(Locale.CHINA, "%.1fM", size / (1024 * 1024.0));
    }

    /** A name masked for a label: the first character, then "*" for the rest but the last. */
    public static String formatName(String name) {
        String s = nullToString(name).trim();
        // Empty and one-character names are returned unmasked.
        if (s.length() <= 1) {
            return s;
        }
        if (s.length() == 2) {
            // For two characters, the last one is masked instead of kept.
            return s.charAt(0) + "*";
        }
        StringBuilder sb = new StringBuilder().append(s.charAt(0));
        // Every middle character is starred. For example, "ABCD" becomes "A**D".
        for (int i = 1; i < s.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(s.charAt(s.length() - 1)).toString();
    }

    /** A phone number masked for a label: the first 3 and last 4 digits kept, e.g. 138****5678. */
    public static String formatTel(String tel) {
        String s = nullToString(tel).trim();
        // Numbers shorter than 8 characters are returned as they are, because the kept head and
        // tail would overlap.
        if (s.length() < 8) {
            return s;
        }
        // For example, "13812345678" becomes "138****5678". Any digits between the head and the
        // tail become exactly four stars.
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    /** The texts joined with ",". */
    public static String joinString(List<String> list) {
        return joinString(list, ",");
    }

    public static String joinString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The separator goes only between items. A null or empty list gives "", and null
                // items appear as "null".
                if (i > 0) sb.append(separator);
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /** Sizes a GridView inside a scrolling parent to the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The column count is clamped to at least 1 so the loop still advances. getNumColumns can
        // report a non-positive value before layout.
        int columns = Math.max(1, gridView.getNumColumns());
        int totalHeight = 0;
        int rows = 0;
        // Only the first item of each row is measured. Rows are assumed to be as tall as that
        // item.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) uses UNSPECIFIED specs, so each item reports its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // For example, 3 rows of 100px with 10px spacing give 320px.
        params.height = totalHeight + (rows > 1 ? (rows - 1) * gridView.getVerticalSpacing() : 0);
        gridView.setLayoutParams(params);
    }

    /**
     * Checks a mainland ID card number (15 digits, or 17 digits and a check digit). Returns "" when
     * valid, otherwise the reason.
     */
    public static String verifyIdcard(String idcard) {
        String id = nullToString(idcard).trim();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        // In 18-character numbers only the first 17 must be digits. The last may be 'X'.
        String digits = id.length() == 18 ? id.substring(0, 17) : id;
        if (!digits.matches("[0-9]+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        // The birth date is at positions 7 to 14 for 18 characters. A 15-character number holds
        // only the two-digit year, which is prefixed with "19".
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // Strict parsing rejects impossible dates such as "19900230" instead of rolling them
            // over.
            f.setLenient(false);
            Date date = f.parse(birth);
            // Birth dates in the future or before 1900 are rejected.
            if (date.getTime() > System.currentTimeMillis() || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return "身份证生日不在有效范围。";
            }
        } catch (Exception e) {
            return "身份证生日无效。";
        }
        if (id.length() == 18) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            String codes = "10X98765432";
            int sum = 0;
            // The weighted sum uses the first 17 digits. sum % 11 then indexes codes to give the
            // expected last character.
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * weights[i];
            }
            // Lower-case 'x' is accepted. For example, if sum % 11 is 2, the last character must
            // be 'X'.
            if (Character.toUpperCase(id.charAt(17)) != codes.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
