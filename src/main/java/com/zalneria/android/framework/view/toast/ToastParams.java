package com.zalneria.android.framework.view.toast;

/**
 * Parameters of one toast, as handed to IToastStrategy and IToastInterceptor.
 */
public class ToastParams {
}
