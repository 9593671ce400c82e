package com.zalneria.qssdk.platform.bean;

/**
 * Kind of role report; getType() is the code sent as ReqRoleConductLog.type.
 */
public enum QsSdkRoleDataType {
    RoleCreate(1), //创建角色
    RoleLevelUp(2), //角色升级
    RoleLogin(3); //角色登录

    private final int type;

    QsSdkRoleDataType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
