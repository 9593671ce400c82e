/*
 * Holds the asset paths that the SDK reads during setup.
 */
package com.zalneria.qssdk.manager.config;

/**
 * 初始化时配置信息常量
 **/
public class ConfigConst {

    //基础配置文件
    public static final String CONFIG_BASE = "QsSdkConfigs.json";

    public static final String SPLASH_LOGO = "qs_splash_image/splash.png";

}
