/*
 * Process-wide singleton that chooses and creates the SDK's platform module by reflection, based
 * on the local config. It also tries to load the optional ad and cm modules. Application lifecycle
 * calls are forwarded to the platform module, so attachBaseContext must run before appOnCreate,
 * onTerminate or appOnConfigurationChanged. It also keeps the current Activity and two listeners
 * so that other SDK code can share them.
 */
package com.zalneria.qssdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zalneria.android.framework.common.util.ClassUtils;
import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.manager.config.QsConfigParamsBean;
import com.zalneria.qssdk.wrapper.IApplicationLifeCycle;
import com.zalneria.qssdk.wrapper.ICallFunBackListener;
import com.zalneria.qssdk.wrapper.OnModuleListener;

/**
 * 模块管理类
 */
public class ModuleManager implements IApplicationLifeCycle {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile ModuleManager mInstance;
    /**
     * 当前渠道商管理类
     **/
    private QSBaseModule baseModule;
    /**
     * 广告模块管理类
     **/
    private QSBaseModule adBaseModule;
    /**
     * cm模块管理类
     **/
    private QSBaseModule cmBaseModule;
    /**
     * Holds a strong reference to whatever Activity was set last. Callers must replace or clear it
     * themselves.
     */
    private Activity mActivity;
    private OnModuleListener mModuleListener;
    private ICallFunBackListener iCallFunBackListener;

    private ModuleManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from each creating one.
     */
    public static ModuleManager getInstance() {
        if (mInstance == null) {
            synchronized (ModuleManager.class) {
                if (mInstance == null) {
                    mInstance = new ModuleManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void attachBaseContext(Application mApplication) {
        /*读取本地配置文件*/
        QsConfigParamsBean bean = ConfigHandler.getInstance().initConfigFile(mApplication.getBaseContext());
        // ConfigHandler.initConfigFile throws when the asset is missing or cannot be parsed, so
        // bean is non-null here. A QsSdkEnv of 0 picks QsPlatformImp, and any other value, for
        // example 1, picks QsChannelPlatformImp.
        if (bean.getQsSdkEnv() == 0) {
            /*初始化默认模块*/
            baseModule = (QSBaseModule) ClassUtils.createInstance("com.zalneria.qssdk.platform.QsPlatformImp");
        } else {
            /*初始化渠道商模块*/
            baseModule = (QSBaseModule) ClassUtils.createInstance("com.zalneria.qssdk.platform.QsChannelPlatformImp");
        }
        // A platform module is required. If reflection yields null, startup stops here rather than
        // failing later in appOnCreate.
        if (baseModule == null) {
            throw new NullPointerException("create platform fail");
        }
        /*初始化广告模块, 模块不存在时忽略*/
        try {
            // If the class is absent, createInstance may return null. The next line then throws a
            // NullPointerException, which the catch swallows, leaving the field null. If
            // attachBaseContext itself throws, the field keeps the instance even though its setup
            // did not finish.
            adBaseModule = (QSBaseModule) ClassUtils.createInstance("com.qs.module.ad.AdModule");
            adBaseModule.attachBaseContext(mApplication);
        } catch (Exception cnfe) {
            cnfe.printStackTrace();
        }
        /*初始化cm模块, 模块不存在时忽略*/
        try {
            // This follows the same pattern as the ad module. Callers of getCmBaseModuleInstance
            // must handle a null result.
            cmBaseModule = (QSBaseModule) ClassUtils.createInstance("com.qs.module.cm.CmModule");
            cmBaseModule.attachBaseContext(mApplication);
        } catch (Exception cnfe) {
            cnfe.printStackTrace();
        }
    }

    @Override
    public void appOnCreate(Context appContext) {
        // The lifecycle methods below forward only to the platform module, not to the ad or cm
        // modules.
        baseModule.appOnCreate(appContext);
    }

    @Override
    public void onTerminate() {
        baseModule.onTerminate();
    }

    @Override
    public void appOnConfigurationChanged(Configuration newConfig) {
        baseModule.appOnConfigurationChanged(newConfig);
    }

    public QSBaseModule getPlatformInstance() {
        return baseModule;
    }

    public QSBaseModule getAdBaseModuleInstance() {
        return adBaseModule;
    }

    public QSBaseModule getCmBaseModuleInstance() {
        return cmBaseModule;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setModuleListener(OnModuleListener mModuleListener) {
        this.mModuleListener = mModuleListener;
    }

    public OnModuleListener getModuleListener() {
        return mModuleListener;
    }

    public void setCallFunBackListener(ICallFunBackListener iCallFunBackListener) {
        this.iCallFunBackListener = iCallFunBackListener;
    }

    public ICallFunBackListener getCallFunBackListener() {
        return iCallFunBackListener;
    }
}
