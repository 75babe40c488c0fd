package com.privodex.giraffe_patient.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 说明：Activity 窗口相关工具
 */
public class ActivityUtils {

    /**
     * Hides the status bar for this activity's window.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
