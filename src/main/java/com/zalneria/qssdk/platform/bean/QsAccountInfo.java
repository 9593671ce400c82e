package com.zalneria.qssdk.platform.bean;

import java.io.Serializable;

/**
 * Account handed to the game with the login result.
 */
public class QsAccountInfo implements Serializable {

    private String token;
    private String user_id;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
