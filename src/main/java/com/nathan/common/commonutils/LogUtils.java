/*
 * Wraps android.util.Log behind a process-wide switch that is off by default. Every method checks
 * sEnabled, and messages use the tag LogUtils unless logi is given one.
 */
package com.nathan.common.commonutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging that stays silent until logInit(true).
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean sEnabled;

    public static void logInit(boolean enabled) {
        sEnabled = enabled;
    }

    public static void logi(String msg) {
        logi(TAG, msg);
    }

    public static void logi(String tag, String msg) {
        if (sEnabled) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logd(String msg) {
        if (sEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void loge(String msg) {
        if (sEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Logs JSON indented; text that is not JSON is logged as it is.
     */
    public static void logjson(String json) {
        // Returning early skips the JSON parsing when logging is off.
        if (!sEnabled) {
            return;
        }
        String text = String.valueOf(json);
        // A parse failure leaves the text as given, so "{bad" is logged unchanged.
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                // toString(2) indents each nesting level by two spaces.
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException ignored) {
        }
        Log.d(TAG, text);
    }
}
