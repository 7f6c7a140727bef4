/*
 * Posts a local status-bar notification. The constructor fixes the context, the id and the
 * NotificationManager. Each notify_normal_singline call makes sure the channel exists, folds the
 * alert flags into one defaults value, builds the notification with NotificationCompat and posts
 * it under the id.
 */
package com.renvovel.teacher.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows a local notification in the status bar, under one id (a later one with the same id
 * replaces it).
 */
public class NotifyUtil {

    /**
     * The channel id used on Android 8 and later; the name is what the system settings show for
     * it.
     */
    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "通知";

    private final Context mContext;
    private final int notifyId;
    private final NotificationManager nm;

    public NotifyUtil(Context context, int id) {
        // Keeping the application context stops this object from holding an activity alive.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notifyId = id;
        this.nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A one-line notification that opens pIntent when tapped and then goes away. sound, vibrate
     * and lights pick the default alerts to use.
     */
    public void notify_normal_singline(PendingIntent pIntent, int smallIcon, String ticker, String title, String content,
                                       boolean sound, boolean vibrate, boolean lights) {
        // Channels exist only from API 26, and a notification without a valid channel is not shown
        // there. The channel is created only when absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Flags combine by OR: sound and lights gives DEFAULT_SOUND | DEFAULT_LIGHTS, and all
        // false leaves 0, so no default alerts.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults);
        // A later call under the same notifyId replaces this notification.
        nm.notify(notifyId, builder.build());
    }
}
