package com.welrolor.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's live activities in the order the user reached them (the last one is on top),
 * and how many of them are started (visible). {@link LianLianApp} registers one tracker when the
 * app starts; the most recently registered tracker is the one the static methods read.
 */
public class IActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static volatile IActivityLifecycle sCurrent;

    private final LinkedList<Activity> activityStack = new LinkedList<>();

    private int startedCount;

    public IActivityLifecycle() {
        sCurrent = this;
    }

    /**
     * A copy of the live activities, oldest first (empty before any tracker is registered).
     * Being a copy, callers may finish every entry while walking it.
     */
    public static List<Activity> getActivityStack() {
        IActivityLifecycle current = sCurrent;
        if (current == null) {
            return new ArrayList<>();
        }
        synchronized (current.activityStack) {
            return new ArrayList<>(current.activityStack);
        }
    }

    /**
     * Whether a tracker is registered.
     */
    static boolean isTracking() {
        return sCurrent != null;
    }

    /**
     * Whether one of the app's activities is started, that is visible to the user.
     */
    static boolean hasStartedActivity() {
        IActivityLifecycle current = sCurrent;
        if (current == null) {
            return false;
        }
        synchronized (current.activityStack) {
            return current.startedCount > 0;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activityStack) {
            activityStack.remove(activity);
            activityStack.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (activityStack) {
            startedCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is the one the user sees, so it moves to the top.
        synchronized (activityStack) {
            if (activityStack.remove(activity)) {
                activityStack.add(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (activityStack) {
            if (startedCount > 0) {
                startedCount--;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }
}
