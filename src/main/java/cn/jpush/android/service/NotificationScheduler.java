/*
 * Keeps a cache of scheduled local notifications in a LocalNotificationStore and turns due rows
 * into ordered broadcasts. saveNotification writes a row and, if it is due within 300000 ms, posts
 * a NotificationBroadcastTask on the main-thread Handler; rescheduleCached does the same for
 * stored rows inside that window. dispatchCached broadcasts the rows the store returns for status
 * 1 and rewrites them with zeroed flags. One instance, the static store and one shared record
 * object are used by every method, and the public entry points are synchronized on that instance.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.data.LocalNotificationRecord;
import cn.jpush.android.data.LocalNotificationStore;
import cn.jpush.android.util.Logger;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NotificationScheduler {

    /**
     * Built once at class load; indices pick the broadcast action, extra keys, the permission
     * suffix and log text.
     */
    private static final String[] STRINGS = decodeAll(new String[]{
            "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    });

    private static NotificationScheduler instance;
    private Handler handler = null;
    Context context = null;
    String packageName = "";

    /**
     * A single thread means tasks from runAsync run one after another, in submission order, off
     * the caller's thread.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    static LocalNotificationStore cacheDb;
    /**
     * Reused by every readRecord call, so its fields hold only the most recently read row and are
     * overwritten by the next read.
     */
    static LocalNotificationRecord record = new LocalNotificationRecord();
    private static Object lock = new Object();

    private NotificationScheduler(Context context) {
        Logger.verbose();
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        // The package name becomes the category and the permission prefix for broadcasts sent by
        // dispatchCached.
        packageName = this.context.getPackageName();
    }

    private static String[] decodeAll(String[] encoded) {
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        return decoded;
    }

    // Reverses the XOR obfuscation of the string table, cycling the key by position.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters, and positions 2 and 4 of each cycle share the
            // default key; for example index 7 gives 7 % 5 = 2.
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 20;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets equal decoded entries share one String instance.
        return new String(chars).intern();
    }

    /**
     * The context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static NotificationScheduler getInstance(Context context) {
        Logger.verbose();
        synchronized (lock) {
            if (instance == null) {
                instance = new NotificationScheduler(context);
            }
        }
        return instance;
    }

    /**
     * A new task is created on every call, so scheduling the same id twice posts two broadcasts; a
     * delay of zero or less, as for an overdue notification, is posted at once.
     */
    private synchronized void schedule(final long notificationId, long millis) {
        Logger.verbose();
        if (notificationId < 0) {
            Logger.error();
            return;
        }

        if (handler != null) {
            Runnable sendBroadcast = new NotificationBroadcastTask(this, notificationId);
            if (millis <= 0) {
                Logger.verbose();
                handler.post(sendBroadcast);
            } else {
                new StringBuilder(STRINGS[0]).append(millis);
                Logger.verbose();
                handler.postDelayed(sendBroadcast, millis);
            }
        }
    }

    /**
     * This method send a cached JPush local notification broadcast to the receivers.
     */
    final void sendCachedBroadcast(Context context, String notificationContent, String category, String messageId) {
        Logger.verbose();

        Intent notificationBroadcast = new Intent(STRINGS[11]);
        notificationBroadcast.putExtra(STRINGS[9], messageId);
        notificationBroadcast.putExtra(STRINGS[8], category);
        notificationBroadcast.putExtra(STRINGS[7], notificationContent);
        notificationBroadcast.putExtra(STRINGS[10], 1);

        notificationBroadcast.addCategory(category);

        context.sendOrderedBroadcast(notificationBroadcast, category + STRINGS[6]);
        Logger.verbose();
    }


    /**
     * It will send a broadcast for all cached notifications.
     */
    final synchronized void dispatchCached(Context context) {
        Logger.verbose();

        Cursor cursor = null;
        try {
            if (cacheDb == null) {
                cacheDb = new LocalNotificationStore(context);
            }
            cacheDb.open(true);

            long now = System.currentTimeMillis();

            cursor = cacheDb.queryByStatus(1, now);

            if (cursor.moveToFirst()) {
                do {
                    // Get cached notification record
                    cacheDb.readRecord(cursor, record);
                    // Send the local notification broadcast to receivers.
                    sendCachedBroadcast(context, record.getContent(), packageName, "");
                    cacheDb.update(record.getId(), 0, 0, 0, record.getContent(), record.getBroadcastTime(), record.getCreateTime());
                } while (cursor.moveToNext());
            }
            cacheDb.close();
        } catch (Exception e) {

            // Errors are only logged, so a caller cannot tell whether any row was dispatched.
            Logger.warn(STRINGS[3], STRINGS[13] + e.getMessage());
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * When the stored status is positive the row is rewritten with flags 0, 1, 0 and its content
     * and times kept; the result is true even when the store throws.
     */
    public final synchronized boolean refreshCachedRecord(Context context, long notificationId) {
        Logger.verbose(STRINGS[3], STRINGS[1]);

        if (cacheDb == null) {
            cacheDb = new LocalNotificationStore(context);
        }

        Cursor cursor = null;
        try {
            cacheDb.open(true);

            cursor = cacheDb.queryById(notificationId, 0);

            cacheDb.readRecord(cursor, record);

            if (record.getStatus() > 0) {
                new StringBuilder(STRINGS[2]).append(record.getStatus());
                Logger.verbose();
                cacheDb.update(notificationId, 0, 1, 0, record.getContent(), record.getBroadcastTime(), record.getCreateTime());
            }

            cacheDb.close();
        }

        catch (Exception e) { }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return true;
    }


    public final synchronized boolean saveNotification(Context context,
                                                       JPushLocalNotification localNotification) {
        Logger.verbose(STRINGS[3], STRINGS[12]);

        long now = System.currentTimeMillis();
        // Computed before the database work, so the delay passed to schedule counts from entry
        // into this method.
        long interval = localNotification.getBroadcastTime() - now;

        // A stopped service is only logged; saving and scheduling still go ahead.
        if (ServiceInterface.isStopped(context)) {
            Logger.verbose();
        }

        if (cacheDb == null) {
            cacheDb = new LocalNotificationStore(context);
        }

        // Save every local notification to database.
        Cursor cursor = null;
        try {
            cacheDb.open(true);
            cursor = cacheDb.queryById(localNotification.getNotificationId(), 0);
            cacheDb.readRecord(cursor, record);
            // An id read back that differs from the new notification's means no row to update, so
            // a row is inserted; otherwise the existing row is overwritten with flag 1 and a fresh
            // create time.
            if (record.getId() != localNotification.getNotificationId()) {
                // Insert
                cacheDb.insert(localNotification.getNotificationId(),
                        1,
                        0,
                        0,
                        localNotification.toJSON(),
                        localNotification.getBroadcastTime(),
                        now);
            } else {
                // Update
                cacheDb.update(localNotification.getNotificationId(),
                        1,
                        0,
                        0,
                        localNotification.toJSON(),
                        localNotification.getBroadcastTime(),
                        now);
            }
            cacheDb.close();
        } catch (Exception e) {
            // A notification that could not be saved is neither scheduled nor reported as saved.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // Schedule this notification right away if it is due within the cache interval.
        if (interval < 300000L) {
            schedule(localNotification.getNotificationId(), interval);
        }

        return true;
    }


    /**
     * There is no try block, so a failure in open, deleteExpired or close propagates to the
     * caller.
     */
    public final synchronized void refreshCache(Context context) {
        Logger.verbose(STRINGS[3], STRINGS[4]);

        if (cacheDb == null) {
            cacheDb = new LocalNotificationStore(context);
        }
        cacheDb.open(true);

        if (cacheDb.deleteExpired()) {
            Logger.verbose();
        }

        cacheDb.close();
    }

    /**
     * Schedule the cached notifications that are due within the cache interval.
     */
    public final synchronized void rescheduleCached(Context context) {
        Logger.verbose();
        try {
            if (cacheDb == null) {
                cacheDb = new LocalNotificationStore(context);
            }
            Cursor cursor = null;
            try {
                // Opened with false here, while every other method passes true.
                cacheDb.open(false);

                long now = System.currentTimeMillis();

                // Asks for rows due within the same 300000 ms window that saveNotification uses;
                // each is scheduled with its remaining delay, so overdue rows are posted at once.
                cursor = cacheDb.queryUpcoming(now, 300000L);

                if (cursor.moveToFirst()) {
                    do {
                        cacheDb.readRecord(cursor, record);
                        schedule(record.getId(), record.getBroadcastTime() - now);
                    } while (cursor.moveToNext());
                }

                cacheDb.close();
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }


        } catch (Exception e) {
            new StringBuilder(STRINGS[5]).append(e);
            Logger.verbose();
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Returns at once; the dispatch work runs later on the executor's single thread.
     */
    public final void runAsync(Context context) {
        Logger.verbose();

        executor.execute(new DispatchTask(this, context));
    }
}
