/*
 * Adapter over QsSdkListener with empty login, logout and game-exit callbacks. Because the class
 * is abstract, subclasses must still implement onInitFinish and onPayFinish.
 */
package com.zalneria.qssdk.wrapper;

import com.zalneria.qssdk.platform.bean.QsAccountInfo;

public abstract class QsBoxInitListener implements QsSdkListener {
    @Override
    public void onLoginFinish(int loginResult, QsAccountInfo qsAccountInfo, String loginResultMsg) {
    }

    @Override
    public void onLogoutFinish(int Result, String Msg) {
    }

    @Override
    public void onGameExit(int exitResult, String exitMsg) {
    }
}
