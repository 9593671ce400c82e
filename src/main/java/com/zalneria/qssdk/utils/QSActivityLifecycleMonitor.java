/*
 * Tracks activities through the Application activity callbacks so any code can ask for the most
 * recently created activity that is still alive. Each created activity is pushed onto a static
 * stack, and each destroyed one is removed from it. The stack is shared by all monitor instances
 * and is created on the first onActivityCreated. A per-instance counter goes up on start and down
 * on stop.
 */
package com.zalneria.qssdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalneria.android.framework.common.util.LogUtils;

import java.util.Stack;

public class QSActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and lazily created, so it stays null until some registered monitor sees an
     * onActivityCreated.
     */
    private static Stack<Activity> activityStack;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.v("onActivityCreated");
        if(activityStack == null) {
            activityStack = new Stack<>();
        }
        // Activities are kept in creation order, so the last element is the newest one not yet
        // destroyed.
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.v("onActivityStarted");
        mCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.v("onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The stack is still null when the monitor was registered after the only activity so far
        // was created.
        if(activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Number of activities started and not yet stopped, as seen by this instance only.
     */
    private int mCount = 0;

    public static Activity getTopActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Example: A created, B created, B destroyed leaves [A], so A is returned; an empty or
            // never-created stack gives null.
            return activityStack.lastElement();
        }
        return null;
    }
}
