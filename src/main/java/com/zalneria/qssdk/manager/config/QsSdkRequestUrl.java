/*
 * Holds six endpoint URL strings as a plain mutable bean: each getter returns exactly what its
 * matching setter last stored, with no validation, defaults or links between fields, so a field
 * read before it is set is null.
 */
package com.zalneria.qssdk.manager.config;

public class QsSdkRequestUrl {
    /**
     * Setters store any value unchanged, including null or an empty string, and a later call
     * simply overwrites the earlier one.
     */
    private String loginUrl;
    private String logUrl;
    private String apiUrl;
    private String payUrl;
    private String smsUrl;
    private String userCenterUrl;


    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getSmsUrl() {
        return smsUrl;
    }

    public void setSmsUrl(String smsUrl) {
        this.smsUrl = smsUrl;
    }

    public String getUserCenterUrl() {
        return userCenterUrl;
    }

    public void setUserCenterUrl(String userCenterUrl) {
        this.userCenterUrl = userCenterUrl;
    }
}
