/*
 * Holds the role data a game reports. It extends the role conduct log request with a
 * QsSdkRoleDataType that selects the kind of report, plus role creation and level-change times
 * kept as strings. All fields are plain get and set with no checks or defaults, so any value left
 * unset stays null.
 */
package com.zalneria.qssdk.platform.bean;

import com.zalneria.qssdk.http.request.ReqRoleConductLog;

public class QsReportUserGameData extends ReqRoleConductLog{
    private QsSdkRoleDataType qsSdkRoleDataType; //上报的数据类型，详见QsSdkRoleDataType
    private String roleCreateTime; //创建角色时间
    private String roleLevelTime;//等级变化时间

    public QsSdkRoleDataType getQsSdkRoleDataType() {
        return qsSdkRoleDataType;
    }

    public void setQsSdkRoleDataType(QsSdkRoleDataType qsSdkRoleDataType) {
        this.qsSdkRoleDataType = qsSdkRoleDataType;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleLevelTime() {
        return roleLevelTime;
    }

    public void setRoleLevelTime(String roleLevelTime) {
        this.roleLevelTime = roleLevelTime;
    }

}
