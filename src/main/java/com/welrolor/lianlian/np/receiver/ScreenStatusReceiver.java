/*
 * Maps screen-on, screen-off and user-present broadcasts to ScreenStatus values posted on the
 * LiveDataBus channel "screen_status_changed". The close-system-dialogs broadcast instead closes
 * floating windows through ServiceIntentManager. A single shared instance comes from getInstance,
 * and which actions reach it depends on the filter it is registered with.
 */
package com.welrolor.lianlian.np.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.ScreenStatus;
import com.welrolor.phone.manager.ServiceIntentManager;

public class ScreenStatusReceiver extends BroadcastReceiver {

    private final static String TAG = "ScreenStatusReceiver";

    /**
     * Lazy holder: the instance is built on the first getInstance call.
     */
    private static class ScreenStatusReceiverHolder{
        private static final ScreenStatusReceiver INSTANCE=new ScreenStatusReceiver();
    }

    public static ScreenStatusReceiver getInstance(){
        return ScreenStatusReceiverHolder.INSTANCE;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action may be null; the constant-first equals calls then all fail and nothing is
        // posted.
        String action = intent.getAction();
        Log.d(TAG, "onReceive: -0---------->" + action);
        if (Intent.ACTION_SCREEN_ON.equals(action)){
            XLog.d("ScreenStatusReceiver------------>点亮屏幕");
            LiveDataBus.get().with("screen_status_changed", ScreenStatus.class).postValue(ScreenStatus.SCREEN_ON);
        }else if (Intent.ACTION_SCREEN_OFF.equals(action)){
            XLog.d("ScreenStatusReceiver------------>锁屏");
            LiveDataBus.get().with("screen_status_changed", ScreenStatus.class).postValue(ScreenStatus.SCREEN_OFF);
        }else if (Intent.ACTION_USER_PRESENT.equals(action)){
            XLog.d("ScreenStatusReceiver------------>解锁屏幕");
            LiveDataBus.get().with("screen_status_changed", ScreenStatus.class).postValue(ScreenStatus.SCREEN_USER_PRESENT);
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            Log.d("------------------>", "HOME");
            ServiceIntentManager.dismissAllFloatingWindows();
        }
    }
}
