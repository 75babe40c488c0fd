/*
 * Returns one id string per device. It gives the system's ANDROID_ID when that is non-empty, and
 * otherwise a random id kept in private shared preferences, so later calls read back the same
 * fallback.
 */
package com.nathan.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class UniqueIDUtil {
    private static final String FILE = "common_unique_id";
    private static final String KEY = "id";

    /**
     * The device's ANDROID_ID; where the system gives none, a random id made once and kept.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        id = prefs.getString(KEY, null);
        if (id == null) {
            // A UUID with its dashes removed, so the stored fallback is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit() writes before returning, so the id is on disk before any caller sees it.
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
