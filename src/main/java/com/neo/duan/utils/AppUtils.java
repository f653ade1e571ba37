/*
 * Reads the version name and code from the package manager's entry for the calling app's own
 * package.
 */
package com.neo.duan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Version of this app as the package manager has it.
 */
public final class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for no extra data. Any failure, such as the package not being found, is
            // logged and gives null, which both getters turn into their fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** versionName, or null when it can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** versionCode, or 0 when it can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
