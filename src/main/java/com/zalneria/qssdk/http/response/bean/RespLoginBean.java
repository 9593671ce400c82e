package com.zalneria.qssdk.http.response.bean;

import java.io.Serializable;

/**
 * Logged-in user as the login and register calls return it; also stored locally by
 * QSUserInfoUtils and passed between pages under "userinfo".
 */
public class RespLoginBean implements Serializable {

    /**
     * Serializable so it can travel in an Intent extra. There is no serialVersionUID, so adding or
     * removing fields changes the computed one.
     */
    private String token;
    private String user_id;
    private String username;
    private String password;
    private int age_status;
    private int is_phone;

    public String getToken() {
        return token;
    }

    /**
     * Setters exist only for the token, user id and password, the fields the SDK sets after
     * parsing.
     */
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAge_status() {
        return age_status;
    }

    public int getIs_phone() {
        return is_phone;
    }
}
