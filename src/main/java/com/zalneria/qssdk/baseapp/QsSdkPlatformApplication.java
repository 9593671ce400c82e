/*
 * Same forwarding of application lifecycle events to QsSdkHandler as the plain SDK application,
 * but built on BstApp so that class's own setup runs first through each super call.
 */
package com.zalneria.qssdk.baseapp;

import android.content.Context;
import android.content.res.Configuration;

import com.bstsdk.usrcck.BstApp;
import com.zalneria.qssdk.openapi.QsSdkHandler;

/**
 * 游戏应用程序入口类
 */
public class QsSdkPlatformApplication extends BstApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after BstApp has attached its base context; the Application itself is handed on.
        QsSdkHandler.getInstance().attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QsSdkHandler.getInstance().appOnCreate(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        QsSdkHandler.getInstance().onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QsSdkHandler.getInstance().appOnConfigurationChanged(newConfig);
    }
}
