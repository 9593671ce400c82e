package com.zalneria.android.framework;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson conversions used for config, stored user info and response parsing.
 */
public class JsonUtils {

    /**
     * One shared instance for all calls; Gson instances are thread-safe, so callers on any thread
     * may use it.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Use this overload for generic targets, such as a list of beans, so the element type is kept.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
