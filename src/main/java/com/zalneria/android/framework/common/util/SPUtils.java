/*
 * Wraps one private SharedPreferences file for string and boolean values. getInstance builds a new
 * wrapper on each call, and every write goes through apply, so later reads see it at once while
 * the disk write runs in the background.
 */
package com.zalneria.android.framework.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.xutils.x;

/**
 * SharedPreferences of the given file name on the application context.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // MODE_PRIVATE keeps the file to this app's user id.
        sp = x.app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 默认值为空字符串
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
