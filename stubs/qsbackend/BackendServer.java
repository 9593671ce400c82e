/*
 * Stands in for the SDK's own backend: the sign-in, billing and logs server behind the six URLs of
 * assets/QsSdkConfigs.json, which can't be had. It is not the real one. It listens on 127.0.0.1 at
 * the port of its data file qsbackend/backend.json (with the app secret and the init configuration),
 * checks every request's md5_sign, keeps accounts, codes and orders in memory and answers from
 * them. It also stands in for the SMS gateway: SMS and captcha codes are printed, and tests read
 * them with smsCode / captchaCode. As a billing stand-in it never takes money: an order stays
 * unpaid unless a test calls markOrderPaid.
 */
package qsbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class BackendServer {

    // The types the views send with user/sendSms: ZalneRiaPhoneLoginView 2, ZalneRiaForgotPwdView 7.
    private static final int SMS_LOGIN = 2;
    private static final int SMS_FORGET_PWD = 7;

    // The @HttpRequest paths of the request classes in com.zalneria.qssdk.http.request.
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "initial/init", "active/createActivation", "user/rapidRegister", "user/userRegister",
            "user/userLogin", "user/tokenLogin", "user/logOut", "user/sendSms", "user/phoneLogin",
            "user/forgetPwd", "user/getCaptcha", "user/idcardChange", "user/childRegister",
            "user/childList", "user/childLogin", "check/channelLoginCheck", "order/createOrder",
            "order/queryOrder", "heart/createLog", "role/conductLog"));

    private static final String LETTERS_DIGITS = "abcdefghijklmnopqrstuvwxyz0123456789";

    private static BackendServer running;

    private final HttpServer server;
    private final String base;
    private final String secret;
    private final String minorNotice;
    private final JsonObject init;
    private final JsonObject pages;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private int nextUserId = 10001;
    private int nextOrder = 1;
    private final Map<String, Account> accountsById = new LinkedHashMap<>();
    private final Map<String, Account> accountsByName = new HashMap<>();
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<String, Account> accountsByChannelUid = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<String> activations = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final Map<String, List<Map<String, String>>> receivedHeaders = new HashMap<>();
    private final Map<String, Integer> failNext = new HashMap<>();

    private static final class Account {
        String id;
        String username;
        String password;
        String phone;
        String nickname;
        LocalDate birth; // from a verified id card; null until then
        Account parent;  // set for child accounts
    }

    private static final class Order {
        String number;
        Map<String, String> form;
        int payStatus;
    }

    private static final class Answer {
        int code;
        String msg;
        Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private BackendServer(JsonObject data) throws IOException {
        int port = data.get("port").getAsInt();
        base = "http://127.0.0.1:" + port;
        secret = data.get("app_secret").getAsString();
        minorNotice = data.get("minor_notice").getAsString();
        init = JsonParser.parseString(data.get("init").toString().replace("{base}", base)).getAsJsonObject();
        pages = data.getAsJsonObject("pages");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in on 127.0.0.1 at the configured port, once; later calls return the running
     * one.
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("qsbackend/backend.json")) {
                if (in == null) {
                    throw new IllegalStateException("qsbackend/backend.json is not on the classpath");
                }
                running = new BackendServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /**
     * Stops it; its state is gone and the next start begins empty.
     */
    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) {
        System.out.println("qsbackend listening on " + start().base);
    }

    // ---- calls for tests ----

    /** The last SMS code made for that phone and type, or null. */
    public synchronized String smsCode(String phone, int type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** The code the captcha of that key expects, or null. */
    public synchronized String captchaCode(String captchaKey) {
        return captchas.get(captchaKey);
    }

    /** Marks the order paid, as a payment would; order/queryOrder then answers pay_status 1. */
    public synchronized void markOrderPaid(String payOrderNumber) {
        Order order = orders.get(payOrderNumber);
        if (order == null) {
            throw new IllegalArgumentException("no order " + payOrderNumber);
        }
        order.payStatus = 1;
    }

    /**
     * The form bodies received at that request path (e.g. "heart/createLog"), oldest first, md5_sign
     * included, whether the sign held or not.
     */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = received.get(path.startsWith("/") ? path.substring(1) : path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The request headers received at that request path, in the order of requests(path): the first
     * value of each, names matched ignoring case.
     */
    public synchronized List<Map<String, String>> headers(String path) {
        List<Map<String, String>> list = receivedHeaders.get(path.startsWith("/") ? path.substring(1) : path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Sets one value of the init configuration, e.g. ("notice_resource", "notice_status", 2); later
     * initial/init answers carry it.
     */
    public synchronized void setInit(String resource, String key, Number value) {
        init.getAsJsonObject(resource).addProperty(key, value);
    }

    /**
     * Adds an account as a registration would, with that phone (or null) and, when verified, an
     * adult's checked id card (its logins then answer age_status 1). Returns its user_id.
     */
    public synchronized String addAccount(String username, String password, String phone, boolean verified) {
        Account account = newAccount(username);
        account.password = password;
        if (phone != null) {
            account.phone = phone;
            accountsByPhone.put(phone, account);
        }
        if (verified) {
            account.birth = LocalDate.of(1990, 1, 1);
        }
        return account.id;
    }

    /** The deviceId headers of the active/createActivation requests received, oldest first. */
    public synchronized List<String> activations() {
        return new ArrayList<>(activations);
    }

    /** The next request at that path (e.g. "initial/init") answers that non-zero code, once. */
    public synchronized void failNext(String path, int code) {
        failNext.put(path, code);
    }

    /** The bytes GET /download/&lt;name&gt; serves. */
    public byte[] downloadBytes(String name) {
        return Placeholders.download(name);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Answer answer = post(path.substring(1), parseForm(body), ex);
                byte[] json = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                send(ex, answer.code == 404 ? 404 : 200, "application/json;charset=UTF-8", json);
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(path, parseForm(ex.getRequestURI().getRawQuery()), ex);
            } else {
                send(ex, 405, "text/plain;charset=UTF-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(String path, Map<String, String> query, HttpExchange ex) throws IOException {
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", Placeholders.png(path.substring("/static/".length()), 96, 96));
        } else if (path.startsWith("/page/") && pages.has(path.substring("/page/".length()))) {
            JsonObject page = pages.getAsJsonObject(path.substring("/page/".length()));
            html(ex, 200, page.get("title").getAsString(), "<p>" + escape(page.get("text").getAsString()) + "</p>");
        } else if (path.equals("/pay/index")) {
            payPage(query.get("pay_order_number"), ex);
        } else if (path.equals("/user/center")) {
            userCenterPage(query.get("token"), ex);
        } else if (path.startsWith("/download/") && path.length() > "/download/".length()) {
            download(path.substring("/download/".length()), ex);
        } else {
            html(ex, 404, "404", "<p>not found</p>");
        }
    }

    private void payPage(String number, HttpExchange ex) throws IOException {
        String body;
        int status;
        synchronized (this) {
            Order order = number == null ? null : orders.get(number);
            if (order == null) {
                status = 404;
                body = "<p>订单不存在：" + escape(String.valueOf(number)) + "</p>";
            } else {
                status = 200;
                body = "<p>订单号：" + escape(order.number) + "</p>"
                        + "<p>商品：" + escape(String.valueOf(order.form.get("props_name"))) + "</p>"
                        + "<p>金额：" + escape(String.valueOf(order.form.get("price"))) + "</p>"
                        + "<p>状态：" + (order.payStatus == 1 ? "已支付" : "未支付") + "</p>";
            }
        }
        html(ex, status, "订单支付", body);
    }

    private void userCenterPage(String token, HttpExchange ex) throws IOException {
        String body;
        int status;
        synchronized (this) {
            Account account = token == null ? null : tokens.get(token);
            if (account == null) {
                status = 401;
                body = "<p>登录已失效，请重新登录</p>";
            } else {
                status = 200;
                body = "<p>用户名：" + escape(account.username) + "</p><p>用户ID：" + escape(account.id) + "</p>"
                        + "<p>实名认证：" + (account.birth != null ? "已认证" : "未认证") + "</p>";
            }
        }
        html(ex, status, "用户中心", body);
    }

    /** Serves the file whole, or from the start of a "Range: bytes=N-" header (download resume). */
    private void download(String name, HttpExchange ex) throws IOException {
        byte[] bytes = Placeholders.download(name);
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1).trim());
            if (from >= bytes.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "text/plain;charset=UTF-8", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        byte[] part = from == 0 ? bytes : Arrays.copyOfRange(bytes, from, bytes.length);
        send(ex, range != null && from > 0 ? 206 : 200, "application/octet-stream", part);
    }

    private void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        send(ex, status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- API ----

    private synchronized Answer post(String path, Map<String, String> form, HttpExchange ex) {
        if (!PATHS.contains(path)) {
            return new Answer(404, "not found", null);
        }
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(Collections.unmodifiableMap(form));
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
        receivedHeaders.computeIfAbsent(path, k -> new ArrayList<>()).add(Collections.unmodifiableMap(headers));
        if (!signed(form)) {
            return new Answer(1001, "sign error", null);
        }
        Integer failure = failNext.remove(path);
        if (failure != null) {
            return new Answer(failure, "failure set by a test", null);
        }
        switch (path) {
            case "initial/init":
                JsonObject config = init.deepCopy();
                JsonObject other = new JsonObject();
                other.addProperty("client_ip", ex.getRemoteAddress().getAddress().getHostAddress());
                config.add("other_resource", other);
                return ok(config);
            case "active/createActivation":
                activations.add(ex.getRequestHeaders().getFirst("deviceId"));
                return ok(null);
            case "user/rapidRegister":
                return ok(map("username", freeUsername(), "password", randomText(LETTERS_DIGITS, 8)));
            case "user/userRegister":
                return userRegister(form);
            case "user/userLogin":
                return userLogin(form);
            case "user/tokenLogin":
                return tokenLogin(form);
            case "user/logOut":
                return logOut(form);
            case "user/sendSms":
                return sendSms(form);
            case "user/phoneLogin":
                return phoneLogin(form);
            case "user/forgetPwd":
                return forgetPwd(form);
            case "user/getCaptcha":
                return getCaptcha();
            case "user/idcardChange":
                return idcardChange(form);
            case "user/childRegister":
                return childRegister(form);
            case "user/childList":
                return childList(form);
            case "user/childLogin":
                return childLogin(form);
            case "check/channelLoginCheck":
                return channelLoginCheck(form);
            case "order/createOrder":
                return createOrder(form);
            case "order/queryOrder":
                return queryOrder(form);
            case "heart/createLog":
                return heartbeat(form);
            default: // role/conductLog: kept in received
                return ok(null);
        }
    }

    /** md5 of the other body values, ordered by key as BaseParamsBuilder orders them, plus the secret. */
    private boolean signed(Map<String, String> form) {
        String sign = form.get("md5_sign");
        if (sign == null) {
            return false;
        }
        List<String> keys = new ArrayList<>(form.keySet());
        keys.remove("md5_sign");
        keys.sort(Collator.getInstance(Locale.CHINESE)::compare);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(form.get(key));
        }
        sb.append(secret);
        return md5(sb.toString()).equals(sign);
    }

    private Answer userRegister(Map<String, String> form) {
        String username = form.get("username");
        String password = form.get("password");
        if (!validUsername(username) || isEmpty(password)) {
            return new Answer(1002, "invalid username or password", null);
        }
        if (accountsByName.containsKey(username)) {
            return new Answer(1003, "username already taken", null);
        }
        String captchaKey = form.get("captcha_key");
        if (captchaKey != null) {
            String expected = captchas.get(captchaKey);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(form.get("code")))) {
                return new Answer(1005, "wrong captcha code", null);
            }
            captchas.remove(captchaKey);
        }
        Account account = newAccount(username);
        account.password = password;
        return ok(loginBean(account, newToken(account)));
    }

    private Answer userLogin(Map<String, String> form) {
        String username = String.valueOf(form.get("username"));
        Account account = accountsByName.get(username);
        if (account == null) {
            account = accountsByPhone.get(username);
        }
        if (account == null || account.password == null || !account.password.equals(form.get("password"))) {
            return new Answer(1004, "wrong username or password", null);
        }
        return ok(loginBean(account, newToken(account)));
    }

    private Answer tokenLogin(Map<String, String> form) {
        String token = form.get("token");
        Account account = token == null ? null : tokens.get(token);
        if (account == null) {
            return new Answer(1006, "token invalid", null);
        }
        return ok(loginBean(account, token));
    }

    private Answer logOut(Map<String, String> form) {
        String token = form.get("token");
        Account account = token == null ? null : tokens.get(token);
        if (account == null || !account.id.equals(form.get("user_id"))) {
            return new Answer(1006, "token invalid", null);
        }
        tokens.remove(token);
        return ok(null);
    }

    private Answer sendSms(Map<String, String> form) {
        String phone = form.get("phone");
        if (isEmpty(phone)) {
            return new Answer(1002, "phone required", null);
        }
        String type = String.valueOf(form.get("type"));
        String code = randomText("0123456789", 6);
        smsCodes.put(phone + "#" + type, code);
        System.out.println("[qsbackend] SMS code for " + phone + " (type " + type + "): " + code);
        return ok(null);
    }

    /** Checks and uses up the SMS code of that phone and type. */
    private boolean useSmsCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        String expected = smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    private Answer phoneLogin(Map<String, String> form) {
        String phone = form.get("phone");
        if (isEmpty(phone) || !useSmsCode(phone, SMS_LOGIN, form.get("code"))) {
            return new Answer(1005, "wrong sms code", null);
        }
        Account account = accountsByPhone.get(phone);
        if (account != null) {
            return ok(loginBean(account, newToken(account)));
        }
        account = newAccount(freeUsername());
        account.phone = phone;
        accountsByPhone.put(phone, account);
        return new Answer(200, "success", loginBean(account, newToken(account)));
    }

    private Answer forgetPwd(Map<String, String> form) {
        String phone = form.get("phone");
        Account account = phone == null ? null : accountsByPhone.get(phone);
        if (account == null) {
            return new Answer(1007, "no account for this phone", null);
        }
        if (isEmpty(form.get("password"))) {
            return new Answer(1002, "password required", null);
        }
        if (!useSmsCode(phone, SMS_FORGET_PWD, form.get("code"))) {
            return new Answer(1005, "wrong sms code", null);
        }
        account.password = form.get("password");
        return ok(null);
    }

    private Answer getCaptcha() {
        String key = randomText(LETTERS_DIGITS, 16);
        String code = randomText("0123456789", 4);
        captchas.put(key, code);
        System.out.println("[qsbackend] captcha code for " + key + ": " + code);
        String image = "data:image/png;base64," + Base64.getEncoder().encodeToString(Placeholders.png(key, 120, 48));
        return ok(map("captcha", image, "captcha_key", key));
    }

    private Answer idcardChange(Map<String, String> form) {
        Account account = accountsById.get(String.valueOf(form.get("user_id")));
        if (account == null) {
            return new Answer(1007, "user not found", null);
        }
        String idcard = form.get("idcard");
        if (idcard == null || idcard.length() != 18) {
            return new Answer(1009, "idcard error", null);
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(idcard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return new Answer(1009, "idcard error", null);
        }
        account.birth = birth;
        return ok(null);
    }

    private Answer childRegister(Map<String, String> form) {
        Account parent = accountsById.get(String.valueOf(form.get("pid")));
        if (parent == null || parent.parent != null) {
            return new Answer(1007, "user not found", null);
        }
        if (isEmpty(form.get("nickname"))) {
            return new Answer(1002, "nickname required", null);
        }
        Account child = newAccount(freeUsername());
        child.parent = parent;
        child.nickname = form.get("nickname");
        return ok(childBean(child));
    }

    private Answer childList(Map<String, String> form) {
        Account parent = accountsById.get(String.valueOf(form.get("pid")));
        if (parent == null || parent.parent != null) {
            return new Answer(1007, "user not found", null);
        }
        List<Map<String, Object>> children = new ArrayList<>();
        for (Account account : accountsById.values()) {
            if (account.parent == parent) {
                children.add(childBean(account));
            }
        }
        return ok(children);
    }

    private Answer childLogin(Map<String, String> form) {
        String token = form.get("token");
        Account user = token == null ? null : tokens.get(token);
        if (user == null) {
            return new Answer(1006, "token invalid", null);
        }
        Account child = accountsById.get(String.valueOf(form.get("user_child_id")));
        if (child == null || child.parent != user) {
            return new Answer(1007, "not a child account of this user", null);
        }
        return ok(childBean(child));
    }

    private Answer channelLoginCheck(Map<String, String> form) {
        String uid = form.get("user_id");
        if (isEmpty(uid)) {
            return new Answer(1002, "channel uid required", null);
        }
        Account account = accountsByChannelUid.get(uid);
        if (account == null) {
            account = newAccount(freeUsername());
            accountsByChannelUid.put(uid, account);
        }
        return ok(map("token", newToken(account), "user_id", account.id));
    }

    private Answer createOrder(Map<String, String> form) {
        if (!accountsById.containsKey(String.valueOf(form.get("user_id")))) {
            return new Answer(1007, "user not found", null);
        }
        try {
            Float.parseFloat(String.valueOf(form.get("price")));
        } catch (NumberFormatException e) {
            return new Answer(1002, "invalid price", null);
        }
        Order order = new Order();
        order.number = "QS" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", nextOrder++);
        order.form = form;
        orders.put(order.number, order);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject channelData = new JsonObject();
        channelData.addProperty("timestamp", timestamp);
        channelData.addProperty("sign", md5(order.number + form.get("price") + timestamp + secret));
        return ok(map("pay_order_number", order.number, "pay_way", 1, "channel_data", channelData.toString()));
    }

    private Answer queryOrder(Map<String, String> form) {
        Order order = orders.get(String.valueOf(form.get("pay_order_number")));
        if (order == null) {
            return new Answer(1008, "order not found", null);
        }
        return ok(map("pay_status", order.payStatus));
    }

    /** 101 with the anti-addiction notice when the verified holder is under 18; else 0. */
    private Answer heartbeat(Map<String, String> form) {
        Account account = accountsById.get(String.valueOf(form.get("user_id")));
        while (account != null && account.birth == null) {
            account = account.parent;
        }
        if (account != null && Period.between(account.birth, LocalDate.now()).getYears() < 18) {
            return new Answer(101, minorNotice, null);
        }
        return ok(null);
    }

    // ---- state helpers ----

    private Account newAccount(String username) {
        Account account = new Account();
        account.id = String.valueOf(nextUserId++);
        account.username = username;
        accountsById.put(account.id, account);
        accountsByName.put(username, account);
        return account;
    }

    private String newToken(Account account) {
        String token = randomText(LETTERS_DIGITS, 32);
        tokens.put(token, account);
        return token;
    }

    private Map<String, Object> loginBean(Account account, String token) {
        return map("token", token, "user_id", account.id, "username", account.username,
                "age_status", account.birth != null ? 1 : 0, "is_phone", account.phone != null ? 1 : 0);
    }

    private static Map<String, Object> childBean(Account child) {
        return map("user_child_id", child.id, "username", child.username, "nickname", child.nickname);
    }

    /** An unused username of the valid form: letters and digits, 6-20 long, not all digits. */
    private String freeUsername() {
        String username;
        do {
            username = "qs" + randomText(LETTERS_DIGITS, 8);
        } while (accountsByName.containsKey(username));
        return username;
    }

    private static boolean validUsername(String username) {
        return username != null && username.matches("[A-Za-z0-9]{6,20}") && !username.matches("[0-9]+");
    }

    private String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Answer ok(Object data) {
        return new Answer(0, "success", data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
