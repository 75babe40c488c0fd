package com.nathan.common.commonutils;

import android.widget.Toast;

import com.nathan.common.baseapp.BaseApplication;

/**
 * Toasts on the application context. Call on the main thread.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the number itself (callers pass codes, not string resources).
     */
    public static void showShort(int number) {
        show(String.valueOf(number), Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(BaseApplication.getAppContext(), msg, duration).show();
    }
}
