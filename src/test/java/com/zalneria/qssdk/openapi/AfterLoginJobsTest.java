/*
 * Drives the SDK's public calls that follow a login under Robolectric and checks them from three
 * sides: the lines the game's listener logs under the AppActivity tag, the requests BackendServer
 * records, and the dialogs and activities Robolectric records. Each test calls start() to launch
 * the game, agree and wait for init, and most then call login(), which walks the phone-login,
 * real-name and child-account screens. Helpers take a count of lines or requests before acting and
 * then wait for that count plus one, so a second login or logout in the same test waits for its
 * own result and not an earlier one. The logged-in user and the server config are read back
 * through QSUserInfoUtils and ConfigHandler.
 */
package com.zalneria.qssdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.Jobs;
import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.constants.QSContant;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.ZalneRiaAgeTipsIcon;
import com.zalneria.qssdk.page.view.ZalneRiaFloatDialog;
import com.zalneria.qssdk.page.view.ZalneRiaFunctionView;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.platform.bean.QsSdkRoleDataType;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import qsbackend.BackendServer;

/**
 * The jobs a game runs after a login: logout, pay, role report, exit, float button, notice, age
 * tips, heartbeat and QsSdk.call / openLog, from the public SDK calls to what the game's listener
 * (AppActivity, which prints each callback) and the backend stand-in get.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterLoginJobsTest {

    private static final String ADULT = "110101199001011234";
    /**
     * Six-digit prefix, then a birth date in BASIC_ISO_DATE form (yyyyMMdd, eight digits, no
     * separators) exactly ten years before today, then four digits: 6 + 8 + 4 gives the same 18
     * characters as ADULT, and the holder is ten whenever the test runs.
     */
    private static final String MINOR = "110101" + LocalDate.now().minusYears(10).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234";
    /**
     * Gives each login its own phone number and the stale token its own value.
     */
    private static final Random RANDOM = new Random();

    /**
     * Both fields are set only by start(), so every test that uses them calls start() first.
     */
    private BackendServer server;
    private AppActivity game;

    /** The game's start: launch, agree, init. */
    private void start() throws Exception {
        server = Jobs.server();
        game = Jobs.launch().get();
        Jobs.agree(game);
        awaitTold("onInitFinish: 0, init success", 1);
    }

    /**
     * A player's login: account screen, phone login with the SMS code, real name with that id card,
     * then a new child account picked on code 12. Returns the child's user id the game got.
     */
    private String login(String idcard) {
        // Baselines taken before the flow starts; the waits at the end need one more success line
        // and one more childLogin request than these, so a second login in one test cannot pass on
        // the first login's records.
        int logins = Collections.frequency(told(), "onLoginFinish: 0, success");
        int childLogins = server.requests("user/childLogin").size();
        QsSdk.login();
        ContainerActivity account = Jobs.next(game);
        Jobs.click(account, "qs_defaultlogin_bt_phonelogin");
        ContainerActivity phoneLogin = Jobs.next(account);
        // nextInt(900000000) gives 0 to 899999999, so the suffix runs from 100000000 to 999999999
        // and every number has 11 digits, from 13100000000 to 13999999999.
        String phone = "13" + (100000000 + RANDOM.nextInt(900000000));
        Jobs.type(phoneLogin, "qs_phone_login_by_code_et_phone", phone);
        Jobs.click(phoneLogin, "qs_phone_login_by_code_bt_getCode");
        // The code is typed only once the server holds one for this phone, so the field is never
        // filled with null.
        Jobs.idleUntil(() -> server.smsCode(phone, 2) != null);
        Jobs.type(phoneLogin, "qs_phone_login_et_code", server.smsCode(phone, 2));
        Jobs.click(phoneLogin, "qs_phone_login_by_code_bt_login");
        // Waits until an activity has been started from the phone page instead of taking it at
        // once, as the real-name page follows the login request.
        ContainerActivity realName = awaitNext(phoneLogin);
        Jobs.type(realName, "qs_aas_et_name", "张三");
        Jobs.type(realName, "qs_aas_et_numbers", idcard);
        Jobs.click(realName, "qs_aas_bt_confirm");
        ContainerActivity children = awaitNext(realName);
        Jobs.click(children, "qs_add_child");
        // The add-child form is a dialog fragment, so its fields are looked up in the dialog's
        // content view and not in the activity.
        View add = Jobs.awaitDialog(children, "QSAddChildAccountFragment").getDialog().findViewById(android.R.id.content);
        Jobs.<TextView>view(add, "qs_et_child_account_nickname").setText("child");
        Jobs.view(add, "qs_child_dilaog_bt_sure").performClick();
        ListView list = Jobs.view(children, "qs_child_lv");
        // The list is filled after the add request, so this waits for an adapter with at least one
        // row before row 0 is built.
        Jobs.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Builds the view for row 0 from the adapter and clicks its item layout, which picks that
        // child account.
        Jobs.view(list.getAdapter().getView(0, null, list), "qs_rl_item").performClick();
        awaitTold("onLoginFinish: 0, success", logins + 1);
        Jobs.idleUntil(() -> server.requests("user/childLogin").size() > childLogins);
        // The newest childLogin request is the one this login sent, so its user_child_id is the id
        // the game now works with.
        return last(server.requests("user/childLogin")).get("user_child_id");
    }

    /** What the game's listener has been told, oldest first. */
    private static List<String> told() {
        // The game prints each callback as "onName: code, message", which is the form every
        // awaitTold line uses.
        return ShadowLog.getLogsForTag("AppActivity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Waits for at least times copies, so callers pass their earlier count plus one to wait for a
     * new result.
     */
    private static void awaitTold(String line, int times) {
        Jobs.idleUntil(() -> Collections.frequency(told(), line) >= times);
    }

    private static ContainerActivity awaitNext(Activity from) {
        // peekNextStartedActivity leaves the intent in place, so Jobs.next can still take it after
        // the wait.
        Jobs.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Jobs.next(from);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, so callers wait for at least one request
     * before calling it.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Heartbeats are told apart by their user_id, so beats from another user in the same run are
     * not counted.
     */
    private List<Map<String, String>> heartbeats(String userId) {
        return server.requests("heart/createLog").stream().filter(beat -> userId.equals(beat.get("user_id"))).collect(Collectors.toList());
    }

    /** The latest dialog of that class shown in this test, or null. */
    private static <D extends Dialog> D shown(Class<D> type) {
        // Walks every dialog shown in the test and keeps the last match, so after a hide and show
        // the newer instance is returned.
        D found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    private static View content(Dialog dialog) {
        // The decor view covers the dialog's whole window, so ids anywhere in it can be found.
        return dialog.getWindow().getDecorView();
    }

    private static boolean hasView(Activity activity, String idName) {
        // Resolves the id by name and reports whether the activity's view tree still holds it.
        return activity.findViewById(ResourceIdUtil.getId(idName)) != null;
    }

    /**
     * The price of 6f set here is the amount the pay test later expects in the ad event.
     */
    private static QsSdkOrderInfo order(String userId) {
        QsSdkOrderInfo order = new QsSdkOrderInfo();
        order.setUser_id(userId);
        order.setProduct_id("gems60");
        order.setProps_name("60 gems");
        order.setPrice(6f);
        return order;
    }

    @Test
    public void logoutClearsTheUserHidesTheFloatAndStopsTheHeartbeat() throws Exception {
        start();
        String child = login(ADULT);
        RespLoginBean user = QSUserInfoUtils.getUserInfo();
        ZalneRiaFloatDialog floatButton = shown(ZalneRiaFloatDialog.class);
        assertTrue(floatButton.isShowing());

        QsSdk.logout();
        awaitTold("onLogoutFinish: 0, success", 1);
        // The newest logOut request must carry the token and user_id of the user that was logged
        // in.
        Map<String, String> sent = last(server.requests("user/logOut"));
        assertEquals(user.getToken(), sent.get("token"));
        assertEquals(user.getUser_id(), sent.get("user_id"));
        assertNull(QSUserInfoUtils.getUserInfo());
        assertFalse(floatButton.isShowing());
        int beats = heartbeats(child).size();
        // Ten idle minutes is two full five-minute heartbeat periods, so an equal count afterwards
        // shows the timer has stopped.
        Jobs.idleFor(Duration.ofMinutes(10));
        Jobs.settle();
        assertEquals(beats, heartbeats(child).size());

        QsSdk.login();
        // getNextStartedActivity consumes the intent; after logout a new login opens the first
        // login page with function code 1 again.
        assertEquals(1, shadowOf(game).getNextStartedActivity().getIntExtra("FUNCTION_CODE", -1));
    }

    @Test
    public void logoutWithoutUserDoesNothingAndARefusedOneKeepsTheUser() throws Exception {
        start();
        // With no saved user, logout sends no request and tells the game nothing.
        int requests = server.requests("user/logOut").size();
        QsSdk.logout();
        Jobs.settle();
        assertEquals(requests, server.requests("user/logOut").size());
        assertTrue(told().stream().noneMatch(line -> line.startsWith("onLogoutFinish")));

        RespLoginBean stale = new RespLoginBean(); // a saved token the server no longer knows
        stale.setToken("stale" + RANDOM.nextInt(1000000));
        stale.setUser_id("10001");
        // Saving a user the server does not know makes logout reach the server and get refused.
        QSUserInfoUtils.saveUserInfo(stale);
        QsSdk.logout();
        awaitTold("onLogoutFinish: 1006, token invalid", 1);
        // A refused logout leaves the saved user in place.
        assertEquals(stale.getToken(), QSUserInfoUtils.getUserInfo().getToken());
    }

    @Test
    public void payOpensThePayPageAndClosingAnUnpaidOrderCancels() throws Exception {
        start();
        String child = login(ADULT);
        QsSdk.pay(order(child));
        ContainerActivity page = awaitNext(game);
        // The pay page is a ContainerActivity started with function code 7.
        assertEquals(7, page.getIntent().getIntExtra("FUNCTION_CODE", -1));
        Map<String, String> created = last(server.requests("order/createOrder"));
        assertEquals(child, created.get("user_id"));
        assertEquals("60 gems", created.get("props_name"));
        String url = shadowOf((WebView) Jobs.view(page, "qs_function_webview")).getLastLoadedUrl();
        String payUrl = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkRequestUrl().getPayUrl();
        // The URL passes the order number as pay_order_number; the prefix check also requires that
        // number to start with QS.
        assertTrue(url, url.startsWith(payUrl + "/pay/index?pay_order_number=QS"));

        Jobs.click(page, "qs_function_bt_close");
        awaitTold("onPayFinish: -1, pay cancel", 1);
        // Closing an unpaid page queries the same order number that the page loaded before
        // reporting the cancel.
        assertEquals(Uri.parse(url).getQueryParameter("pay_order_number"),
                last(server.requests("order/queryOrder")).get("pay_order_number"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payResultsPaidByThePageBackAndRefused() throws Exception {
        start();
        String child = login(ADULT);
        // Each params map the ad module receives is kept here in order, so last() is the newest
        // event.
        List<Map<String, Object>> adEvents = new ArrayList<>();
        // Stands in for the ad module (com.qs.module.ad.AdModule, not in this build); the next
        // test's Application sets the field again from ModuleManager.
        Field adModule = QsSdkHandler.class.getDeclaredField("adModule");
        adModule.setAccessible(true);
        // Replaces the handler's private adModule with a module that only records callFun params,
        // so the pay event can be read back.
        adModule.set(QsSdkHandler.getInstance(), new QSBaseModule() {
            @Override
            public String getModuleName() {
                return "AdModule";
            }

            @Override
            public String getVersion() {
                return "0";
            }

            @Override
            public void callFun(int funcType, Map<String, Object> params) {
                adEvents.add(params);
            }
        });

        QsSdk.pay(order(child));
        ContainerActivity page = awaitNext(game);
        WebView web = Jobs.view(page, "qs_function_webview");
        String number = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("pay_order_number");
        // The order is marked paid before the page closes, so the check made on close sees it
        // paid.
        server.markOrderPaid(number);
        ((ZalneRiaFunctionView) shadowOf(web).getJavascriptInterface("android")).closeWebView("done");
        awaitTold("onPayFinish: 0, pay success", 1);
        Map<String, Object> event = last(adEvents);
        assertEquals("ad_pay", event.get("event_id"));
        assertEquals(number, event.get("orderId"));
        // 6f is the order's price from order(), compared as a boxed Float.
        assertEquals(6f, event.get("amount"));

        QsSdk.pay(order(child));
        ContainerActivity second = awaitNext(game);
        // A full back press needs both the down and the up event.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitTold("onPayFinish: -1, pay cancel", 1);
        assertTrue(second.isFinishing());

        // An unknown user_id gets code 1007 and no page is started.
        QsSdk.pay(order("no-such-user"));
        awaitTold("onPayFinish: 1007, user not found", 1);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void roleReportReachesTheServerAndLaterHeartbeats() throws Exception {
        start();
        String child = login(ADULT);
        QsReportUserGameData role = new QsReportUserGameData();
        role.user_id = child;
        role.role_id = "role" + child;
        role.role_name = "Aria";
        role.role_level = "12";
        role.server_id = "s7";
        role.server_name = "Seven";
        // RoleLogin is sent as type "3", as the expected map below shows.
        role.type = QsSdkRoleDataType.RoleLogin.getType();
        int reports = server.requests("role/conductLog").size();
        QsSdk.doReportRoleInfo(role);
        Jobs.idleUntil(() -> server.requests("role/conductLog").size() > reports);
        // Copied so the signature can be removed and the map compared only with the fields set
        // above.
        Map<String, String> sent = new HashMap<>(last(server.requests("role/conductLog")));
        sent.remove("md5_sign");
        assertEquals(Map.of("user_id", child, "role_id", "role" + child, "role_name", "Aria", "role_level", "12",
                "server_id", "s7", "server_name", "Seven", "type", "3"), sent);

        // Five idle minutes bring the second heartbeat, which now carries the reported role and
        // server ids.
        Jobs.idleFor(Duration.ofMinutes(5));
        Jobs.idleUntil(() -> heartbeats(child).size() == 2);
        assertEquals("role" + child, heartbeats(child).get(1).get("role_id"));
        assertEquals("s7", heartbeats(child).get(1).get("server_id"));
    }

    @Test
    public void exitGameTellsTheGame() throws Exception {
        start();
        QsSdk.onExitGame();
        // The exit callback is checked right after the call with no wait, so it is logged before
        // onExitGame returns.
        assertTrue(told().contains("onGameExit: 0, success"));
    }

    private static void tap(View view) {
        // Down and up share one timestamp and point (5, 5) inside the view, so the pair counts as
        // a single tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void floatButtonFadesAndASecondTapOpensTheUserCentre() throws Exception {
        start();
        login(ADULT);
        ZalneRiaFloatDialog floatButton = shown(ZalneRiaFloatDialog.class);
        WindowManager.LayoutParams at = floatButton.getWindow().getAttributes();
        Display display = game.getWindowManager().getDefaultDisplay();
        assertEquals(0, at.x); // icon_place_x 1: the left edge
        // y is 30 percent of the display height truncated to int; for example, an 800-pixel
        // display gives 240.
        assertEquals((int) (display.getHeight() * 0.3f), at.y);
        ImageView icon = Jobs.view(content(floatButton), "qs_floatButton");
        // The first tap is checked only after the icon has faded.
        Jobs.idleUntil(() -> icon.getDrawable() != null && icon.getDrawable().getAlpha() <= 122); // faded and docked

        tap(icon);
        // The first tap opens nothing.
        assertNull(shadowOf(game).peekNextStartedActivity());
        tap(icon);
        ContainerActivity centre = Jobs.next(game);
        // The second tap opens the user centre with function code 6, and it loads userCenterUrl
        // with the user's token as a query parameter.
        assertEquals(6, centre.getIntent().getIntExtra("FUNCTION_CODE", -1));
        String userCenter = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkRequestUrl().getUserCenterUrl();
        assertEquals(userCenter + "?token=" + QSUserInfoUtils.getUserInfo().getToken(),
                shadowOf((WebView) Jobs.view(centre, "qs_argeement_webview")).getLastLoadedUrl());
    }

    @Test
    public void openUserCenterOpensTheCentreOfTheLoggedInUserOnly() throws Exception {
        start();
        QsSdk.openUserCenter();
        // With no user, openUserCenter starts no activity.
        assertNull(shadowOf(game).peekNextStartedActivity());
        login(ADULT);
        QsSdk.openUserCenter();
        ContainerActivity centre = Jobs.next(game);
        assertEquals(6, centre.getIntent().getIntExtra("FUNCTION_CODE", -1));
        String url = shadowOf((WebView) Jobs.view(centre, "qs_argeement_webview")).getLastLoadedUrl();
        String userCenter = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkRequestUrl().getUserCenterUrl();
        assertEquals(userCenter + "?token=" + QSUserInfoUtils.getUserInfo().getToken(), url);
        // Opens a real HTTP connection to the loaded URL, so the server must answer 200 for this
        // token.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    private void closeNotice() {
        Jobs.view(content(Jobs.awaitDialog(game, "qsNoticeFragment").getDialog()), "qs_notice_close").performClick();
        // Waits until the fragment is gone, so a later lookup does not find the closed notice.
        Jobs.idleUntil(() -> Jobs.dialog(game, "qsNoticeFragment") == null);
    }

    private void logout() {
        // Baseline so a second logout in one test waits for its own success line.
        int logouts = Collections.frequency(told(), "onLogoutFinish: 0, success");
        QsSdk.logout();
        awaitTold("onLogoutFinish: 0, success", logouts + 1);
    }

    @Test
    public void noticeShowsTheConfiguredImageOnEveryLogin() throws Exception {
        start();
        login(ADULT);
        // The notice dialog shows an ImageView that is filled once the image has loaded.
        ImageView image = Jobs.view(content(Jobs.awaitDialog(game, "qsNoticeFragment").getDialog()), "qs_notice_iv");
        Jobs.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        String imageUrl = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getNotice_resource().getNotice_image();
        Bitmap served;
        // Loads the configured image URL directly to get the bytes the server serves.
        try (InputStream in = new URL(imageUrl).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // Compares the served image's pixel at (48, 48) with the centre pixel of the bitmap the
        // notice shows.
        assertEquals(served.getPixel(48, 48), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        closeNotice();

        // With the default notice config the notice shows again on the next login.
        logout();
        login(ADULT);
        assertNotNull(Jobs.awaitDialog(game, "qsNoticeFragment"));
    }

    @Test
    public void noticeStatus2ShowsOnTheFirstLoginThenOnceADay() throws Exception {
        // Set before start() so init fetches a config with notice_status 2; the finally block puts
        // 1 back.
        Jobs.server().setInit("notice_resource", "notice_status", 2);
        try {
            start();
            login(ADULT);
            closeNotice();
            logout();
            login(ADULT);
            // After settling, no notice on the second login of the same day.
            Jobs.settle();
            assertNull(Jobs.dialog(game, "qsNoticeFragment"));
            logout();
            // Writes an earlier day into the day-tracking preferences, so the next login counts as
            // a new day.
            SPUtils.getInstance(QSContant.QS_IS_CURRENT_DAY).put(QSContant.QS_IS_CURRENT_DAY, "2000-01-01"); // shown on an earlier day
            login(ADULT);
            assertNotNull(Jobs.awaitDialog(game, "qsNoticeFragment"));
        } finally {
            Jobs.server().setInit("notice_resource", "notice_status", 1);
        }
    }

    @Test
    public void ageTipsIconOpensTheAgePageFirstAndOnATap() throws Exception {
        start();
        ZalneRiaAgeTipsIcon icon = shown(ZalneRiaAgeTipsIcon.class);
        WindowManager.LayoutParams at = icon.getWindow().getAttributes();
        Display display = game.getWindowManager().getDefaultDisplay();
        // x is 85 percent of the display width and y 5 percent of its height, truncated; for
        // example, a 480 by 800 display gives (408, 40).
        assertEquals((int) (display.getWidth() * 0.85f), at.x);
        assertEquals((int) (display.getHeight() * 0.05f), at.y);
        String ageUrl = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getAge_resource().getAge_content_url();
        // On its first showing the age page opens by itself and loads age_content_url.
        assertEquals(ageUrl, shadowOf((WebView) Jobs.view(game, "qs_age_wv")).getLastLoadedUrl());
        Jobs.click(game, "qs_age_bt_cancel");
        assertFalse(hasView(game, "qs_age_wv"));

        QsSdk.hideAgeTips();
        assertFalse(icon.isShowing());
        QsSdk.showAgeTips();
        ZalneRiaAgeTipsIcon again = shown(ZalneRiaAgeTipsIcon.class);
        // showAgeTips makes a new icon instead of showing the hidden one again.
        assertTrue(again != icon && again.isShowing());
        // A later show does not open the age page again; only a tap on the icon does.
        assertFalse(hasView(game, "qs_age_wv")); // only the first time by itself
        Jobs.view(content(again), "qs_age_tips_iv").performClick();
        assertTrue(hasView(game, "qs_age_wv"));
    }

    @Test
    public void heartbeatAtLoginEveryFiveMinutesAndTheMinorNotice() throws Exception {
        start();
        String child = login(MINOR);
        // The first heartbeat is sent at login.
        Jobs.idleUntil(() -> heartbeats(child).size() == 1);
        DialogFragment addiction = Jobs.awaitDialog(game, "additionFragment");
        // A minor's login also gets the addiction dialog with this fixed text.
        assertEquals("您的账号为未成年人账号，已纳入防沉迷系统，请合理安排游戏时间。",
                Jobs.<TextView>view(content(addiction.getDialog()), "qs_addition_tv").getText().toString());
        // Four minutes bring no new beat, and the fifth minute brings the second, which pins the
        // period at five minutes.
        Jobs.idleFor(Duration.ofMinutes(4));
        Jobs.settle();
        assertEquals(1, heartbeats(child).size());
        Jobs.idleFor(Duration.ofMinutes(1));
        Jobs.idleUntil(() -> heartbeats(child).size() == 2);
    }

    @Test
    public void callShowsTheFloatOnlyThroughThePlatformAndOpenLogFalseStopsLogging() throws Exception {
        start();
        // ShadowLog is cleared after openLog(false), so only logs written while logging is off are
        // checked.
        QsSdk.openLog(false);
        ShadowLog.clear();
        QsSdk.LifeCycle.onResume();
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("call onResume")));
        QsSdk.openLog(true);
        QsSdk.LifeCycle.onResume();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("call onResume")));

        // Before any login, a float call through the platform shows nothing.
        QsSdk.call(QSFunType.FUN_PLATFORM_TYPE, QSFunType.FUN_FLOAT_TYPE, null); // no user yet
        assertNull(shown(ZalneRiaFloatDialog.class));
        login(ADULT);
        ((QsPlatformImp) ModuleManager.getInstance().getPlatformInstance()).hideFloat();
        // FUN_AD_TYPE with no ad module set leaves the float hidden.
        QsSdk.call(QSFunType.FUN_AD_TYPE, QSFunType.FUN_FLOAT_TYPE, null); // no ad module: nothing
        assertFalse(shown(ZalneRiaFloatDialog.class).isShowing());
        QsSdk.call(QSFunType.FUN_PLATFORM_TYPE, QSFunType.FUN_FLOAT_TYPE, null);
        assertTrue(shown(ZalneRiaFloatDialog.class).isShowing());
    }
}
