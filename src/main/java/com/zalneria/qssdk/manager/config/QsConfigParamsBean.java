/*
 * Holds the SDK's base config: values loaded from the QsSdkConfigs.json asset, plus runtime values
 * that ConfigHandler fills in later. These are the promote ids, device id and info, app-info
 * version and the server init response. ModuleManager reads QsSdkEnv to choose the platform
 * module, and BaseParamsBuilder gets its URL from QsSdkRequestUrl. One instance is shared through
 * ConfigHandler.
 */
package com.zalneria.qssdk.manager.config;

import com.google.gson.JsonObject;
import com.zalneria.qssdk.http.response.bean.RespConfigBean;

/**
 * app基础配置信息
 */
public class QsConfigParamsBean {


    /**
     * These are kept as raw Gson JsonObjects, so each channel or ad module can read its own keys
     * without a fixed schema here.
     */
    private JsonObject QsSdkChannelConfigs; //渠道商需要的参数信息
    private JsonObject QsSdkAdConfigs; //广告商需要的参数信息
    private String cloudPromoteId;  //云渠道推广ID
    private String promoteId;
    private String appInfoVersion;
    private String deviceInfo; //手机设备信息
    private String deviceId; //手机设备Id
    /**
     * This starts as "0" and keeps that value unless the JSON or setIsBox changes it.
     */
    private String isBox = "0";
    /**
     * The default of 0 selects QsPlatformImp in ModuleManager. Any other value selects
     * QsChannelPlatformImp.
     */
    private int QsSdkEnv; //渠道包标识 0 默认平台 其他为渠道平台
    private String QsSdkPackageId; //包名
    private String QsSdkAppId; //应用id
    private String QsSdkAppSecret; //应用密钥
    private boolean QsSdkLandscape; //配置SDK是否横屏显示
    /**
     * The field's type has the same name as the field. BaseParamsBuilder.setURL reads it in
     * ConfigHandler.initConfigFile.
     */
    private QsSdkRequestUrl QsSdkRequestUrl; //服务器对接地址
    /**
     * This stays null until ConfigHandler.setInitialData stores the server's init response.
     */
    private RespConfigBean respConfigBean; //初始化获取的数据

    public JsonObject getQsSdkChannelConfigs() {
        return QsSdkChannelConfigs;
    }

    public void setQsSdkChannelConfigs(JsonObject qsSdkChannelConfigs) {
        QsSdkChannelConfigs = qsSdkChannelConfigs;
    }

    public JsonObject getQsSdkAdConfigs() {
        return QsSdkAdConfigs;
    }

    public void setQsSdkAdConfigs(JsonObject qsSdkAdConfigs) {
        QsSdkAdConfigs = qsSdkAdConfigs;
    }

    public String getCloudPromoteId() {
        return cloudPromoteId;
    }

    public void setCloudPromoteId(String cloudPromoteId) {
        this.cloudPromoteId = cloudPromoteId;
    }

    public String getIsBox() {
        return isBox;
    }

    public void setIsBox(String isBox) {
        this.isBox = isBox;
    }

    public QsSdkRequestUrl getQsSdkRequestUrl() {
        return QsSdkRequestUrl;
    }

    public void setQsSdkRequestUrl(QsSdkRequestUrl qsSdkRequestUrl) {
        QsSdkRequestUrl = qsSdkRequestUrl;
    }

    public String getQsSdkPackageId() {
        return QsSdkPackageId;
    }

    public void setQsSdkPackageId(String qsSdkPackageId) {
        QsSdkPackageId = qsSdkPackageId;
    }

    public String getQsSdkAppId() {
        return QsSdkAppId;
    }

    public void setQsSdkAppId(String qsSdkAppId) {
        QsSdkAppId = qsSdkAppId;
    }

    public String getQsSdkAppSecret() {
        return QsSdkAppSecret;
    }

    public void setQsSdkAppSecret(String qsSdkAppSecret) {
        QsSdkAppSecret = qsSdkAppSecret;
    }

    public boolean isQsSdkLandscape() {
        return QsSdkLandscape;
    }

    public void setQsSdkLandscape(boolean qsSdkLandscape) {
        QsSdkLandscape = qsSdkLandscape;
    }

    public int getQsSdkEnv() {
        return QsSdkEnv;
    }

    public void setQsSdkEnv(int qsSdkEnv) {
        QsSdkEnv = qsSdkEnv;
    }

    public String getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public String getAppInfoVersion() {
        return appInfoVersion;
    }

    public void setAppInfoVersion(String appInfoVersion) {
        this.appInfoVersion = appInfoVersion;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public RespConfigBean getRespConfigBean() {
        return respConfigBean;
    }

    public void setRespConfigBean(RespConfigBean respConfigBean) {
        this.respConfigBean = respConfigBean;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * This prints only the two promote ids. The app secret, device data and other fields stay out
     * of the log line that ConfigHandler.initConfigFile writes.
     */
    @Override
    public String toString() {
        return "QsConfigParamsBean{" +
                ", cloudPromoteId='" + cloudPromoteId + '\'' +
                ", promoteId='" + promoteId + '\'' +
                '}';
    }
}
