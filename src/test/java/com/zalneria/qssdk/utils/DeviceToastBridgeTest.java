package com.zalneria.qssdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.htprotect.NetHeartBeat;
import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.view.toast.style.WhiteToastStyle;
import com.zalneria.qssdk.Jobs;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import qsbackend.BackendServer;

/** Device id and device info, toasts, and the Cocos heartbeat bridge. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToastBridgeTest {

    /**
     * Lower-case hex in 8-4-4-4-12 groups, the last part of a device id.
     */
    private static final String UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    private static void setAndroidId(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void deviceIdAndInfoGoOutWithTheActivation() {
        BackendServer server = Jobs.server();
        setAndroidId("a1b2c3d4e5");
        int before = server.activations().size();
        AppActivity activity = Jobs.launch().get();
        Jobs.agree(activity);
        Jobs.idleUntil(() -> server.activations().size() > before);
        String deviceId = server.activations().get(before);
        // The id has the form "0_<android id>_0_0_0_<uuid>", so Android id a1b2c3d4e5 gives
        // "0_a1b2c3d4e5_0_0_0_" followed by the uuid.
        assertTrue(deviceId, deviceId.matches("0_a1b2c3d4e5_0_0_0_" + UUID));
        // The id read back later equals the one the activation sent.
        assertEquals(deviceId, QSDeviceUtils.getDeviceId(activity, false));
        List<Map<String, String>> headers = server.headers("active/createActivation");
        // The deviceInfo header of the last activation holds JSON.
        JsonObject info = JsonParser.parseString(headers.get(headers.size() - 1).get("deviceInfo")).getAsJsonObject();
        assertEquals("a1b2c3d4e5", info.get("android_id").getAsString());
    }

    @Test
    public void deviceIdRulesAndInfoFields() {
        Application app = RuntimeEnvironment.getApplication();
        setAndroidId(null);
        String first = QSDeviceUtils.getDeviceId(app, false);
        // With no Android id, its slot holds "0".
        assertTrue(first, first.matches("0_0_0_0_0_" + UUID));
        String uuid = first.substring("0_0_0_0_0_".length());
        setAndroidId("ffee01");
        // A new Android id changes only its own slot; the same uuid comes back.
        assertEquals("0_ffee01_0_0_0_" + uuid, QSDeviceUtils.getDeviceId(app, false));
        // A second argument of true puts "0" in the Android id slot even when an id is set.
        assertEquals("0_0_0_0_0_" + uuid, QSDeviceUtils.getDeviceId(app, true));

        JsonObject info = JsonParser.parseString(QSDeviceUtils.getDeviceInfo(app)).getAsJsonObject();
        // An exact key set, so adding or removing any field fails the test.
        assertEquals(new HashSet<>(Arrays.asList("idfa", "idfv", "resolution", "android_id", "device_name",
                "jailbreak", "net_status", "net_isp", "sys_version", "oaid")), info.keySet());
        assertEquals("ffee01", info.get("android_id").getAsString());
        assertEquals(0, info.get("jailbreak").getAsInt());
        assertEquals("", info.get("idfa").getAsString());
        assertEquals("", info.get("oaid").getAsString());
    }

    /**
     * Compares against a freshly built WhiteToastStyle view instead of fixed colours, checking
     * text colour and background fill.
     */
    private static void assertWhiteToast(String text, int gravity, int duration) {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(text, Jobs.toast());
        assertEquals(gravity, toast.getGravity());
        assertEquals(duration, toast.getDuration());
        TextView view = (TextView) toast.getView();
        TextView style = new WhiteToastStyle().createView(RuntimeEnvironment.getApplication());
        assertEquals(style.getCurrentTextColor(), view.getCurrentTextColor());
        assertEquals(((GradientDrawable) style.getBackground()).getColor(), ((GradientDrawable) view.getBackground()).getColor());
    }

    @Test
    public void toastShowsTheTextInTheWhiteStyleAtTheGravity() {
        ToastUtils.showToast("欢迎回来，player", Gravity.TOP);
        assertWhiteToast("欢迎回来，player", Gravity.TOP, Toast.LENGTH_SHORT);
    }

    @Test
    public void toastDefaultsLongAndOtherThreads() throws Exception {
        ToastUtils.showToast("plain");
        // Without a gravity argument, the toast takes the style's gravity.
        assertWhiteToast("plain", new WhiteToastStyle().getGravity(), Toast.LENGTH_SHORT);
        ToastUtils.showLongToast("long", Gravity.CENTER);
        assertWhiteToast("long", Gravity.CENTER, Toast.LENGTH_LONG);
        Thread worker = new Thread(() -> ToastUtils.showToast("from a worker", Gravity.TOP));
        worker.start();
        worker.join();
        // A toast shown from a worker thread is not shown by the time join returns; the latest
        // toast is still "long" until the main looper runs.
        assertEquals("long", Jobs.toast());
        shadowOf(Looper.getMainLooper()).idle();
        assertWhiteToast("from a worker", Gravity.TOP, Toast.LENGTH_SHORT);
    }

    /** The scripts the engine stand-in was given (it logs each under its tag). */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJsBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void heartBeatInfoReachesTheEngineAfterLogin() {
        // Clears a receiver left in the static field by an earlier test, so reports reach only
        // what this test's launch registers.
        NetHeartBeat.registerInfoReceiver(null);
        Jobs.server();
        Jobs.launch();
        // The flag is static; the finally block resets it so later tests start with it false.
        AppActivity.isStartHeartBeat = true; // as the login listener sets it
        try {
            // The info is enc\data"42. The script doubles the backslash and escapes the quote so
            // the JavaScript string literal holds the info unchanged.
            NetHeartBeat.report(2, "enc\\data\"42");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("window.SendEncHeartBeat(\"enc\\\\data\\\"42\");"), scripts());
        } finally {
            AppActivity.isStartHeartBeat = false;
        }
    }

    @Test
    public void heartBeatBridgeRules() throws Exception {
        NetHeartBeat.registerInfoReceiver(null);
        Jobs.server();
        Jobs.launch();
        NetHeartBeat.report(2, "before login");
        shadowOf(Looper.getMainLooper()).idle();
        // Before the flag is set, a report produces no script.
        assertEquals(new ArrayList<String>(), scripts());
        AppActivity.isStartHeartBeat = true;
        try {
            // Type 1 is dropped; only type 2 goes on to the engine.
            NetHeartBeat.report(1, "other type");
            Thread antiCheat = new Thread(() -> NetHeartBeat.report(2, "x"));
            antiCheat.start();
            antiCheat.join();
            // A report from another thread is posted to the GL thread (the main looper here), so
            // it is not evaluated until the looper idles.
            assertEquals("not before the GL thread runs it", new ArrayList<String>(), scripts());
            shadowOf(Looper.getMainLooper()).idle();
            // Only "x" arrives: the type-1 report and the report made before login were both
            // dropped.
            assertEquals(Arrays.asList("window.SendEncHeartBeat(\"x\");"), scripts());
        } finally {
            AppActivity.isStartHeartBeat = false;
        }
    }
}
