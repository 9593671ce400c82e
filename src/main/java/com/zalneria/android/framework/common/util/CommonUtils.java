/*
 * Small checks shared by the framework: whether a map holds a non-null value for a key, and
 * whether the device reports an active, connected network.
 */
package com.zalneria.android.framework.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

public class CommonUtils {
    /**
     * 检测map中是否包含非空的key对应值
     */
    public static boolean isContains(Map<String, Object> map, String key) {
        // A key mapped to null counts as absent. A null map throws NullPointerException.
        return map.containsKey(key) && map.get(key) != null;
    }

    /**
     * 检查网络是否可用(使用ConnectivityManager返回的结果可能会不够真实,建议使用ping检查)
     *
     * @return true:有网络, false:无网络
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            // 有异常时默认网络可用
            e.printStackTrace();
        }
        // Reached when no ConnectivityManager is available or the query throws, so uncertainty is
        // reported as connected.
        return true;
    }
}
