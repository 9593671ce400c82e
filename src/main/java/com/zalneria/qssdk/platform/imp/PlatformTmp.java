/*
 * Declares the platform calls a game makes: init with the host activity, login, logout, pay, role
 * reporting, exit, the user center and the agreement tip. QsPlatformImp overrides a method for
 * each of these calls.
 */
package com.zalneria.qssdk.platform.imp;

import android.app.Activity;

import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;

public interface PlatformTmp {
    /**
     * SDK初始化
     */
    void init(Activity activity);

    /*调用登录接口*/
    void login();

    /**
     * 调用注销接口
     *
     * @param code <p>code:0 请求平台注销，回调注销结果。
     *             其他值：直接清除本地用户信息，回调注销成功
     */
    void logout(int code);

    /**
     * 调用支付接口
     */
    void pay(QsSdkOrderInfo payInfo);

    /*数据上报接口, 根据QsSdkRoleDataType上报数据*/
    void doReportRoleInfo(QsReportUserGameData extraData);

    /*退出游戏*/
    void onExitGame();

    /*打开用户中心*/
    void openUserCenter();

    /**
     * Returns an int result; QsPlatformImp always returns 0.
     */
    public int showAgreementAndAgeTip();
}
