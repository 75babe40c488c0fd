/*
 * Posts push messages as system notifications. Each helper is bound to one notification id, so
 * every show call on it replaces the notification already shown under that id instead of adding
 * another. show makes sure the high-importance channel exists on Android 8 and later, turns its
 * three flags into default bits, and builds the notification with the compat builder.
 */
package com.privodex.giraffe_patient.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 说明：推送消息的系统通知。同一个 id 的通知会被新的替换。
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "giraffe_push";

    private final Context context;
    private final int notificationId;
    private final NotificationManager manager;

    public NotificationHelper(Context context, int notificationId) {
        this.context = context;
        this.notificationId = notificationId;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posts title and content with subText below them; tapping runs intent and clears the
     * notification. sound, vibrate and lights pick the defaults that go with it.
     */
    public void show(PendingIntent intent, int smallIcon, String title, String content, String subText,
                     boolean sound, boolean vibrate, boolean lights) {
        // Channels exist only from API 26, and the lookup keeps this one from being created twice.
        // Once a channel exists, the system fixes its importance, so changing IMPORTANCE_HIGH here
        // does not reach installs that already have it.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // Flags combine as bits: sound plus lights gives DEFAULT_SOUND | DEFAULT_LIGHTS, and with
        // no flag set, 0 asks for no default sound, vibration or lights. On API 26 and later the
        // channel's settings govern these instead.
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
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(content)
                .setSubText(subText)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setWhen(System.currentTimeMillis())
                .build();
        // Notifying again under the same id updates the existing notification in place.
        manager.notify(notificationId, notification);
    }
}
