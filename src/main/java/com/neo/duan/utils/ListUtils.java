/*
 * Null-safe emptiness check that accepts a List of any element type.
 */
package com.neo.duan.utils;

import java.util.List;

public class ListUtils {

    /** True for null or an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
