/*
 * Static helpers read, write, remove and clear values in named SharedPreferences files. The typed
 * getter or putter is chosen from the runtime type of the value or default. Every write goes
 * through EditorApplier, which prefers the asynchronous apply and falls back to commit. The class
 * also exposes a storage directory path, computed once when the class initializes.
 */
package com.privodex.giraffe_patient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.privodex.giraffe_patient.app.AppApplication;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


public class SharedPrefsUtils {

    private static class EditorApplier {
        /**
         * The reflective lookup runs once, when the nested class is first used. It yields null
         * where Editor has no apply method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException noSuchMethod) {
                return null;
            }
        }

        /**
         * If apply is absent or its invocation throws one of the caught exceptions, control falls
         * through to commit, which saves the edit synchronously.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

    public static void putValue(Context context, String spName, String attribute, Object value) {
        SharedPreferences.Editor editor = getPrefs(context, spName).edit();
        if (value instanceof String) {
            editor.putString(attribute, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(attribute, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(attribute, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(attribute, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(attribute, (Long) value);
        } else {
            // Null and unsupported types store an empty string under the key, which replaces any
            // previous value.
            editor.putString(attribute, "");
        }
        EditorApplier.applyEditor(editor);
    }

    public static Object getValue(Context context, String spName, String attribute, Object defaultValue) {
        SharedPreferences preferences = getPrefs(context, spName);

        // A null or unsupported default returns null without reading. A default whose type differs
        // from the stored value makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof String) {
            return preferences.getString(attribute, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(preferences.getInt(attribute, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(preferences.getBoolean(attribute, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(preferences.getFloat(attribute, (Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(preferences.getLong(attribute, (Long) defaultValue));
        } else {
            return null;
        }
    }

    public static void removeValue(Context context, String spName, String attribute) {
        SharedPreferences.Editor editor = getPrefs(context, spName).edit();
        editor.remove(attribute);
        EditorApplier.applyEditor(editor);
    }

    public static void clearPrefs(Context context, String spName) {
        SharedPreferences.Editor editor = getPrefs(context, spName).edit();
        editor.clear();
        EditorApplier.applyEditor(editor);
    }

    private static SharedPreferences getPrefs(Context context, String spName) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(spName, 0);
    }

    /**
     * Evaluated at class initialization, so the application context must be available before any
     * member of this class is first touched. It uses external files storage when mounted,
     * otherwise internal.
     */
    public static final String spDirectory = Environment.MEDIA_MOUNTED
            .equals(Environment.getExternalStorageState()) ?
            AppApplication.getAppContext().getExternalFilesDir("SpFiles/").getAbsolutePath() :
            (AppApplication.getAppContext().getFilesDir() + File.separator + "SpFiles/");
}
