package com.privodex.giraffe_patient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.privodex.giraffe_patient.app.AppApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：通用工具（推送 key 缓存、版本名）
 */
public class CommonUtils {

    /**
     * Keys of the push messages already handled, kept as one JSON array in common_sp, which
     * survives logout.
     */
    public static List<String> loadPushKeys() {
        String json = (String) SharedPrefsUtils.getValue(AppApplication.getAppContext(), "common_sp", "pushKeys", "");
        List<String> keys = null;
        if (json != null && json.length() > 0) {
            keys = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return keys != null ? keys : new ArrayList<String>();
    }

    public static void savePushKeys(List<String> keys) {
        SharedPrefsUtils.putValue(AppApplication.getAppContext(), "common_sp", "pushKeys", new Gson().toJson(keys));
    }

    /**
     * The installed versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
