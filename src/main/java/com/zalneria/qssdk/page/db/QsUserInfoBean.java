package com.zalneria.qssdk.page.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One account remembered on this device for the account list of the login page.
 */
@Table(name = "qs_user_info")
public class QsUserInfoBean {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "username")
    private String username;
    @Column(name = "password")
    private String password;
    // 最近登录时间，毫秒
    @Column(name = "logintime")
    private long logintime;
    // 是否已实名
    @Column(name = "isreal")
    private int isreal;
    // 是否已绑定手机
    @Column(name = "isBind")
    private int isBind;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getLoginTime() {
        return logintime;
    }

    public void setLoginTime(long logintime) {
        this.logintime = logintime;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
}
