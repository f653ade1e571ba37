/*
 * Tracks open activities in push order in one shared instance: the last one pushed is the current
 * one. The bulk pops finish every activity whose exact class is not in a keep list.
 */
package com.neo.duan.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open activities: screens push themselves when created and pop when destroyed.
 */
public class ScreenManager {
    private static ScreenManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Removes the activity from the stack (it is finishing or destroyed). */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity on top of the stack, or null. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Finishes every activity on the stack. */
    public void popAllActivity() {
        // An empty keep list matches no class, so every activity finishes.
        popAllActivity(Collections.<Class>emptyList());
    }

    /** Finishes every activity except those of the given class. */
    public void popAllActivity(Class<?> keep) {
        List<Class> keeps = new ArrayList<>();
        keeps.add(keep);
        popAllActivity(keeps);
    }

    /** Finishes every activity except those of the given classes. */
    public void popAllActivity(List<Class> keeps) {
        // Loops over a copy because entries are removed from the stack inside the loop; contains()
        // compares exact classes, so a subclass of a kept class is still finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!keeps.contains(activity.getClass())) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
