/*
 * Hook consulted with a toast's parameters; returning true suppresses that toast.
 */
package com.zalneria.android.framework.view.toast.config;

import com.zalneria.android.framework.view.toast.ToastParams;

public interface IToastInterceptor {

    /**
     * 是否拦截Toast不显示
     */
    boolean intercept(ToastParams params);
}
