/*
 * Exposes the running Application statically. All three getters return the same instance, and they
 * return null until onCreate has run.
 */
package com.nathan.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running application reachable from static code. Set in onCreate.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Returns the same object as getInstance, typed as Context.
     */
    public static Context getAppContext() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }
}
