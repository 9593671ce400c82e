/*
 * Groups the seven resource sections of the server's init config. ConfigHandler.setInitialData
 * stores one of these inside QsConfigParamsBean, so other SDK code reads these sections from
 * there. The field names use underscores, which lets them line up with snake_case JSON keys.
 */
package com.zalneria.qssdk.http.response.bean;

public class RespConfigBean {

    /**
     * Each section is a separate bean. Any section that is absent stays null, so callers must
     * null-check before reading nested values.
     */
    private RespConfigNoticeResource notice_resource;
    private RespConfigAgeResource age_resource;
    private RespConfigOtherResource other_resource;
    private RespConfigIconBean icon_resource;
    private RespConfigProtocolBean protocol_resource;
    private RespConfigResourceBean config_resource;
    private RespConfigVersionBean version_resource;

    public RespConfigNoticeResource getNotice_resource() {
        return notice_resource;
    }

    public void setNotice_resource(RespConfigNoticeResource notice_resource) {
        this.notice_resource = notice_resource;
    }

    public RespConfigAgeResource getAge_resource() {
        return age_resource;
    }

    public void setAge_resource(RespConfigAgeResource age_resource) {
        this.age_resource = age_resource;
    }

    public RespConfigOtherResource getOther_resource() {
        return other_resource;
    }

    public void setOther_resource(RespConfigOtherResource other_resource) {
        this.other_resource = other_resource;
    }

    public RespConfigIconBean getIcon_resource() {
        return icon_resource;
    }

    public void setIcon_resource(RespConfigIconBean icon_resource) {
        this.icon_resource = icon_resource;
    }

    /**
     * These accessors read and write protocol_resource, even though their own names differ from
     * the field name.
     */
    public RespConfigProtocolBean getProrocol_resource() {
        return protocol_resource;
    }

    public void setProrocol_resource(RespConfigProtocolBean protocol_resource) {
        this.protocol_resource = protocol_resource;
    }

    public RespConfigResourceBean getConfig_resource() {
        return config_resource;
    }

    public void setConfig_resource(RespConfigResourceBean config_resource) {
        this.config_resource = config_resource;
    }

    public RespConfigVersionBean getVersion_resource() {
        return version_resource;
    }

    public void setVersion_resource(RespConfigVersionBean version_resource) {
        this.version_resource = version_resource;
    }
}
