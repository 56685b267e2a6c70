package com.welrolor.context;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * State of the app process as a whole.
 */
public class AppManager {

    private AppManager() {
    }

    /**
     * Whether the app is in the foreground: one of its activities is visible. Until the activity
     * tracker has seen an activity, the system's importance of this process decides.
     */
    public static boolean isRunningForeground(Context context) {
        if (IActivityLifecycle.isTracking()) {
            return IActivityLifecycle.hasStartedActivity();
        }
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
