package com.nathan.common.commonutils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * The top-level value under key as text (objects and arrays as their JSON), or "" when the
     * key is absent or the text is not a JSON object.
     */
    public static String getValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
