/*
 * Receives Application-level events: base-context attachment with the Application itself, creation
 * with a context, configuration changes and termination.
 */
package com.zalneria.qssdk.wrapper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationLifeCycle {
    void attachBaseContext(Application context);

    void appOnCreate(Context context);

    void appOnConfigurationChanged(Configuration newConfig);

    void onTerminate();
}
