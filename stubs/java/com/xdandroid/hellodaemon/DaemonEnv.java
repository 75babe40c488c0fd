// Stand-in for HelloDaemon (keep-alive service: not served by any registry): starts the work service through the Context and wakes it again by a repeating alarm.
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class DaemonEnv {

    static final int DEFAULT_WAKE_UP_INTERVAL = 6 * 60 * 1000;

    static Context sApp;
    static Class<? extends AbsWorkService> sServiceClass;
    static boolean sInitialized;
    /** True from a start until cancelJobAlarmSub: the service is then kept alive. */
    static boolean sKeepAlive;
    private static int sWakeUpInterval = DEFAULT_WAKE_UP_INTERVAL;

    private DaemonEnv() {
    }

    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass, Integer wakeUpInterval) {
        sApp = app;
        sServiceClass = serviceClass;
        if (wakeUpInterval != null) {
            sWakeUpInterval = wakeUpInterval;
        }
        sInitialized = true;
    }

    /**
     * Starts the service and arms the wake-up alarm that starts it again every interval (at least
     * the library's 6 minutes). Does nothing before initialize, as in the library.
     */
    public static void startServiceMayBind(Class<? extends Service> serviceClass) {
        if (!sInitialized) {
            return;
        }
        try {
            sApp.startService(new Intent(sApp, serviceClass));
        } catch (Exception ignored) {
            // as the library's startServiceSafely: a start the system refuses is dropped
        }
        long interval = Math.max(sWakeUpInterval, DEFAULT_WAKE_UP_INTERVAL);
        alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval,
                wakeUpIntent(serviceClass));
        sKeepAlive = true;
    }

    static AlarmManager alarmManager() {
        return (AlarmManager) sApp.getSystemService(Context.ALARM_SERVICE);
    }

    static PendingIntent wakeUpIntent(Class<? extends Service> serviceClass) {
        return PendingIntent.getService(sApp, 1, new Intent(sApp, serviceClass),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
