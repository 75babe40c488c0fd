// Stand-in for HelloDaemon (keep-alive service: not served by any registry): the work service base; each start runs or stops the work by shouldStopService.
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    /**
     * Ends the keep-alive: cancels the wake-up alarm and stops the work service.
     */
    public static void cancelJobAlarmSub() {
        if (!DaemonEnv.sInitialized) {
            return;
        }
        DaemonEnv.sKeepAlive = false;
        DaemonEnv.alarmManager().cancel(DaemonEnv.wakeUpIntent(DaemonEnv.sServiceClass));
        DaemonEnv.sApp.stopService(new Intent(DaemonEnv.sApp, DaemonEnv.sServiceClass));
    }

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    /**
     * As in the library: a stop request stops the work and cancels the keep-alive; otherwise the
     * work is started unless it is already running.
     */
    protected int onStart(Intent intent, int flags, int startId) {
        Boolean shouldStopService = shouldStopService(intent, flags, startId);
        if (shouldStopService != null) {
            if (shouldStopService) {
                stopWork(intent, flags, startId);
                cancelJobAlarmSub();
            } else {
                Boolean workRunning = isWorkRunning(intent, flags, startId);
                if (workRunning == null || !workRunning) {
                    startWork(intent, flags, startId);
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return onStart(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        onStart(intent, 0, 0);
        return onBind(intent, null);
    }

    /**
     * Killed while still kept alive: started again, as the library does.
     */
    protected void onEnd(Intent rootIntent) {
        onServiceKilled(rootIntent);
        if (DaemonEnv.sInitialized && DaemonEnv.sKeepAlive) {
            DaemonEnv.startServiceMayBind(DaemonEnv.sServiceClass);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onEnd(rootIntent);
    }

    @Override
    public void onDestroy() {
        onEnd(null);
    }
}
