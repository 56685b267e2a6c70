/*
 * Starts the two services, the phone one and the push one, only while the app is in the
 * foreground. Any exception is caught and logged, not thrown to the caller.
 */
package com.welrolor.lianlian.np.manager;

import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.AppManager;
import com.welrolor.lianlian.np.service.PushCoreService;
import com.welrolor.lianlian.np.service.WHCoreService;
import com.welrolor.utils.ExceptionUtils;

/**
 * @describe: 启动服务
 */
public class ServiceIntentManager {

    private static final String TAG = "ServiceIntentManager";

    /**
     * 跟电话打交道的启动服务
     */
    public static void startWHCoreService(){
        try{
            boolean isRunningForeground = AppManager.isRunningForeground(AppContext.getAppContext());
            // From Android 8 on, startService from the background throws IllegalStateException.
            // The foreground check avoids that path, and the catch covers failures from either
            // step.
            if (isRunningForeground) {
                Intent intent = new Intent(AppContext.getAppContext(), WHCoreService.class);
                AppContext.getAppContext().startService(intent);
            }

        }catch (Exception e){
            e.printStackTrace();
            // The -1 and -2 suffixes show in the log which of the two starters failed.
            XLog.d(TAG+"-1>" + ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * 跟消息推送打交道的启动服务
     */
    public static void  startPushCoreService(){
        try {
            boolean isRunningForeground = AppManager.isRunningForeground(AppContext.getAppContext());
            if(isRunningForeground){
                Intent intent = new Intent(AppContext.getAppContext(), PushCoreService.class);
                AppContext.getAppContext().startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.d(TAG+"-2>" + ExceptionUtils.getErrorInfo(e));
        }
    }
}
