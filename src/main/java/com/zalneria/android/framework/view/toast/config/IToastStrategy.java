package com.zalneria.android.framework.view.toast.config;

import android.app.Application;

import com.zalneria.android.framework.view.toast.ToastParams;

/**
 * Owns how toasts are shown and cancelled; registration must happen before showToast relies on
 * activity lifecycle tracking.
 */
public interface IToastStrategy {

    /**
     * 注册 Activity 生命周期
     *
     * @param application       应用Application
     */
    void registerStrategy(Application application);

    /**
     * 显示 Toast
     */
    void showToast(ToastParams params);

    /**
     * 取消所有Toast显示
     */
    void cancelToast();

    /**
     * 创建 ToastView
     *      可继承 {@link IToastStrategy} 去自定义 Toast
     */
    IToast createToast(IToastStyle<?> style);
}
