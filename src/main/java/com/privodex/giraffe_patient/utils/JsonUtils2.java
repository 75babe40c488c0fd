package com.privodex.giraffe_patient.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：Gson 的 json 转换工具
 */
public class JsonUtils2 {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Reads one top-level value of a JSON object as text.
     */
    public static String getJsonValue(String key, String json) {
        try {
            return new JSONObject(json).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
