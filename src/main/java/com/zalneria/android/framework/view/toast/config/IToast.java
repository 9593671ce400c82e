package com.zalneria.android.framework.view.toast.config;

/**
 * A toast created by IToastStrategy.createToast.
 */
public interface IToast {
}
