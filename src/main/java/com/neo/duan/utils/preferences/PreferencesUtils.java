/*
 * Reads and writes key/value pairs in the app's default SharedPreferences file. The generic
 * getData/putData pair picks the typed accessor from the runtime class of the value, so a key must
 * be read with the same type it was written with.
 */
package com.neo.duan.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default SharedPreferences; getData/putData pick the stored type from the
 * value (String, Integer, Long, Float or Boolean).
 */
public class PreferencesUtils {

    /**
     * The same default file for every caller, so a key here is the same key anywhere else this
     * file is read.
     */
    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes in the background; the new value is visible to reads at once, but the
        // disk write may finish later.
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** The value of key, read with the type of defaultObject (a String when that is null). */
    public static Object getData(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The branch depends only on the default's class. SharedPreferences throws
        // ClassCastException when the stored value has another type: putData(key, 5) then
        // getData(key, "0") calls getString on an int.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /** Stores value under key with its own type; anything else is stored as its toString(). */
    public static void putData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Types with no branch are stored as text, so putData(key, 1.5d) stores the String
            // "1.5", and it must be read back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // All types share one editor, so exactly one value is written per call.
        editor.apply();
    }
}
