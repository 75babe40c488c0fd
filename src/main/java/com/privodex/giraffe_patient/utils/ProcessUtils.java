package com.privodex.giraffe_patient.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 说明：进程状态
 */
public class ProcessUtils {

    /**
     * True when a running process has the given name; an app's main process is named after its
     * package.
     */
    public static boolean isAppProcessAlive(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
