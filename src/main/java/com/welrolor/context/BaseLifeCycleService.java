package com.welrolor.context;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's services. It is a LifecycleOwner, so bus and LiveData observers bound in
 * {@link #bindLiveData()} live exactly as long as the service. Subclasses fill in the hooks:
 * onICreate (then bindLiveData) when the service is created, onIStartCommand for every start
 * request, onIDestroy when it goes away. A service that must run in the foreground calls
 * {@link #startForeground(String)}.
 */
public abstract class BaseLifeCycleService extends LifecycleService {

    /**
     * Running instances per service class.
     */
    private static final Map<Class<?>, Integer> RUNNING = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void onCreate() {
        super.onCreate();
        RUNNING.merge(getClass(), 1, Integer::sum);
        onICreate();
        bindLiveData();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        onIStartCommand(intent, flags, startId);
        return result;
    }

    @Override
    public void onDestroy() {
        onIDestroy();
        RUNNING.computeIfPresent(getClass(), (k, n) -> n > 1 ? n - 1 : null);
        super.onDestroy();
    }

    /**
     * Whether an instance of the given service class is created and not yet destroyed.
     */
    static boolean isRunning(Class<?> serviceClass) {
        return RUNNING.containsKey(serviceClass);
    }

    /**
     * Puts the service in the foreground with an ongoing notification on the given channel
     * (created on first use). Repeated calls keep the one notification of the channel.
     */
    protected void startForeground(String channelId) {
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, appName,
                        NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                nm.createNotificationChannel(channel);
            }
        }
        ApplicationInfo info = getApplicationInfo();
        int icon = info.icon != 0 ? info.icon : android.R.drawable.sym_def_app_icon;
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(icon)
                .setContentTitle(appName)
                .setContentText("正在运行")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        startForeground(notificationId(channelId), notification);
    }

    private static int notificationId(String channelId) {
        // A stable, positive id per channel (0 is not allowed for a foreground notification).
        int id = channelId == null ? 1 : (channelId.hashCode() & 0x7fffffff);
        return id == 0 ? 1 : id;
    }

    /**
     * The service is created (runs before {@link #bindLiveData()}).
     */
    protected abstract void onICreate();

    /**
     * Observe bus keys and LiveData with this service as the owner.
     */
    protected abstract void bindLiveData();

    /**
     * A start request arrived; intent is null when the system restarts the service.
     */
    protected abstract void onIStartCommand(Intent intent, int flags, int startId);

    /**
     * The service is being destroyed.
     */
    protected abstract void onIDestroy();
}
