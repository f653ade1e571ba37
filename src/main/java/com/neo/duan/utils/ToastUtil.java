/*
 * Shows one short toast at a time across the app. A call from any thread is moved to the main
 * thread, and the toast showing is cancelled before the new one appears.
 */
package com.neo.duan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.neo.duan.AppBaseApplication;

/**
 * App-wide short toast; a new message replaces the one showing.
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(final String msg) {
        // Toast must be made and shown on the main looper, so a call from a worker thread posts
        // itself there and runs the same method again.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        // Cancelling first stops messages from queuing up; the toast held in the static field is
        // always the last one shown.
        canAll();
        toast = Toast.makeText(AppBaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(AppBaseApplication.getInstance().getString(resId));
    }

    /** Cancels the toast showing. */
    public static void canAll() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
