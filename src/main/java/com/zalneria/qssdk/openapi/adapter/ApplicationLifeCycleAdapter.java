/*
 * Stateless forwarder for the Application's lifecycle that looks up ModuleManager again on each
 * call.
 */
package com.zalneria.qssdk.openapi.adapter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.wrapper.IApplicationLifeCycle;

/**
 * Application生命周期调度：attachBaseContext交给平台模块，其余交给ModuleManager
 */
public class ApplicationLifeCycleAdapter implements IApplicationLifeCycle {

    @Override
    public void attachBaseContext(Application context) {
        // ModuleManager.attachBaseContext has already created the platform module by now.
        ModuleManager.getInstance().getPlatformInstance().attachBaseContext(context);
    }

    @Override
    public void appOnCreate(Context context) {
        ModuleManager.getInstance().appOnCreate(context);
    }

    @Override
    public void appOnConfigurationChanged(Configuration newConfig) {
        ModuleManager.getInstance().appOnConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        // Forwarded as is; Android calls Application.onTerminate only in emulated processes, never
        // on production devices, so modules should not rely on it.
        ModuleManager.getInstance().onTerminate();
    }
}
