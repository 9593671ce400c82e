/*
 * Robolectric tests that drive the SDK's login, registration and account screens from
 * QsSdk.login() on a launched AppActivity, against a local BackendServer whose recorded requests
 * are checked after each step. start() prepares every test in a fixed order: it launches the game,
 * agrees to the prompt, waits for the config to load, wipes saved accounts, and wraps the SDK's
 * game listener so the login report can be read. screen() is the hinge of most steps: it waits for
 * the next started activity and checks which function it was asked to show. To prove that a check
 * on the device sent nothing, a test reads a request count before its clicks and compares it
 * afterwards.
 */
package com.zalneria.qssdk.page.view;

import static com.zalneria.qssdk.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneria.android.framework.JsonUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.Jobs;
import com.zalneria.qssdk.http.response.bean.RespConfigBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.openapi.QsSdk;
import com.zalneria.qssdk.openapi.QsSdkHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.db.QsUserInfoBean;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;
import com.zalneria.qssdk.wrapper.QsSdkListener;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;

import qsbackend.BackendServer;

/** Login, registration and account screens, from QsSdk.login() on AppActivity to their results. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginScreensTest.ShadowGallery.class)
public class LoginScreensTest {

    /**
     * Static, and shared between the listener proxy and the test body. start() sets it to null, so
     * a null here means no onLoginFinish reached the game during this test. loginInfo is not reset
     * and is only read after loginCode has been set.
     */
    private static Integer loginCode;
    private static QsAccountInfo loginInfo;
    /**
     * Records each form the SDK posts, keyed by path. count() and last() read it.
     */
    private BackendServer server;
    private AppActivity app;

    /** The device gallery: the host's ImageDecoder can't read a file back, BitmapFactory can. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String path, String name, String text) throws FileNotFoundException {
            return MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeFile(path), name, text);
        }
    }

    @Before
    public void start() throws Exception {
        // The server comes first and the screens after it. Waiting for config() is needed because
        // tests read and change that bean, and login() picks its first screen from it.
        server = Jobs.server();
        app = Jobs.launch().get();
        loginCode = null;
        Jobs.agree(app);
        idleUntil(() -> config() != null);
        // The account database outlives the test's Application (xUtils keeps it open).
        List<QsUserInfoBean> saved = DBHandler.getInstance().queryDatas();
        for (int i = 0; saved != null && i < saved.size(); i++) {
            DBHandler.getInstance().deleteUser(saved.get(i));
        }
        // Notes the login reported to the game, then hands each call on to AppActivity's listener.
        Field field = QsSdkHandler.class.getDeclaredField("qsSdkListener");
        field.setAccessible(true);
        Object game = field.get(QsSdkHandler.getInstance());
        field.set(QsSdkHandler.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{QsSdkListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLoginFinish")) {
                        loginCode = (Integer) args[0];
                        loginInfo = (QsAccountInfo) args[1];
                    }
                    return method.invoke(game, args);
                }));
    }

    /**
     * Waits until `from` has asked to start an activity, then takes the screen that intent opened.
     * getIntExtra defaults to 0, so a missing FUNCTION_CODE fails for any nonzero expected code.
     * For example, login(1) passes only when the intent carries FUNCTION_CODE 1.
     */
    private static ContainerActivity screen(Activity from, int code) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        ContainerActivity next = Jobs.next(from);
        assertEquals(code, next.getIntent().getIntExtra("FUNCTION_CODE", 0));
        return next;
    }

    /**
     * The expected code depends on saved state: with no saved user and the default config it is 1,
     * and with a saved token it is 9.
     */
    private ContainerActivity login(int code) {
        QsSdk.login();
        return screen(app, code);
    }

    /** Clicks that button on the account login screen; returns the screen it opens. */
    private ContainerActivity fromAccountLogin(String button, int code) {
        // Always starts from the account login screen (1), so the test fails early if saved state
        // sent login() elsewhere.
        ContainerActivity login = login(1);
        click(login, button);
        return screen(login, code);
    }

    /**
     * `code` is where a successful login leads. For accounts added with the last addAccount
     * argument true it is 12 (child accounts); with false it is 8 (real-name check).
     */
    private ContainerActivity accountLogin(String user, String password, int code) {
        ContainerActivity login = login(1);
        type(login, "qs_defaultlogin_et_user", user);
        type(login, "qs_defaultlogin_et_pwd", password);
        click(login, "qs_defaultlogin_bt_login");
        return screen(login, code);
    }

    /** The register screen once its random account and captcha have come. */
    private ContainerActivity register() {
        ContainerActivity register = fromAccountLogin("qs_defaultlogin_tv_register", 2);
        // Both the random username and the captcha image arrive asynchronously. Without this wait,
        // checks on the fields or on the captcha could run against an empty screen.
        idleUntil(() -> text(register, "qs_account_register_et_user").length() > 0
                && Jobs.<ImageView>view(register, "qs_register_code").getDrawable() instanceof BitmapDrawable);
        return register;
    }

    private static RespConfigBean config() {
        // Returns null until the config response has been handled. That is why start() waits on it
        // before any test runs.
        return ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean();
    }

    private static String str(String name) {
        return ResourceIdUtil.getStringInfo(name);
    }

    /**
     * The result is compared with the toast shown after a successful login.
     */
    private static String welcome(String user) {
        return String.format(str("qs_welcome_back"), user);
    }

    private static String text(Object root, String id) {
        // Any root that is not a View is cast to Activity, so other types throw
        // ClassCastException.
        TextView view = root instanceof View ? view((View) root, id) : view((Activity) root, id);
        return view.getText().toString();
    }

    private static RespLoginBean bean(String user, String password, String token) {
        // Only the username comes from JSON. Password and token go through setters and may be
        // null, as the saved-accounts test passes them.
        RespLoginBean bean = JsonUtils.fromJson("{\"username\":\"" + user + "\"}", RespLoginBean.class);
        bean.setPassword(password);
        bean.setToken(token);
        return bean;
    }

    private static String name() {
        // Base 36 keeps names short and lets each call give a fresh name on the shared server. For
        // example, nanoTime 1295 gives "uzz".
        return "u" + Long.toString(System.nanoTime(), 36);
    }

    private static String phone() {
        // "139" plus the last eight digits, zero-padded. For example, nanoTime 123456789012 leaves
        // 56789012, which gives "13956789012".
        return String.format("139%08d", System.nanoTime() % 100000000L);
    }

    private int count(String path) {
        return server.requests(path).size();
    }

    private Map<String, String> last(String path) {
        // The list must be non-empty, or get(-1) throws, so callers first wait for the request
        // they read.
        List<Map<String, String>> list = server.requests(path);
        return list.get(list.size() - 1);
    }

    @Test
    public void loginOpensScreenByLoginStatusAndSavedToken() {
        // login_status decides the first screen when no user is saved: the default gives 1, while
        // 1 and 3 both give phone login (4). The bean is changed in place, so each change carries
        // over to the later login() calls.
        login(1);
        config().getConfig_resource().setLogin_status(1);
        login(4);
        config().getConfig_resource().setLogin_status(3);
        login(4);
        // a saved token opens auto login; the stand-in refuses this one, so normal login (by
        // login_status, still 3) follows
        QSUserInfoUtils.saveUserInfo(bean("someone", null, "no-such-token"));
        ContainerActivity auto = login(9);
        assertEquals("someone", text(auto, "qs_auto_login_account"));
        // Four seconds outlasts the auto-login countdown; autoLoginLogsSavedTokenInAfterCountdown
        // shows nothing is sent after two.
        idleFor(Duration.ofSeconds(4));
        screen(auto, 4);
        assertEquals("no-such-token", last("user/tokenLogin").get("token"));
    }

    @Test
    public void accountLoginSavesUserAndOpensChildAccounts() {
        String user = name();
        // The last argument true makes this login go straight to child accounts (12), not the
        // real-name check.
        server.addAccount(user, "secret1", null, true);
        ContainerActivity child = accountLogin(user, "secret1", 12);
        assertEquals(welcome(user), toast());
        assertEquals(user, QSUserInfoUtils.getUserInfo().getUsername());
        assertEquals("secret1", DBHandler.getInstance().queryDataFirst().getPassword());
        assertEquals(user, text(child, "qs_chlid_current_account"));
    }

    @Test
    public void accountLoginSavesEachAccountOnce() {
        String first = name();
        String second = name();
        server.addAccount(first, "secret1", null, true);
        server.addAccount(second, "secret2", null, true);
        // After this first login a user is saved, so each loop pass opens auto login (9) and
        // switches user to reach account login (1). The second pass logs the first account in
        // again.
        accountLogin(first, "secret1", 12);
        for (String[] account : new String[][]{{second, "secret2"}, {first, "secret1"}}) {
            ContainerActivity auto = login(9);
            click(auto, "qs_auto_login_iv_switchuser");
            ContainerActivity login = screen(auto, 1);
            type(login, "qs_defaultlogin_et_user", account[0]);
            type(login, "qs_defaultlogin_et_pwd", account[1]);
            click(login, "qs_defaultlogin_bt_login");
            screen(login, 12);
        }
        Map<String, String> saved = new HashMap<>();
        for (QsUserInfoBean bean : DBHandler.getInstance().queryDatas()) {
            saved.put(bean.getUsername(), bean.getPassword());
        }
        assertEquals(Map.of(first, "secret1", second, "secret2"), saved);
        // The map would merge duplicate usernames, so the row count is what shows the first
        // account was not stored twice.
        assertEquals(2, DBHandler.getInstance().queryDatas().size());
    }

    @Test
    public void accountLoginChecksRefusalAndRealNameChecks() {
        String user = name();
        server.addAccount(user, "secret1", null, false);
        ContainerActivity login = login(1);
        // Both paths are counted, so the sum shows that neither login nor quick login sent a
        // request while the checks refused them.
        int sent = count("user/userLogin") + count("user/rapidRegister");
        click(login, "qs_defaultlogin_bt_login");
        assertEquals(str("qs_no_account"), toast());
        type(login, "qs_defaultlogin_et_user", user);
        click(login, "qs_defaultlogin_bt_login");
        assertEquals(str("qs_no_password"), toast());
        type(login, "qs_defaultlogin_et_pwd", "wrong1");
        // After this click on the agree box, login and quick login both refuse with
        // qs_agree_toast_2. Clicking it again further down lets login through.
        click(login, "qs_account_login_bt_agree");
        click(login, "qs_defaultlogin_bt_login");
        assertEquals(str("qs_agree_toast_2"), toast());
        click(login, "qs_defaultlogin_bt_fastlogin");
        assertEquals(str("qs_agree_toast_2"), toast());
        settle();
        assertEquals(sent, count("user/userLogin") + count("user/rapidRegister"));
        // the stand-in refuses a wrong password: nothing is stored and the screen stays
        click(login, "qs_account_login_bt_agree");
        click(login, "qs_defaultlogin_bt_login");
        // Waits for the one request, then settles so its answer is handled before asserting that
        // no screen opened and nothing was saved.
        idleUntil(() -> count("user/userLogin") == sent + 1);
        settle();
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(QSUserInfoUtils.getUserInfo());
        // the right one, of an account without real name, is stored and opens the real-name check
        type(login, "qs_defaultlogin_et_pwd", "secret1");
        click(login, "qs_defaultlogin_bt_login");
        // The account was added with false, so the right password leads to the real-name check
        // (8), and the user is stored before that check is done.
        ContainerActivity aas = screen(login, 8);
        assertEquals(user, QSUserInfoUtils.getUserInfo().getUsername());
        click(aas, "qs_aas_bt_confirm");
        // The toasts come in this order: name empty, ID number empty, ID number refused. The
        // 17-character number is refused and the 18-character one is accepted; it is sent as
        // idcard, and the child accounts screen follows.
        assertEquals("请输入姓名！", toast());
        type(aas, "qs_aas_et_name", "张三");
        click(aas, "qs_aas_bt_confirm");
        assertEquals("请输入身份证号码！", toast());
        type(aas, "qs_aas_et_numbers", "11010119900101123");
        click(aas, "qs_aas_bt_confirm");
        assertEquals("身份证号码输入有误！", toast());
        type(aas, "qs_aas_et_numbers", "11010119900101123X");
        click(aas, "qs_aas_bt_confirm");
        assertEquals(user, text(screen(aas, 12), "qs_chlid_current_account"));
        assertEquals("11010119900101123X", last("user/idcardChange").get("idcard"));
    }

    @Test
    public void quickLoginRegistersThenLogsTheSavedAccountIn() {
        // Two seconds of slack on the file timestamp. The file filter then counts only files made
        // during this test, not ones left in the directory by earlier runs.
        long startedAt = System.currentTimeMillis() - 2000;
        // With no saved account, quick login registers a new one through user/userRegister and
        // opens screen 8. The stored password must equal the one that was sent.
        fromAccountLogin("qs_defaultlogin_bt_fastlogin", 8);
        String user = QSUserInfoUtils.getUserInfo().getUsername();
        assertEquals(user, last("user/userRegister").get("username"));
        QsUserInfoBean saved = DBHandler.getInstance().queryDataFirst();
        assertEquals(user, saved.getUsername());
        assertEquals(last("user/userRegister").get("password"), saved.getPassword());
        assertEquals(1, x.app().getExternalFilesDir(null).listFiles(
                file -> file.getName().startsWith("qs_快速游戏账号_") && file.lastModified() >= startedAt).length);
        // next time: auto login, switch user, and quick login logs the saved account in
        ContainerActivity auto = login(9);
        click(auto, "qs_auto_login_iv_switchuser");
        ContainerActivity again = screen(auto, 1);
        // With an account saved, quick login sends user/userLogin with the saved credentials
        // instead of registering again.
        click(again, "qs_defaultlogin_bt_fastlogin");
        screen(again, 8);
        assertEquals(user, last("user/userLogin").get("username"));
        assertEquals(saved.getPassword(), last("user/userLogin").get("password"));
        assertEquals(welcome(user), toast());
    }

    @Test
    public void savedAccountsListShowsEachAndDeletesOne() {
        String older = name();
        String newer = name();
        DBHandler.getInstance().saveUser(bean(older, "pw1", null));
        DBHandler.getInstance().saveUser(bean(newer, "pw2", null));
        ContainerActivity login = login(1);
        // The account saved last fills the username field, and list row 0 is that newer account.
        assertEquals(newer, text(login, "qs_defaultlogin_et_user"));
        click(login, "qs_defaultlogin_iv_arrow");
        ListView list = view(login, "qs_defaultlogin_userlist");
        // Robolectric does not lay out ListView rows by itself, so the rows are made here before
        // getChildAt can return them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals(String.format(str("qs_list_name"), older), text(list.getChildAt(1), "qs_default_login_list_user_name"));
        // Marks the newer account as the current user, so deleting its row is also expected to
        // clear the saved user info.
        QSUserInfoUtils.saveUserInfo(bean(newer, null, null));
        view(list.getChildAt(0), "qs_default_login_list_delete_user").performClick();
        List<QsUserInfoBean> left = DBHandler.getInstance().queryDatas();
        assertEquals(1, left.size());
        assertEquals(older, left.get(0).getUsername());
        assertEquals(older, text(login, "qs_defaultlogin_et_user"));
        assertNull(QSUserInfoUtils.getUserInfo());
    }

    @Test
    public void tenTapsOnVersionOpenDeviceDebugDialog() {
        ContainerActivity login = login(1);
        // Nine taps are one short of the threshold. The settle and null check show that no dialog
        // opened early, and the tenth tap opens it.
        for (int i = 0; i < 9; i++) {
            click(login, "qs_defaultlogin_tv_version");
        }
        settle();
        assertNull(dialog(login, "qsGetDeviceiInfoDebugFragment"));
        click(login, "qs_defaultlogin_tv_version");
        View debug = awaitDialog(login, "qsGetDeviceiInfoDebugFragment").getDialog().findViewById(android.R.id.content);
        String deviceId = ConfigHandler.getInstance().getQsConfigParamsBean().getDeviceId();
        // The content must begin with a deviceId line that matches the config's device id.
        assertTrue(text(debug, "qs_device_debug_content").startsWith("deviceId:" + deviceId + "\n"));
    }

    @Test
    public void registerFillsRandomAccountAndSendsCaptcha() {
        ContainerActivity register = register();
        assertEquals(View.VISIBLE, view(register, "qs_ll_register_pic_verify").getVisibility());
        String user = text(register, "qs_account_register_et_user");
        assertEquals(text(register, "qs_account_register_et_pwd1"), text(register, "qs_account_register_et_pwd2"));
        // a wrong captcha code is refused by the stand-in; its key then reads the right one
        int sent = count("user/userRegister");
        type(register, "qs_et_pic_code", "x");
        click(register, "qs_account_register_bt_register");
        idleUntil(() -> count("user/userRegister") == sent + 1);
        type(register, "qs_et_pic_code", server.captchaCode(last("user/userRegister").get("captcha_key")));
        click(register, "qs_account_register_bt_register");
        screen(register, 8);
        assertEquals(user, QSUserInfoUtils.getUserInfo().getUsername());
        assertEquals(user, DBHandler.getInstance().queryDataFirst().getUsername());
    }

    /**
     * Fills the three fields, submits, and asserts the toast named by the resource `toast`.
     */
    private static void register(Activity register, String user, String pwd1, String pwd2, String toast) {
        type(register, "qs_account_register_et_user", user);
        type(register, "qs_account_register_et_pwd1", pwd1);
        type(register, "qs_account_register_et_pwd2", pwd2);
        click(register, "qs_account_register_bt_register");
        assertEquals(str(toast), toast());
    }

    @Test
    public void registerChecksToastAndSendNothing() {
        ContainerActivity reg = register();
        int sent = count("user/userRegister");
        // In each call only the tested rule is broken. Usernames with "_" fail, all-digit names of
        // 8 and 11 characters fail, a 5-character name or password is too short, and valid input
        // with an empty captcha code asks for the code.
        register(reg, "", "abc123", "abc123", "qs_no_account");
        register(reg, "abcdef", "", "abc123", "qs_no_password");
        register(reg, "abcdef", "abc123", "", "qs_no_password");
        register(reg, "abcdef", "abc123", "abc124", "qs_password_diff");
        register(reg, "abc_def", "abc123", "abc123", "qs_username_have_wrong_element");
        register(reg, "12345678", "abc123", "abc123", "qs_username_cannot_be_number");
        register(reg, "12345678901", "abc123", "abc123", "qs_username_cannot_be_number");
        register(reg, "abc12", "abc123", "abc123", "qs_username_length_too_short");
        register(reg, "abcdef", "abc12", "abc12", "qs_password_length_too_short");
        register(reg, "abcdef", "abc123", "abc123", "qs_enter_pic_code");
        // With the box toggled, the agreement toast shows even though the captcha code is still
        // empty. So the agreement is checked before the captcha code.
        click(reg, "qs_account_register_bt_agree");
        register(reg, "abcdef", "abc123", "abc123", "qs_agree_toast");
        settle();
        assertEquals(sent, count("user/userRegister"));
    }

    @Test
    public void phoneLoginSendsSmsCountsDownAndLogsNewAccountIn() {
        ContainerActivity phoneLogin = fromAccountLogin("qs_defaultlogin_bt_phonelogin", 4);
        String phone = phone();
        type(phoneLogin, "qs_phone_login_by_code_et_phone", phone);
        View getCode = view(phoneLogin, "qs_phone_login_by_code_bt_getCode");
        getCode.performClick();
        // A disabled button marks that the send has gone out. Type "2" is the SMS type phone login
        // uses, and it is passed again to server.smsCode.
        idleUntil(() -> !getCode.isEnabled());
        assertEquals("2", last("user/sendSms").get("type"));
        String second = phoneLogin.getString(ResourceIdUtil.getString("qs_get_code_second"));
        // The countdown text uses qs_get_code_second. It must show 59 after a send, one second
        // after the start.
        idleUntil(() -> text(phoneLogin, "qs_phone_login_by_code_bt_getCode").equals(String.format(second, 59)));
        type(phoneLogin, "qs_phone_login_et_code", server.smsCode(phone, 2));
        int toasts = ShadowToast.shownToastCount();
        click(phoneLogin, "qs_phone_login_by_code_bt_login");
        screen(phoneLogin, 8);
        // A successful phone login shows no toast, and the saved user info carries the token.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNotNull(QSUserInfoUtils.getUserInfo().getToken());
    }

    /** Get-code tapped twice before the first answer on each screen that sends a code: one step a second. */
    @Test
    public void getCodeTappedTwiceCountsDownOneStepASecond() {
        // Each row holds the button on the account login screen, the expected function code, and
        // the phone field id. Both screens use the same get-code button id.
        String[][] screens = {{"qs_defaultlogin_bt_phonelogin", "4", "qs_phone_login_by_code_et_phone"},
                {"qs_defaultlogin_tv_forgetpwd", "14", "qs_forgot_pwd_by_code_et_phone"}};
        for (String[] screen : screens) {
            ContainerActivity codeScreen = fromAccountLogin(screen[0], Integer.parseInt(screen[1]));
            type(codeScreen, screen[2], phone());
            int sent = count("user/sendSms");
            View getCode = view(codeScreen, "qs_phone_login_by_code_bt_getCode");
            getCode.performClick();
            getCode.performClick();
            // Both taps must reach the server, which shows the second tap came before the button
            // was disabled.
            idleUntil(() -> count("user/sendSms") == sent + 2 && !getCode.isEnabled());
            // Every non-digit is stripped and "0" is put in front, so text with no digits reads as
            // 0 instead of throwing. For example, "Resend (59)" becomes "059", which reads as 59.
            IntSupplier seconds = () -> Integer.parseInt("0" + text(codeScreen, "qs_phone_login_by_code_bt_getCode").replaceAll("\\D", ""));
            idleUntil(() -> seconds.getAsInt() > 0);
            int before = seconds.getAsInt();
            long start = System.currentTimeMillis();
            idleUntil(() -> System.currentTimeMillis() - start >= 3500);
            // A single countdown moves about three or four steps in 3.5 seconds of wall time. Two
            // timers on the same button would move about twice as many, so the limit is 4.
            assertTrue("steps in 3.5 s: " + (before - seconds.getAsInt()), before - seconds.getAsInt() <= 4);
        }
    }

    @Test
    public void phoneLoginChecksRefusalAndAccountLoginButton() {
        ContainerActivity phoneLogin = fromAccountLogin("qs_defaultlogin_bt_phonelogin", 4);
        int sent = count("user/sendSms") + count("user/phoneLogin");
        click(phoneLogin, "qs_phone_login_by_code_bt_getCode");
        // Without a phone number both buttons refuse with the same toast. With a number but no
        // code, login refuses with qs_no_code, and none of these sends anything.
        assertEquals(str("qs_enter_phone"), toast());
        click(phoneLogin, "qs_phone_login_by_code_bt_login");
        assertEquals(str("qs_enter_phone"), toast());
        type(phoneLogin, "qs_phone_login_by_code_et_phone", phone());
        click(phoneLogin, "qs_phone_login_by_code_bt_login");
        assertEquals(str("qs_no_code"), toast());
        settle();
        assertEquals(sent, count("user/sendSms") + count("user/phoneLogin"));
        // a wrong code is refused by the stand-in and the screen stays
        type(phoneLogin, "qs_phone_login_et_code", "x");
        click(phoneLogin, "qs_phone_login_by_code_bt_login");
        // The sum rises by exactly one: the phoneLogin attempt with the wrong code. No SMS is
        // sent.
        idleUntil(() -> count("user/sendSms") + count("user/phoneLogin") == sent + 1);
        settle();
        assertNull(shadowOf(phoneLogin).peekNextStartedActivity());
        assertNull(QSUserInfoUtils.getUserInfo());
        click(phoneLogin, "qs_phone_login_bt_account_login");
        screen(phoneLogin, 1);
        // The account login button opens screen 1 and finishes the phone screen, rather than
        // leaving it on the back stack.
        assertTrue(phoneLogin.isFinishing());
    }

    @Test
    public void autoLoginLogsSavedTokenInAfterCountdown() {
        String user = name();
        server.addAccount(user, "secret1", null, true);
        accountLogin(user, "secret1", 12);
        String token = QSUserInfoUtils.getUserInfo().getToken();
        // The account login above saved the token that auto login sends.
        int sent = count("user/tokenLogin");
        ContainerActivity auto = login(9);
        assertEquals(user, text(auto, "qs_auto_login_account"));
        // After two seconds the countdown is still running, and no tokenLogin has been sent. The
        // next two seconds end it, the saved token is sent, and child accounts (12) follows.
        idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(sent, count("user/tokenLogin"));
        idleFor(Duration.ofSeconds(2));
        screen(auto, 12);
        assertEquals(token, last("user/tokenLogin").get("token"));
        assertEquals(welcome(user), toast());
    }

    @Test
    public void forgotPasswordSetsNewPasswordThatLogsIn() {
        String user = name();
        String phone = phone();
        server.addAccount(user, "old123", phone, true);
        ContainerActivity forgot = fromAccountLogin("qs_defaultlogin_tv_forgetpwd", 14);
        type(forgot, "qs_forgot_pwd_by_code_et_phone", phone);
        View getCode = view(forgot, "qs_phone_login_by_code_bt_getCode");
        getCode.performClick();
        idleUntil(() -> !getCode.isEnabled());
        // Forgot password uses SMS type "7", and the same type is passed to server.smsCode.
        assertEquals("7", last("user/sendSms").get("type"));
        type(forgot, "qs_forgot_pwd_et_code", server.smsCode(phone, 7));
        type(forgot, "qs_account_forgot_et_pwd1", "new123");
        type(forgot, "qs_account_forgot_et_pwd2", "new124");
        // Different new passwords are refused on the device. Matching ones finish the screen, and
        // only then does the new password log in.
        click(forgot, "qs_forgot_btn_sure");
        assertEquals(str("qs_password_diff"), toast());
        type(forgot, "qs_account_forgot_et_pwd2", "new123");
        click(forgot, "qs_forgot_btn_sure");
        idleUntil(forgot::isFinishing);
        accountLogin(user, "new123", 12);
    }

    @Test
    public void childAccountChosenReportsLoginAndStartsNoticeHeartbeatFloat() {
        String user = name();
        // addAccount returns the parent's user id. The child login must report a different id.
        String userId = server.addAccount(user, "secret1", null, true);
        ContainerActivity child = accountLogin(user, "secret1", 12);
        String token = QSUserInfoUtils.getUserInfo().getToken();
        ListView list = view(child, "qs_child_lv");
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        for (String nickname : new String[]{"first", "second"}) {
            click(child, "qs_add_child");
            View add = awaitDialog(child, "QSAddChildAccountFragment").getDialog().findViewById(android.R.id.content);
            Jobs.<TextView>view(add, "qs_et_child_account_nickname").setText(nickname);
            view(add, "qs_child_dilaog_bt_sure").performClick();
            // Each add is waited out until its dialog is gone, so the second add opens a fresh
            // dialog.
            idleUntil(() -> dialog(child, "QSAddChildAccountFragment") == null);
        }
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        // The newest child is in row 0.
        assertEquals("second", text(list.getChildAt(0), "qs_chlid_nickname"));
        // the screen opened again lists both from childList
        ListView listed = view(Robolectric.buildActivity(ContainerActivity.class, child.getIntent()).setup().get(), "qs_child_lv");
        idleUntil(() -> listed.getAdapter() != null);
        assertEquals(2, listed.getAdapter().getCount());
        click(child, "qs_chlid_iv_info");
        ContainerActivity info = screen(child, 13);
        // The info screen (13) shows child_explain from the config, and its button finishes it.
        assertEquals(config().getConfig_resource().getChild_explain(), text(info, "qs_tv_child_account_info"));
        click(info, "qs_child_know_bt");
        assertTrue(info.isFinishing());

        // a refused child login reports nothing and the screen stays
        int sent = count("user/childLogin");
        // The next childLogin is answered with error 1006. The game must get no report, and the
        // screen must stay open.
        server.failNext("user/childLogin", 1006);
        view(list.getChildAt(0), "qs_rl_item").performClick();
        idleUntil(() -> count("user/childLogin") == sent + 1);
        settle();
        assertNull(loginCode);
        assertFalse(child.isFinishing());
        view(list.getChildAt(0), "qs_rl_item").performClick();
        idleUntil(child::isFinishing);
        // Code 0 is reported with the parent's token and the chosen row's username, but a child
        // user id.
        assertEquals(0, loginCode.intValue());
        assertEquals(token, loginInfo.getToken());
        assertEquals(text(list.getChildAt(0), "qs_chlid_username"), loginInfo.getUsername());
        assertNotEquals(userId, loginInfo.getUser_id());
        assertTrue(child.isFinishing());
        assertTrue(AppActivity.isStartHeartBeat);
        idleUntil(() -> count("user/childLogin") > 0 && server.requests("heart/createLog").stream()
                .anyMatch(form -> loginInfo.getUser_id().equals(form.get("user_id"))));
        assertEquals(loginInfo.getUser_id(), last("user/childLogin").get("user_child_id"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ZalneRiaFloatDialog && d.isShowing()));
        // The notice dialog opens on the game activity, not on the SDK screen.
        awaitDialog(app, "qsNoticeFragment").dismiss();
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        ContainerActivity login = login(1);
        // Each row pairs a link's view id with the URL the config gives for it. Each link opens
        // screen 3, and the web view must load that URL.
        String[][] links = {{"qs_account_login_tv_agree2", config().getProrocol_resource().getPact_url()},
                {"qs_account_login_tv_yinsi", config().getProrocol_resource().getPrivacy_url()}};
        for (String[] link : links) {
            click(login, link[0]);
            ContainerActivity page = screen(login, 3);
            assertEquals(link[1], shadowOf(Jobs.<WebView>view(page, "qs_argeement_webview")).getLastLoadedUrl());
            click(page, "qs_argeement_close");
            assertTrue(page.isFinishing());
        }
    }
}
