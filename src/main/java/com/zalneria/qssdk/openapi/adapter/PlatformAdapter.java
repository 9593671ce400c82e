/*
 * Each platform call goes to ModuleManager's current platform module. doReportRoleInfo also stores
 * the role and server ids before forwarding, so getRoleId and getServerId return the last reported
 * values, or null before any report.
 */
package com.zalneria.qssdk.openapi.adapter;

import android.app.Activity;

import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.platform.imp.PlatformTmp;

/**
 * 渠道调度：把平台接口转给当前的平台模块，并记下最近一次上报的角色和区服
 */
public class PlatformAdapter implements PlatformTmp {

    /**
     * Overwritten by each report; no earlier values are kept.
     */
    private String roleId; //最近上报的角色id
    private String serverId; //最近上报的区服id

    @Override
    public void init(Activity activity) {
        ModuleManager.getInstance().getPlatformInstance().init(activity);
    }

    @Override
    public void login() {
        ModuleManager.getInstance().getPlatformInstance().login();
    }

    @Override
    public void logout(int code) {
        ModuleManager.getInstance().getPlatformInstance().logout(code);
    }

    @Override
    public void pay(QsSdkOrderInfo payInfo) {
        ModuleManager.getInstance().getPlatformInstance().pay(payInfo);
    }

    @Override
    public void doReportRoleInfo(QsReportUserGameData extraData) {
        // The heartbeat report reads these back through getRoleId and getServerId.
        roleId = extraData.getRole_id();
        // Both ids are stored before forwarding, so they are kept even if the module's report
        // throws.
        serverId = extraData.getServer_id();
        ModuleManager.getInstance().getPlatformInstance().doReportRoleInfo(extraData);
    }

    @Override
    public void onExitGame() {
        ModuleManager.getInstance().getPlatformInstance().onExitGame();
    }

    @Override
    public void openUserCenter() {
        ModuleManager.getInstance().getPlatformInstance().openUserCenter();
    }

    @Override
    public int showAgreementAndAgeTip() {
        // The int is whatever the platform module returns; this adapter does not interpret it.
        return ModuleManager.getInstance().getPlatformInstance().showAgreementAndAgeTip();
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServerId() {
        return serverId;
    }
}
