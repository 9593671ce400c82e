package com.zalneria.qssdk.http.response.bean;

/**
 * Token and user id the server gives for a channel uid it has checked.
 */
public class RespChannelLoginCheck {

    /**
     * Filled by Gson from the reply; there are no setters.
     */
    private String token;
    private String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
