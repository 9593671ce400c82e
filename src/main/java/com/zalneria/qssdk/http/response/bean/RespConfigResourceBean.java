/*
 * Holds the main config section from the server: the appid, feature status flags, explanatory
 * texts and links. It is a plain data holder with no validation.
 */
package com.zalneria.qssdk.http.response.bean;

public class RespConfigResourceBean {

    private String appid;
    /**
     * The four *_status fields are ints with a default of 0, and each is set separately. Nothing
     * here ties them together or limits their values.
     */
    private int login_status;
    private int register_status;
    private int register_captcha_status;
    private int verification_status;
    //防沉迷提示文字内容
    private String child_explain;
    private int activity_swith; //活动通知开关
    private String forget_password_url; //找回密码url地址
    private String realname_auth_explain; //实名认证时附加文字内容
    /**
     * This is stored as a raw string and is not parsed here.
     */
    private String universal_link;

    public String getRealname_auth_explain() {
        return realname_auth_explain;
    }

    public void setRealname_auth_explain(String realname_auth_explain) {
        this.realname_auth_explain = realname_auth_explain;
    }

    public String getChild_explain() {
        return child_explain;
    }

    public void setChild_explain(String child_explain) {
        this.child_explain = child_explain;
    }

    public String getForget_password_url() {
        return forget_password_url;
    }

    public void setForget_password_url(String forget_password_url) {
        this.forget_password_url = forget_password_url;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getRegister_status() {
        return register_status;
    }

    public void setRegister_status(int register_status) {
        this.register_status = register_status;
    }

    public int getRegister_captcha_status() {
        return register_captcha_status;
    }

    public void setRegister_captcha_status(int register_captcha_status) {
        this.register_captcha_status = register_captcha_status;
    }

    public int getVerification_status() {
        return verification_status;
    }

    public void setVerification_status(int verification_status) {
        this.verification_status = verification_status;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * This is the int for activity_swith, the activity-notice switch. It defaults to 0.
     */
    public int getActivity_swith() {
        return activity_swith;
    }

    public void setActivity_swith(int activity_swith) {
        this.activity_swith = activity_swith;
    }

    public String getUniversal_link() {
        return universal_link;
    }

    public void setUniversal_link(String universal_link) {
        this.universal_link = universal_link;
    }
}
