// Stand-in for Tencent Bugly's CrashReport: reports nothing, keeps the caught exceptions posted (POSTED).
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
    public static final List<Throwable> POSTED = new CopyOnWriteArrayList<>();

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void postCatchedException(Throwable t) {
        POSTED.add(t);
    }
}
