/*
 * Shows or hides the floating-window services for call, hang-up, SMS and audio states. Each call,
 * hang-up and SMS start method first calls dismissAllFloatingWindows, then sets show=true on the
 * matching bean from WindowCacheApp. If that window's service is already running, the bean is
 * posted on its LiveDataBus channel. Otherwise the service is started with the bean as JSON, under
 * an extra whose key equals the channel name. Hang-up and SMS windows start as foreground services
 * from API 26, while call windows use plain startService.
 */
package com.welrolor.phone.manager;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.ServiceManager;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.permission.RxPermissionUtils;
import com.welrolor.phone.PlayAudioActivity;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.service.BBatchHungUpFloatingService;
import com.welrolor.phone.service.BatchHungUpFloatingService;
import com.welrolor.phone.service.ClueCallFloatingService;
import com.welrolor.phone.service.ClueHungUpFloatingService;
import com.welrolor.phone.service.CustomerCallFloatingService;
import com.welrolor.phone.service.CustomerHungUpFloatingService;
import com.welrolor.phone.service.PlayAudioFloatingService;
import com.welrolor.phone.service.SendSmsHungUpFloatingService;
import com.welrolor.phone.service.UnknownCallFloatingService;
import com.welrolor.phone.service.UnknownHungUpFloatingService;
import com.welrolor.utils.GsonUtils;

public class ServiceIntentManager {

    private final static String TAG = "FloatingIntentManager";


