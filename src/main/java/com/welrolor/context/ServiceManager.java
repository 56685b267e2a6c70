package com.welrolor.context;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import java.util.List;

/**
 * Which of the app's services are running.
 */
public class ServiceManager {

    private ServiceManager() {
    }

    /**
     * Whether a service of this class is running in the app. Services built on
     * {@link BaseLifeCycleService} report themselves; for others the system's list of this app's
     * running services is asked.
     */
    public static boolean isServiceRunning(Class<? extends Service> serviceClass) {
        if (serviceClass == null) {
            return false;
        }
        if (BaseLifeCycleService.class.isAssignableFrom(serviceClass)) {
            return BaseLifeCycleService.isRunning(serviceClass);
        }
        Application app = AppContext.getAppContext();
        if (app == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null
                    && serviceClass.getName().equals(info.service.getClassName())
                    && app.getPackageName().equals(info.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
