/*
 * Callbacks that report the results of SDK init, payment, login, logout and game exit, each as an
 * int result with a message. The login callback also carries account info.
 */
package com.zalneria.qssdk.wrapper;

import com.zalneria.qssdk.platform.bean.QsAccountInfo;

public interface QsSdkListener {
    void onInitFinish(int initResult, String initMsg);

    void onPayFinish(int payResult, String payResultMsg);

    void onLoginFinish(int loginResult, QsAccountInfo qsAccountInfo, String loginResultMsg);

    void onLogoutFinish(int Result, String Msg);

    void onGameExit(int exitResult, String exitMsg);
}