    /**
     * 开始播放音频悬浮窗
     */
    public static void startAudioFloatingService(FragmentActivity context, String title) {
        // The overlay permission result picks the path. When it is granted, the floating player is
        // used. Any other result opens PlayAudioActivity with the same "audio_title" extra.
        RxPermissionUtils.requestOverLayPermission(context, result -> {
            if (result == RxPermissionUtils.OVERLAY_GRANTED) {
                // Unlike the call and hang-up methods, audio hides no other floating window first.
                // A running player only receives the new title on "audio_show_play_floating". A
                // stopped one is started with the title as an extra.
                if (ServiceManager.isServiceRunning(PlayAudioFloatingService.class)) {
                    LiveDataBus.get().with("audio_show_play_floating", String.class).postValue(title);
                } else {
                    Intent intent = new Intent(context, PlayAudioFloatingService.class);
                    intent.setAction("com.welrolor.phone.service.PlayAudioFloatingService");
                    intent.putExtra("audio_title", title);
                    context.startService(intent);
                }
            } else {
                Intent intent = new Intent(context, PlayAudioActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("audio_title", title);
                context.startActivity(intent);// 跳转到Activity界面进行播放
            }
        });
    }


    /**
     * 未知来电界面
     */
    public static void startUnknownCallFloatingService() {
        // Hides every other running window first, so only the window requested here stays shown.
        // The hide messages go out even when no bean is cached below.
        dismissAllFloatingWindows();

        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();
        // Call windows need a cached bean. With null, nothing is shown, but the dismissal above
        // has already hidden all windows, so the screen ends with no floating window.
        if (bean != null){
            bean.setShow(true);
            if (ServiceManager.isServiceRunning(UnknownCallFloatingService.class)) {
                //已经开启,只传递数据过去
                LiveDataBus.get().with("window_unknown_call", CustomerCallBean.class).postValue(bean);
            } else {
                Intent intent = new Intent(AppContext.getAppContext(), UnknownCallFloatingService.class);
                intent.setAction("com.welrolor.phone.service.UnknownCallOutFloatingService");
                // The bean travels as a JSON string under the same key that names its bus channel.
                // The running and stopped cases therefore use one identifier.
                intent.putExtra("window_unknown_call", GsonUtils.toJson(bean));
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 未知来电挂断后界面
     */
    public static void startUnknownHungUpFloatingService() {
        dismissAllFloatingWindows();

        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();
        // Hang-up windows still appear when no bean is cached. They use an empty CustomerCallBean
        // whose fields keep their defaults apart from show.
        if (bean == null) {
            bean = new CustomerCallBean();
        }
        bean.setShow(true);
        if (ServiceManager.isServiceRunning(UnknownHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            LiveDataBus.get().with("window_unknown_hung_up", CustomerCallBean.class).postValue(bean);
        } else {
            Intent intent = new Intent(AppContext.getAppContext(), UnknownHungUpFloatingService.class);
            intent.setAction("com.welrolor.phone.service.UnknownHungUpFloatingService");
            intent.putExtra("window_unknown_hung_up", GsonUtils.toJson(bean));
            // From API 26 the service is started in the foreground. Android then expects it to
            // call startForeground shortly after starting, or the system stops it with an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getAppContext().startForegroundService(intent);
            } else {
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 群拨客户挂断界面
     */
    public static void startBatchHungUpFloatingService() {
        dismissAllFloatingWindows();

        // The batch hang-up window reads the same cached CustomerCallBean as the customer windows.
        // It differs only in its service and its channel "window_batch_hung_up".
        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();
        Log.d(TAG, "startBatchHungUpFloatingService: ------>" + GsonUtils.toJson(bean));
        if (bean == null) {
            bean = new CustomerCallBean();
        }
        bean.setShow(true);
        Log.w(TAG, "弹屏字段: " + GsonUtils.toJson(bean));
        if (ServiceManager.isServiceRunning(BatchHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            LiveDataBus.get().with("window_batch_hung_up", CustomerCallBean.class).postValue(bean);
        } else {
            Intent intent = new Intent(AppContext.getAppContext(), BatchHungUpFloatingService.class);
            intent.setAction("com.welrolor.phone.service.BatchHungUpFloatingService");
            intent.putExtra("window_batch_hung_up", GsonUtils.toJson(bean));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getAppContext().startForegroundService(intent);
            } else {
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 我的客停(群拨)
     */
    public static void startBBatchHungUpFloatingService(){
        dismissAllFloatingWindows();
        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();
        Log.d(TAG, "startBBatchHungUpFloatingService1: ------>" + GsonUtils.toJson(bean));
        // Unlike the other customer hang-up windows, the BBatch window is skipped when no bean is
        // cached. Because of the dismissal above, every window is left hidden.
        if (bean == null) {
            return;
        }
        Log.d(TAG, "startBBatchHungUpFlatingService2: ------>" + GsonUtils.toJson(bean));
        bean.setShow(true);

        if (ServiceManager.isServiceRunning(BBatchHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            Log.d(TAG, "startBBatchHungUpFloatingService3: ------>" + GsonUtils.toJson(bean));
            LiveDataBus.get().with("window_b_batch_hung_up", CustomerCallBean.class).postValue(bean);
        } else {
            Log.d(TAG, "startBBatchHungUpFloatingService4: ------>" + GsonUtils.toJson(bean));
            Intent intent = new Intent(AppContext.getAppContext(), BBatchHungUpFloatingService.class);
            intent.setAction("com.welrolor.phone.service.BBatchHungUpFloatingService");
            intent.putExtra("window_b_batch_hung_up", GsonUtils.toJson(bean));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getAppContext().startForegroundService(intent);
            } else {
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 客户拔打界面
     */
    public static void startCustomerCallFloatingService() {
        dismissAllFloatingWindows();

        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();

        if (bean != null) {
            bean.setShow(true);
            // Example: with CustomerCallFloatingService running, "window_customer_call" first
            // receives show=false from dismissAllFloatingWindows, then this bean with show=true,
            // in that order.
            if (ServiceManager.isServiceRunning(CustomerCallFloatingService.class)) {
                //已经开启,只传递数据过去
                LiveDataBus.get().with("window_customer_call", CustomerCallBean.class).postValue(bean);
            } else {
                Intent intent = new Intent(AppContext.getAppContext(), CustomerCallFloatingService.class);
                intent.setAction("com.welrolor.phone.service.CustomerCallFloatingService");
                intent.putExtra("window_customer_call", GsonUtils.toJson(bean));
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 客户拔打挂断后界面
     */
    public static void startCustomerHungUpFloatingService() {
        dismissAllFloatingWindows();

        // As with the unknown and batch hang-up windows, a missing bean is replaced by an empty
        // one, so the window always opens.
        CustomerCallBean bean = WindowCacheApp.getCustomerCallBean();
        if (bean == null) {
            bean = new CustomerCallBean();
        }
        bean.setShow(true);
        if (ServiceManager.isServiceRunning(CustomerHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            LiveDataBus.get().with("window_customer_hung_up", CustomerCallBean.class).postValue(bean);
        } else {
            Intent intent = new Intent(AppContext.getAppContext(), CustomerHungUpFloatingService.class);
            intent.setAction("com.welrolor.phone.service.CustomerHungUpFloatingService");
            intent.putExtra("window_customer_hung_up", GsonUtils.toJson(bean));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getAppContext().startForegroundService(intent);
            } else {
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 线索拔打界面
     */
    public static void startClueCallFloatingService() {
        dismissAllFloatingWindows();

        ClueCallBean bean = WindowCacheApp.getClueCallBean();
        if (bean != null) {
            bean.setShow(true);
            if (ServiceManager.isServiceRunning(ClueCallFloatingService.class)) {
                //已经开启,只传递数据过去
                LiveDataBus.get().with("window_clue_call", ClueCallBean.class).postValue(bean);
            } else {
                Intent intent = new Intent(AppContext.getAppContext(), ClueCallFloatingService.class);
                intent.setAction("com.welrolor.phone.service.ClueCallFloatingService");
                intent.putExtra("window_clue_call", GsonUtils.toJson(bean));
                AppContext.getAppContext().startService(intent);
            }
        }
    }

    /**
     * 线索拔打挂断后界面
     */
    public static void startClueHungUpFloatingService() {
        dismissAllFloatingWindows();

        ClueCallBean bean = WindowCacheApp.getClueCallBean();
        // Unlike the customer hang-up window, the clue hang-up window needs a cached ClueCallBean.
        // With null, nothing is shown after all windows were hidden.
        if (bean != null) {
            bean.setShow(true);
            if (ServiceManager.isServiceRunning(ClueHungUpFloatingService.class)) {
                //已经开启,只传递数据过去
                LiveDataBus.get().with("window_clue_hung_up", ClueCallBean.class).postValue(bean);
            } else {
                Intent intent = new Intent(AppContext.getAppContext(), ClueHungUpFloatingService.class);
                intent.setAction("com.welrolor.phone.service.ClueHungUpFloatingService");
                intent.putExtra("window_clue_hung_up", GsonUtils.toJson(bean));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppContext.getAppContext().startForegroundService(intent);
                } else {
                    AppContext.getAppContext().startService(intent);
                }
            }
        }
    }

    /**
     * 发短信挂断后界面
     */
    public static void startSendSmsHungUpFloatingService() {
        dismissAllFloatingWindows();

        // Requires a cached SendSmsBean. No empty bean is substituted here, so a null bean throws
        // NullPointerException at setShow after the other windows are already hidden.
        SendSmsBean bean = WindowCacheApp.getSendSmsBean();
        bean.setShow(true);
        if (ServiceManager.isServiceRunning(SendSmsHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            LiveDataBus.get().with("window_send_sms", SendSmsBean.class).postValue(bean);
        } else {
            Intent intent = new Intent(AppContext.getAppContext(), SendSmsHungUpFloatingService.class);
            intent.setAction("com.welrolor.phone.service.SendSmsHungUpFloatingService");
            intent.putExtra("window_send_sms", GsonUtils.toJson(bean));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getAppContext().startForegroundService(intent);
            } else {
                AppContext.getAppContext().startService(intent);
            }
        }
    }


    /*** 关闭所有的窗口**/
    public static void dismissAllFloatingWindows() {
        if (ServiceManager.isServiceRunning(UnknownCallFloatingService.class)) {
            //已经开启,只传递数据过去
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_unknown_call", CustomerCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(UnknownHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_unknown_hung_up", CustomerCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(BatchHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_batch_hung_up", CustomerCallBean.class).postValue(bean);
        }
        // Each check is independent, so their order does not matter, and every running window gets
        // exactly one hide message per call.
        if (ServiceManager.isServiceRunning(BBatchHungUpFloatingService.class)){
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_b_batch_hung_up", CustomerCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(CustomerCallFloatingService.class)) {
            //已经开启,只传递数据过去
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_customer_call", CustomerCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(CustomerHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            CustomerCallBean bean = new CustomerCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_customer_hung_up", CustomerCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(ClueCallFloatingService.class)) {
            //已经开启,只传递数据过去
            ClueCallBean bean = new ClueCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_clue_call", ClueCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(ClueHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            ClueCallBean bean = new ClueCallBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_clue_hung_up", ClueCallBean.class).postValue(bean);
        }
        if (ServiceManager.isServiceRunning(SendSmsHungUpFloatingService.class)) {
            //已经开启,只传递数据过去
            SendSmsBean bean = new SendSmsBean();
            bean.setShow(false);
            LiveDataBus.get().with("window_send_sms", SendSmsBean.class).postValue(bean);
        }
    }

}
