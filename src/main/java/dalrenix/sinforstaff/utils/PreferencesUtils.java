/*
 * Reads and writes SharedPreferences either in the default file or in a named private file.
 * Boolean calls without a file go through the library's PreferencesUtils. The other default-file
 * calls use PreferenceManager directly, so both must point at the same file for values to match.
 * Objects go through Java serialization and Base64 into a string entry. All writes use apply, so
 * they reach disk asynchronously, but later reads in the same process see them at once.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences access. Calls without a file name use the app's default preferences (the same
 * ones as com.neo.duan's PreferencesUtils); the others use the named file. Objects are stored
 * Java-serialised, as Base64 text.
 */
public class PreferencesUtils {

    /**
     * The default file is shared by every call that takes no file name.
     */
    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each distinct name is a separate private file, so a key written with one file is not visible
     * through another.
     */
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return com.neo.duan.utils.preferences.PreferencesUtils.getBoolean(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return sp(context, file).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        com.neo.duan.utils.preferences.PreferencesUtils.putBoolean(context, key, value);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return sp(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return sp(context, file).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    /** Stores the value in a file of its own, named like the key (read back with getString(c, key, key, def)). */
    public static void putString1(Context context, String key, String value) {
        // The key is also the file name. For example, putString1(c, "k", v) writes key "k" in file
        // "k", and only getString(c, "k", "k", def) reads it back.
        putString(context, key, key, value);
    }

    public static boolean hasKey(Context context, String file, String key) {
        // True even when the stored value is of another type or an empty string.
        return sp(context, file).contains(key);
    }

    /** Stores a Serializable object; null removes the key. */
    public static void setObject(Context context, String file, String key, Object object) {
        // A null object removes the key, so getObject returns null afterwards.
        if (object == null) {
            sp(context, file).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Base64.DEFAULT inserts line breaks. decode in getObject accepts them with the same
            // flag.
            sp(context, file).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // A non-Serializable object throws NotSerializableException here. The exception is
            // logged, and the previous stored value is kept.
            e.printStackTrace();
        }
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(Context context, String file, String key, Class<T> clazz) {
        String value = sp(context, file).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            // The cast is unchecked. A stored object of another class fails only where the caller
            // uses the result.
            return (T) object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
