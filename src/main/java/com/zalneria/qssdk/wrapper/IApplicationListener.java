/*
 * Application-stage hooks. Only the attach hook receives a context; the create hook takes none.
 */
package com.zalneria.qssdk.wrapper;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyAttachBaseContext(Context context);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
