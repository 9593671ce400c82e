/*
 * Checks QsSdk.init from its start to the listener's results, against a fresh process and server
 * set up before each test. A normal start shows a splash for 3 s, sends the init request, then
 * shows an agreement dialog that cannot be cancelled. Agreeing tells the listener the result,
 * clears the first-open flag and sends one activation keyed in shared preferences; a second start
 * skips both. Other tests cover init failing with a server code or with the server stopped, box
 * mode built with QsBoxSDkConfig.Builder, and forwarding of each AppActivity lifecycle call to the
 * platform module held by ModuleManager.
 */
package com.zalneria.qssdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.Jobs;
import com.zalneria.qssdk.constants.QSContant;
import com.zalneria.qssdk.exception.ConfigParamsNullPointException;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.manager.config.QsBoxSDkConfig;
import com.zalneria.qssdk.manager.config.QsConfigParamsBean;
import com.zalneria.qssdk.page.splash.SplashView;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.ZalneRiaAgeTipsIcon;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.wrapper.QsBoxInitListener;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import qsbackend.BackendServer;

/** The init jobs: first and second start, failed init, box mode, and AppActivity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class InitJobsTest {

    /**
     * Tag under which the agreement dialog fragment is shown.
     */
    private static final String AGREEMENT = "qsAgreementFragment";

    private BackendServer server;
    /** What the game's (or box's) listener was told, in order. */
    private final List<String> results = new ArrayList<>();

    /**
     * Writes init as "code message", logout as "logout code" and exit as "exit code message", so
     * tests can compare results with plain string lists; pay results are ignored.
     */
    private final QsBoxInitListener game = new QsBoxInitListener() {
        @Override
        public void onInitFinish(int initResult, String initMsg) {
            results.add(initResult + " " + initMsg);
        }

        @Override
        public void onPayFinish(int payResult, String payResultMsg) {
        }

        @Override
        public void onLogoutFinish(int result, String msg) {
            results.add("logout " + result);
        }

        @Override
        public void onGameExit(int exitResult, String exitMsg) {
            results.add("exit " + exitResult + " " + exitMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        Jobs.newProcess();
        server = Jobs.server();
    }

    private static Activity activity() {
        // setup() takes the activity through create, start and resume, so dialogs and views can
        // attach to it.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** QsSdk.init as a game calls it, past the 3 s splash. */
    private Activity start() {
        Activity activity = activity();
        QsSdk.init(activity, game);
        // Three idle seconds get past the splash, so init has been sent when this returns.
        Jobs.idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static boolean firstOpen() {
        // Defaults to true, so a missing preference counts as a first open.
        return SPUtils.getInstance(QSContant.QS_FIRST_OPEN_AGREEMENT).getBoolean(QSContant.QS_FIRST_OPEN_AGREEMENT, true);
    }

    private static boolean activationPending(String key) {
        // Each key names its own preferences file; a missing flag counts as an activation still
        // pending.
        return SPUtils.getInstance(key).getBoolean(QSContant.QS_FIRST_OPEN_ACTIVE_KEY, true);
    }

    private static boolean ageTipsShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ZalneRiaAgeTipsIcon && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunAgreesAndActivatesThenSecondStartReportsAtOnce() {
        // This ANDROID_ID is expected inside the device id and device info after agreeing.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        int inits = server.requests("initial/init").size();
        int activations = server.activations().size();

        Activity activity = activity();
        QsSdk.init(activity, game);
        // Runs only what is queued now, without moving the clock, so the splash is on screen and
        // init has not been sent.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is added as the last child of the content view.
        SplashView splash = (SplashView) content.getChildAt(content.getChildCount() - 1);
        assertNotNull(Jobs.<ImageView>view(splash, "iv_loading").getDrawable());
        assertEquals(inits, server.requests("initial/init").size());

        Jobs.idleFor(Duration.ofSeconds(3));
        // After 3 s the splash is removed and exactly one init request has gone out.
        assertNull(splash.getParent());
        DialogFragment agreement = Jobs.awaitDialog(activity, AGREEMENT);
        assertFalse(agreement.isCancelable());
        assertEquals(inits + 1, server.requests("initial/init").size());
        QsConfigParamsBean config = ConfigHandler.getInstance().getQsConfigParamsBean();
        assertEquals("100", config.getRespConfigBean().getConfig_resource().getAppid());
        // Device info stays empty, and the listener hears nothing, until the user agrees.
        assertEquals("", config.getDeviceInfo());
        assertTrue(results.isEmpty());

        Jobs.agree(activity);
        // Agreeing clears the activation flag in the default file once the activation has been
        // sent.
        Jobs.idleUntil(() -> !activationPending(QSContant.QS_FIRST_OPEN_ACTIVE_FILENAME));
        // "init success" is the platform module's own answer to its init.
        assertEquals(Arrays.asList("0 init success"), results);
        assertFalse(firstOpen());
        // The device id starts with "0_", then the ANDROID_ID, then an underscore.
        assertTrue(config.getDeviceId().startsWith("0_a1b2c3_"));
        assertTrue(config.getDeviceInfo().contains("a1b2c3"));
        assertEquals(activations + 1, server.activations().size());
        // The new activation records exactly the config's device id.
        assertEquals(config.getDeviceId(), server.activations().get(activations));
        assertTrue(ageTipsShowing());

        results.clear();
        // A second start reports success with no agreement dialog and sends a second init request.
        Activity second = start();
        Jobs.idleUntil(() -> !results.isEmpty());
        assertEquals(Arrays.asList("0 init success"), results);
        assertNull(Jobs.dialog(second, AGREEMENT));
        assertEquals(inits + 2, server.requests("initial/init").size());
        // After settling, the activation count has not grown, so an activation goes out only once.
        Jobs.settle();
        assertEquals(activations + 1, server.activations().size());
    }

    @Test
    public void initFailsWithTheStandInsCodeOrWhenItIsNotRunning() {
        int activations = server.activations().size();
        // The next init gets code 1005; agreeing still clears first-open, but no age tips and no
        // activation follow, and the flag stays pending.
        server.failNext("initial/init", 1005);
        Activity activity = start();
        Jobs.agree(activity);
        assertEquals(Arrays.asList("1005 init fail"), results);
        assertFalse(firstOpen());
        assertFalse(ageTipsShowing());
        Jobs.settle();
        assertEquals(activations, server.activations().size());
        assertTrue(activationPending(QSContant.QS_FIRST_OPEN_ACTIVE_FILENAME));

        results.clear();
        // With the server stopped, init reports -1 and a network-error toast, and no agreement is
        // shown.
        server.stop();
        try {
            Activity second = start();
            Jobs.idleUntil(() -> !results.isEmpty());
            assertEquals(Arrays.asList("-1 init fail"), results);
            assertEquals("网络可能出现异常，请重试！", Jobs.toast());
            assertNull(Jobs.dialog(second, AGREEMENT));
        } finally {
            // Reassigned from Jobs.server() even when an assertion fails.
            server = Jobs.server();
        }
    }

    private static QsBoxSDkConfig.Builder box(Activity activity, String packageId, String secret, String userId, String token) {
        // Every test builds its box config with all four fields through this helper.
        return new QsBoxSDkConfig.Builder().withActivity(activity).setQsSdkPackageId(packageId)
                .setQsSdkAppSecret(secret).setQsSdkMainUserId(userId).setQsSdkToken(token);
    }

    @Test
    public void boxModeStoresTheUserAndActivatesUnderThePackageId() throws Exception {
        // A box app never calls init(Activity, QsSdkListener); clear what an earlier test set on the singleton.
        Field sdkListener = QsSdkHandler.class.getDeclaredField("qsSdkListener");
        sdkListener.setAccessible(true);
        // Without this reset, results could go to the listener an earlier test set.
        sdkListener.set(QsSdkHandler.getInstance(), null);
        int activations = server.activations().size();

        QsSdk.init(box(activity(), "1001", "qs-local-secret", "20001", "box-token").build(), game);
        // In box mode the activation flag is kept under the package id, and the default file stays
        // pending.
        Jobs.idleUntil(() -> !activationPending("1001"));
        assertEquals(Arrays.asList("0 init success"), results);
        RespLoginBean user = QSUserInfoUtils.getUserInfo();
        // The token and user id passed to the builder become the saved user.
        assertEquals("box-token", user.getToken());
        assertEquals("20001", user.getUser_id());
        assertEquals(activations + 1, server.activations().size());
        assertTrue(activationPending(QSContant.QS_FIRST_OPEN_ACTIVE_FILENAME));
        // The config marks box mode with isBox "1".
        assertEquals("1", ConfigHandler.getInstance().getQsConfigParamsBean().getIsBox());
        // exit and logout results reach the box's listener
        QsSdk.onExitGame();
        QsSdk.logout();
        Jobs.idleUntil(() -> results.size() == 3);
        // the stand-in doesn't know the box's token
        assertEquals(Arrays.asList("0 init success", "exit 0 success", "logout 1006"), results);

        Activity activity = activity();
        // build() throws ConfigParamsNullPointException when the package id, secret, user id or
        // token is empty or null, one field per case.
        assertThrows(ConfigParamsNullPointException.class, () -> box(activity, "", "s", "u", "t").build());
        assertThrows(ConfigParamsNullPointException.class, () -> box(activity, "p", null, "u", "t").build());
        assertThrows(ConfigParamsNullPointException.class, () -> box(activity, "p", "s", "", "t").build());
        assertThrows(ConfigParamsNullPointException.class, () -> box(activity, "p", "s", "u", null).build());
    }

    @Test
    public void appActivityLifecycleReachesThePlatformModule() throws Exception {
        final List<String> calls = new ArrayList<>();
        Field platform = ModuleManager.class.getDeclaredField("baseModule");
        platform.setAccessible(true);
        // Replaces ModuleManager's private baseModule with a QsPlatformImp that only records each
        // lifecycle call by name.
        platform.set(ModuleManager.getInstance(), new QsPlatformImp() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                calls.add("onCreate");
            }

            @Override
            public void onStart() {
                calls.add("onStart");
            }

            @Override
            public void onRestart() {
                calls.add("onRestart");
            }

            @Override
            public void onResume() {
                calls.add("onResume");
            }

            @Override
            public void onPause() {
                calls.add("onPause");
            }

            @Override
            public void onStop() {
                calls.add("onStop");
            }

            @Override
            public void onDestroy() {
                calls.add("onDestroy");
            }

            @Override
            public void onNewIntent(Intent intent) {
                calls.add("onNewIntent");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add("onActivityResult " + requestCode + " " + resultCode);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                calls.add("onRequestPermissionsResult " + requestCode);
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
                calls.add("onSaveInstanceState");
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                calls.add("onConfigurationChanged");
            }

            @Override
            public void dispatchTouchEvent(MotionEvent ev) {
                calls.add("dispatchTouchEvent");
            }
        });

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher intent and setup() give create, start and resume before the other calls.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launcher).setup();
        AppActivity activity = controller.get();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.newIntent(new Intent());
        Intent request = new Intent(activity, AppActivity.class);
        activity.startActivityForResult(request, 7);
        // Delivers result code RESULT_OK for request code 7, which must reach the module as
        // "onActivityResult 7" plus that code.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        // pause, stop and the other steps run more than once here, so the check below compares
        // sets, which drop repeats and order.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume().pause().stop().destroy();

        assertEquals(new TreeSet<>(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent", "onActivityResult 7 " + Activity.RESULT_OK, "onRequestPermissionsResult 8",
                "onSaveInstanceState", "onConfigurationChanged", "dispatchTouchEvent")), new TreeSet<>(calls));
    }
}
