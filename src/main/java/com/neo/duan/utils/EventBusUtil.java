/*
 * Guards registration on the default EventBus so that repeated register or unregister calls do
 * nothing.
 */
package com.neo.duan.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtil {

    /** Registers once; a subscriber without @Subscribe methods is left out (logged). */
    public static void register(Object subscriber) {
        // EventBus throws when an object is registered twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                LogUtils.e("EventBusUtil", e.getMessage());
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
