package com.zalneria.qssdk.constants;

/**
 * 常量
 */
public final class QSContant {
    /**
     * 是否激活新用户filename
     */
    public static String QS_FIRST_OPEN_ACTIVE_FILENAME = "qs_first_open_active";
    /**
     * 是否激活过新用户
     */
    public static String QS_FIRST_OPEN_ACTIVE_KEY = "first_open_active";
    /**
     * 首次进入游戏年龄提示filename
     */
    public static String QS_FIRST_OPEN_AGE_FILENAME = "qs_first_open_age";
    /**
     * 首次进入游戏年龄提示key
     */
    public static String QS_FIRST_OPEN_AGE_KEY = "first_open_age";

    /**
     * 首次打开协议key
     */
    public static String QS_FIRST_OPEN_AGREEMENT = "first_open_agreement";
    /**
     * 公告开关key
     */
    public static String QS_IS_OPEN_NOTICE = "open_notice";
    /**
     * 是否是当前时间
     */
    public static String QS_IS_CURRENT_DAY = "is_current_day";

}
