package com.zalneria.qssdk.utils.bean;

/**
 * Serialized to JSON by QSDeviceUtils.getAppInfoVer, so the field names are the keys sent.
 */
public class AppInfoVersion {

    private String app_version_code;
    private String app_version_name;
    private String channel_version;
    private String qs_version;

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public void setChannel_version(String channel_version) {
        this.channel_version = channel_version;
    }

    public void setQs_version(String qs_version) {
        this.qs_version = qs_version;
    }
}
