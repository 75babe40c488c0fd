package com.nathan.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String store of its own, apart from the app's other preference files.
 */
public class SPUtils {
    private static final String FILE = "common_sp_utils";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key never set.
     */
    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
