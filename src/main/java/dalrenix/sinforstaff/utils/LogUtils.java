/*
 * Forwards debug and error messages to the library logger, always under the fixed tag below, so
 * callers pass only the text.
 */
package dalrenix.sinforstaff.utils;

/**
 * Untagged debug logging under the app's tag, through the library's tagged LogUtils.
 */
public class LogUtils {
    private static final String TAG = "--Dalrenix--";

    public static void d(String msg) {
        com.neo.duan.utils.LogUtils.d(TAG, msg);
    }

    public static void e(String msg) {
        com.neo.duan.utils.LogUtils.e(TAG, msg);
    }

    public static void e(String msg, Exception e) {
        // Only the exception's toString is logged, without its stack trace.
        com.neo.duan.utils.LogUtils.e(TAG, msg + ": " + e);
    }
}
