/*
 * Plain data holder for the device description that QSDeviceUtils.getDeviceInfo fills and
 * serializes to JSON. It has no logic beyond getters and setters. The underscore-style field and
 * accessor names match the setters that getDeviceInfo calls.
 */
package com.zalneria.qssdk.utils.bean;

public class DeviceInfo {

    /**
     * Never filled by getDeviceInfo, so it keeps its default unless another caller sets it.
     */
    private String ua ;
    /**
     * getDeviceInfo sets idfa and idfv to empty strings.
     */
    private String idfa ;
    private String idfv ;
    private String resolution ;
    /**
     * The Android id from DeviceUtil, which may be empty.
     */
    private String android_id ;
    private String device_name ;
    /**
     * getDeviceInfo stores 1 when DeviceUtil reports a rooted system and 0 otherwise.
     */
    private int jailbreak ;
    private String net_status ;
    private String net_isp ;
    private String sys_version ;
    /**
     * Filled from the ad module's reply, or "" when the module supplies nothing.
     */
    private String oaid ;

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getNet_status() {
        return net_status;
    }

    public void setNet_status(String net_status) {
        this.net_status = net_status;
    }

    public String getNet_isp() {
        return net_isp;
    }

    public void setNet_isp(String net_isp) {
        this.net_isp = net_isp;
    }

    public String getSys_version() {
        return sys_version;
    }

    public void setSys_version(String sys_version) {
        this.sys_version = sys_version;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getIdfv() {
        return idfv;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public int getJailbreak() {
        return jailbreak;
    }

    public void setJailbreak(int jailbreak) {
        this.jailbreak = jailbreak;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

}
