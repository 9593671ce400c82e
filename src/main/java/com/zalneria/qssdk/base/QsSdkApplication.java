/*
 * Application entry point that forwards each application lifecycle event to the QsSdkHandler
 * singleton, always after the framework's own super call, so the handler sees a context that is
 * already attached.
 */
package com.zalneria.qssdk.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zalneria.qssdk.openapi.QsSdkHandler;

/**
 * 游戏应用程序入口类
 */
public class QsSdkApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The Application itself is passed rather than the raw base context.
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
