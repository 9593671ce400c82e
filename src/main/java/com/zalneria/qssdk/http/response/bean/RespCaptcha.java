package com.zalneria.qssdk.http.response.bean;

/**
 * Picture captcha for registration; captcha_key is sent back with the typed code.
 */
public class RespCaptcha {

    /**
     * Filled by Gson from the reply; there are no setters.
     */
    private String captcha;
    private String captcha_key;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptcha_key() {
        return captcha_key;
    }
}
