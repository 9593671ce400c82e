package com.zalneria.qssdk.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.zalneria.android.framework.common.util.ClassUtils;
import com.zalneria.qssdk.Jobs;
import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.baseapp.QsSdkPlatformApplication;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.openapi.QsSdk;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.wrapper.QsSdkListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qsbackend.BackendServer;

/**
 * A channel package: QsSdkPlatformApplication with QsChannelPlatformImp over the channel SDK
 * stand-in, driven through the public QsSdk calls from a game activity that, like AppActivity,
 * calls QsSdk.init with its listener (AppActivity's listener only logs, this one records).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = QsSdkPlatformApplication.class)
public class ChannelPlatformTest {

    private BackendServer server;
    /**
     * Each callback appends "<event> <code>", such as "pay -1", so waits and assertions match
     * whole strings.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Overwritten by every login result, failed ones included; JUnit makes a new instance per
     * test, so it starts null.
     */
    private QsAccountInfo account;

    private final QsSdkListener listener = new QsSdkListener() {
        @Override
        public void onInitFinish(int code, String msg) {
            results.add("init " + code);
        }

        @Override
        public void onPayFinish(int code, String msg) {
            results.add("pay " + code);
        }

        @Override
        public void onLoginFinish(int code, QsAccountInfo info, String msg) {
            account = info;
            results.add("login " + code);
        }

        @Override
        public void onLogoutFinish(int code, String msg) {
            results.add("logout " + code);
        }

        @Override
        public void onGameExit(int code, String msg) {
            results.add("exit " + code);
        }
    };

    /**
     * The app's asset says QsSdkEnv 0 and an asset can't differ per test, so this does what
     * ModuleManager.attachBaseContext does for QsSdkEnv != 0 (and what the application lifecycle
     * then hands the module; the next test's Application start picks the module anew), then
     * starts the SDK from a game's activity.
     */
    @Before
    public void channelPackage() throws Exception {
        server = Jobs.server();
        // The hooks are static and outlive the test instance, so a uid or paid flag left by an
        // earlier test would make login or recharge succeed here.
        BstSDKManager.setSignedInUid(null);
        BstSDKManager.setRechargePaid(false);
        Application app = RuntimeEnvironment.getApplication();
        // The field name must match ModuleManager's private field, or getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        QSBaseModule channel = ClassUtils.createInstance("com.zalneria.qssdk.platform.QsChannelPlatformImp");
        Field baseModule = ModuleManager.class.getDeclaredField("baseModule");
        baseModule.setAccessible(true);
        baseModule.set(ModuleManager.getInstance(), channel);
        // Called in the Application lifecycle's order, attach before create.
        channel.attachBaseContext(app);
        channel.appOnCreate(app);

        // setup() takes the activity through create, start and resume before QsSdk.init gets it.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        QsSdk.init(game, listener);
        Jobs.idleFor(Duration.ofSeconds(3));
        await("init 0");
    }

    private void await(String result) {
        // results only grows, so a string already recorded earlier in the same test satisfies this
        // at once.
        Jobs.idleUntil(() -> results.contains(result));
    }

    private static String uid() {
        // nanoTime makes each uid new, so the backend's channel-uid lookup creates a fresh account
        // instead of reusing one from another test.
        return "ch" + System.nanoTime();
    }

    /**
     * Returns the channel uid, which is not the SDK account id that tests put into orders and role
     * reports.
     */
    private String signIn() {
        String uid = uid();
        BstSDKManager.setSignedInUid(uid);
        QsSdk.login();
        await("login 0");
        return uid;
    }

    private static QsReportUserGameData role(String userId, int type, String level) {
        QsReportUserGameData role = new QsReportUserGameData();
        role.user_id = userId;
        role.role_id = "r1";
        role.role_name = "hero";
        role.server_id = "s1";
        role.server_name = "one";
        role.role_level = level;
        role.type = type;
        return role;
    }

    private static QsSdkOrderInfo order(String userId, float price) {
        QsSdkOrderInfo order = new QsSdkOrderInfo();
        order.setUser_id(userId);
        order.setProduct_id("gem60");
        order.setProps_name("60 gems");
        order.setBody("a bag of gems");
        order.setServer_id("s1");
        order.setServer_name("one");
        order.setRole_id("r1");
        order.setRole_name("hero");
        order.setCp_order_number("cp" + System.nanoTime());
        order.setPrice(price);
        return order;
    }

    private static Object[] last(List<Object[]> calls) {
        return calls.get(calls.size() - 1);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) keeps the value non-negative, and %032x pads it; a digest starting
        // with zero bytes would otherwise print fewer than 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void init() {
        // Exactly one callback: the init that setup waited for.
        assertEquals("[init 0]", results.toString());
    }

    @Test
    public void login() {
        String uid = signIn();
        List<Map<String, String>> checks = server.requests("check/channelLoginCheck");
        // The backend's check request carries the channel uid in user_id.
        assertEquals(uid, checks.get(checks.size() - 1).get("user_id"));
        assertFalse(account.getToken().isEmpty());
        assertFalse(account.getUser_id().isEmpty());
    }

    @Test
    public void pay() throws Exception {
        String uid = signIn();
        QsSdk.pay(order(account.getUser_id(), 6.99f));
        await("pay -1");
        List<Map<String, String>> orders = server.requests("order/createOrder");
        Map<String, String> form = orders.get(orders.size() - 1);
        assertEquals("1", form.get("is_box"));
        assertEquals(uid, new JSONObject(form.get("channel_extra")).getString("uid"));
        Object[] recharge = last(BstSDKManager.calls("SdkShowRecharge"));
        OrderInfo info = (OrderInfo) recharge[1];
        // A price of 6.99 becomes an amount of 6: the fraction is dropped, not rounded.
        assertEquals(6, info.getAmount());
        // the stand-in signs pay_order_number + price + timestamp + app secret in channel_data
        assertEquals(md5(info.getCpOrderID() + form.get("price") + recharge[2] + "qs-local-secret"), recharge[3]);

        BstSDKManager.setRechargePaid(true);
        QsSdk.pay(order(account.getUser_id(), 6.99f));
        await("pay 0");
    }

    @Test
    public void roleReport() {
        signIn();
        String[] events = new String[4];
        for (int type = 1; type <= 4; type++) {
            QsSdk.doReportRoleInfo(role(account.getUser_id(), type, "1" + type));
            // Index type - 1 holds the event name the upload for that type carried.
            events[type - 1] = ((GameRoleData) last(BstSDKManager.calls("SdkUploadGameRoleInfo"))[0]).getEventName();
        }
        // Type 1 gives "2", type 2 gives "3", type 3 gives "1", and type 4 sets no event name but
        // is still uploaded.
        assertArrayEquals(new String[]{"2", "3", "1", null}, events);
        // "14" is level "1" + 4 from the type-4 report, the last one made.
        assertEquals("14", ((GameRoleData) last(BstSDKManager.calls("SdkUploadGameRoleInfo"))[0]).getRoleLevel());

        QsSdk.pay(order(account.getUser_id(), 1f));
        await("pay -1");
        // The recharge carries the role data last reported, so its level is also "14".
        assertEquals("14", ((GameRoleData) last(BstSDKManager.calls("SdkShowRecharge"))[0]).getRoleLevel());
    }

    @Test
    public void logoutAndExit() {
        signIn();
        QsSdk.logout();
        await("logout 0");
        int backs = BstSDKManager.calls("onBackPressed").size();
        QsSdk.onExitGame();
        assertEquals(backs + 1, BstSDKManager.calls("onBackPressed").size());
    }

    /** No uid from the channel, an empty one, and an order the backend refuses. */
    @Test
    public void failures() {
        int checks = server.requests("check/channelLoginCheck").size();
        QsSdk.login();
        await("login -1");
        // The listener receives a non-null account info even for a failed login.
        assertNotNull(account);
        BstSDKManager.setSignedInUid("");
        // Without clearing, the earlier "login -1" would satisfy the next wait before the second
        // attempt finishes.
        results.clear();
        QsSdk.login();
        await("login -1");
        // Neither the null nor the empty uid reached the backend's check.
        assertEquals(checks, server.requests("check/channelLoginCheck").size());
        BstSDKManager.setSignedInUid(uid());
        // The backend refuses the next check once with 1005, and the listener reports that code.
        server.failNext("check/channelLoginCheck", 1005);
        QsSdk.login();
        await("login 1005");

        int recharges = BstSDKManager.calls("SdkShowRecharge").size();
        // The backend knows no such user_id and answers 1007; the channel recharge is never shown.
        QsSdk.pay(order("no-such-user", 6f));
        await("pay 1007");
        assertEquals(recharges, BstSDKManager.calls("SdkShowRecharge").size());
    }
}
