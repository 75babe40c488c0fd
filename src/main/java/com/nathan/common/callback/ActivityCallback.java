package com.nathan.common.callback;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity it was made for without keeping it alive.
 */
public class ActivityCallback {
    private final WeakReference<Activity> mActivity;

    public ActivityCallback(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
    }
}
