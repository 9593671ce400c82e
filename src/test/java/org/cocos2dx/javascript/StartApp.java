package org.cocos2dx.javascript;

import com.zalneria.qssdk.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import qsbackend.BackendServer;

/**
 * The app's start under Robolectric, its host here: starts the backend stand-in, launches
 * QsSdkApplication and AppActivity from the launcher intent, lets the splash and init run, agrees
 * in the first-run dialog and prints what the SDK reported to AppActivity's listener.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = Jobs.server();
        try {
            AppActivity activity = Jobs.launch().get();
            Jobs.agree(activity);
            // This waits until the SDK has reported something to AppActivity's listener, which
            // logs under that tag.
            Jobs.idleUntil(() -> !ShadowLog.getLogsForTag("AppActivity").isEmpty());
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
                System.out.println(item.msg);
            }
        } finally {
            // The backend is stopped even when the launch fails, which frees its port for the next
            // start.
            server.stop();
        }
    }
}
