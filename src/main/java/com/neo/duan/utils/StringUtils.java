/*
 * Small null-safe string checks and conversion.
 */
package com.neo.duan.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        return str == null || str.trim().length() == 0;
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** "" for null, otherwise str. */
    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }
}
