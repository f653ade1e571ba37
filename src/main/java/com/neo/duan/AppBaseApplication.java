/*
 * Application subclass that, in onCreate, stores itself and records the screen size and this
 * package's version in static fields, so any code can read them through the class without a
 * Context. All three stay null until onCreate has run.
 */
package com.neo.duan;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

/**
 * Base Application of the library: the singleton, plus the app version and screen size cached at start-up.
 */
public class AppBaseApplication extends Application {

    private static AppBaseApplication instance;
    public static AppInfo mAppInfo;
    public static DeviceInfo mDeviceInfo;

    public static AppBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The size is read once here, so later rotation or resizing does not show in mDeviceInfo.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDeviceInfo = new DeviceInfo(dm.widthPixels, dm.heightPixels);
        // If the package lookup throws, the error is only printed and mAppInfo stays null, so
        // readers must allow for that.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            mAppInfo = new AppInfo(pi.versionCode, pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Version of this package. */
    public static class AppInfo {
        public int versionCode;
        public String versionName;

        public AppInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }

    /** Screen size in pixels. */
    public static class DeviceInfo {
        public int screenWith;
        public int screenHeight;

        public DeviceInfo(int screenWith, int screenHeight) {
            this.screenWith = screenWith;
            this.screenHeight = screenHeight;
        }
    }
}
