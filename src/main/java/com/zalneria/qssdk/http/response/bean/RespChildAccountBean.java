package com.zalneria.qssdk.http.response.bean;

/**
 * One child account (small account) of a user.
 */
public class RespChildAccountBean {

    /**
     * Gson matches these names to the JSON keys, so they must stay snake_case.
     */
    private String user_child_id;
    private String username;
    private String nickname;

    public String getUser_child_id() {
        return user_child_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }
}
