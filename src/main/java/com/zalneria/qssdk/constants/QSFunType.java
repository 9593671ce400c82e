/*
 * Numeric function codes and string event names shared across the SDK. The top-level FUN_ values
 * sort requests into categories such as init, login, pay and advert, while the nested classes hold
 * per-module function codes plus advert event names and keys. The role event names are what
 * QSBaseModule.doReportRoleInfo writes under event_id.
 */
package com.zalneria.qssdk.constants;

/**
 * 功能类型定义
 */
public final class QSFunType {

    //初始化功能
    public static  int FUN_INIT_TYPE = 0;
    //登陆功能
    public static  int FUN_LOGIN_TYPE = 1;
    //登出功能
    public static  int FUN_LOGOUT_TYPE = 2;
    //支付功能
    public static  int FUN_PAY_TYPE = 3;
    //修改悬浮窗
    public static int FUN_FLOAT_TYPE = 4;
    //游戏数据上报
    public static int FUN_STAT_TYPE = 5;
    //游戏退出
    public static int FUN_GAME_EXIT = 6;
    //广告统计
    public static int FUN_AD_TYPE = 7;
    //平台相关
    public static int FUN_PLATFORM_TYPE = 8;

    /**
     * 广告功能定义
     */
    public static final class Advert {

        /**
         * Function codes within the advert module; they are a separate numbering from the
         * top-level FUN_ codes, which also start at 0.
         */
        public static final int FUNC_TRACK = 0;       //统计上报功能
        public static final int FUNC_OAID = 1;        //OAID采集



        /**
         * 数据统计上报事件定义
         */
        //激活
        public static final String EVENT_ACTIVE = "ad_active";
        /**
         * Events for app open and eight generically numbered slots.
         */
        public static final String EVENT_OPEN = "ad_open";
        public static final String EVENT_1 = "ad_event_1";
        public static final String EVENT_2 = "ad_event_2";
        public static final String EVENT_3 = "ad_event_3";
        public static final String EVENT_4 = "ad_event_4";
        public static final String EVENT_5 = "ad_event_5";
        public static final String EVENT_6 = "ad_event_6";
        public static final String EVENT_7 = "ad_event_7";
        public static final String EVENT_8 = "ad_event_8";
        // 注册
        public static final String EVENT_REGISTER = "ad_register";

        /**
         * 进游戏的的角色基本数据信息
         */
        //登陆
        public static final String EVENT_ACCOUNT_LOGIN = "ad_account_login"; // 获取游戏用户账户ID
        /**
         * Role login, create and level-up names, chosen by role data type in QSBaseModule's
         * report.
         */
        public static final String EVENT_LOGIN =  "ad_login";  //游戏角色登录事件
        public static final String EVENT_CREATE_ROLE = "ad_createrole";   //游戏角色创建事件

        public static final String EVENT_LEVEL_UP ="ad_levelup";    //游戏角色等级提升事件

        /**
         * 订单支付成功数据上报
         */
        public static final String  EVENT_CREATE_ORDER ="ad_createorder";   //订单信息上报事件
        public static final String EVENT_PAY =  "ad_pay"; //支付事件

        public static final String EVENT_EXIT = "ad_exit";  //游戏退出事件



        /**
         * 上报数据参数定义
         */
        // event_id,event_name,event_value
        //参数key固定，即参数的名字固定
        public static final String KEY_EVENT_ID = "event_id";
        /**
         * Fixed map keys for reported events; event_id matches the literal key QSBaseModule uses.
         */
        public static final String KEY_EVENT_NAME = "event_name";
        public static final String KEY_EVENT_VALUE = "event_value";

    }


    /**
     * 该功能模块 Platform 的功能
     */

    public static final class Platform {
        /**
         * Function codes of the Platform module: bind is 0, login is 1.
         */
        public static final int FUNC_BIND = 0;
        public static final int FUNC_LOGIN = 1;


    }

    /**
     * 该功能模块
     Cm的功能
     */

    public static final class Cm {
        /**
         * Only function code of the Cm module.
         */
        public static final int FUNC_TRACK = 0;

    }


}
