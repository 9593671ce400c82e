package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.zalneria.android.framework.common.util.ResourceIdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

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
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            DialogFragment agreement = null;
            for (int i = 0; i < 500 && agreement == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                agreement = (DialogFragment) activity.getFragmentManager().findFragmentByTag("qsAgreementFragment");
            }
            if (agreement != null) {
                agreement.getDialog().findViewById(ResourceIdUtil.getId("qs_additon_bt_agree")).performClick();
            }
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
                System.out.println(item.msg);
            }
        } finally {
            server.stop();
        }
    }
}
