package com.welrolor.lianlian.np.manager;

import android.app.Activity;

import com.welrolor.context.IActivityLifecycle;

import java.util.List;

/**
 * The activity the user is on, read from the app's activity stack (IActivityLifecycle).
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The top activity that is not finishing, or null when the app has none.
     */
    public Activity getCurrentActivity() {
        List<Activity> stack = IActivityLifecycle.getActivityStack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
