/*
 * Forwards debug and error messages to android.util.Log under the given tag.
 */
package com.neo.duan.utils;

import android.util.Log;

/**
 * Tagged logging; a null message is logged as "null".
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
