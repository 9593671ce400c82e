package com.zalneria.android.framework.common.util;

import org.xutils.common.util.LogUtil;

/**
 * SDK log entry point. Hands every line on to xUtils' LogUtil, which prints only while
 * x.isDebug() is set.
 */
public class LogUtils {

    /**
     * Each method maps to the LogUtil level of the same name, which sets how logcat filters the
     * line.
     */
    public static void d(String msg) {
        LogUtil.d(msg);
    }

    public static void i(String msg) {
        LogUtil.i(msg);
    }

    public static void v(String msg) {
        LogUtil.v(msg);
    }

    public static void w(String msg) {
        LogUtil.w(msg);
    }

    public static void e(String msg) {
        LogUtil.e(msg);
    }
}
