/*
 * Posts a high-priority SMS notification titled with the number and showing the content as
 * expandable big text; tapping it opens the given intent and dismisses it.
 */
package com.welrolor.lianlian.np.manager;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welrolor.context.AppContext;

public class INotificationManager {

    public static void showReceiveSmsNotification(Intent intent,String nbr,String content,int icon){
        Application context = AppContext.getAppContext();
        // Request code 0 with FLAG_UPDATE_CURRENT means a pending intent matching this intent is
        // reused with its extras replaced, so older notifications open with the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel "0" is needed from Android 8 on, and creating it again with the same id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("0", "短信通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "0")
                .setContentTitle(nbr)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                 .setSmallIcon(icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true);
        // The id is random in 0 to 999, for example 0.4567 gives 456; two calls that draw the same
        // id replace one notification.
        notificationManager.notify((int) (Math.random() * 1000), builder.build());
    }
}
