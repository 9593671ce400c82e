/*
 * Keeps one login response as a JSON string under a single key in a named preferences file, so
 * only the last saved user is held. Reading gives null when nothing is stored. Removal by name
 * only clears the entry when the stored username matches.
 */
package com.zalneria.qssdk.page.utils;

import android.text.TextUtils;

import com.zalneria.android.framework.JsonUtils;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;

public class QSUserInfoUtils {

    public static void saveUserInfo(RespLoginBean userinfo) {
        SPUtils.getInstance("qs_userinfo_file_name").put("qs_userinfo_key", JsonUtils.toJson(userinfo));
    }

    public static RespLoginBean getUserInfo() {

        String s = SPUtils.getInstance("qs_userinfo_file_name").getString("qs_userinfo_key");
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return JsonUtils.fromJson(s, RespLoginBean.class);
        }

    }

    public static void removeUserinfo() {
        SPUtils.getInstance("qs_userinfo_file_name").remove("qs_userinfo_key");
    }

    /**
     * 如果存入的userinfo的username，
     * 在存储userinfo中存在，则移除当前userinfo的存储，
     * 不存在，则跳过
     */
    public static void removeUserInfoWhereUserName(String username) {
        // username must not be null, because equals is called on it; a stored null username never
        // matches.
        RespLoginBean userinfo = getUserInfo();
        if (userinfo == null) {
            return;
        }
        if (username.equals(userinfo.getUsername())) {
            removeUserinfo();
        }
    }
}
