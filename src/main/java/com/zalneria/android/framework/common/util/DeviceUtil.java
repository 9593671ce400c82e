/*
 * Collects device, app and environment details through static helpers. These cover identifiers
 * (Android ID, derived ids, a persisted random cookie, MAC addresses), build and locale fields,
 * network type and operator, SIM and notification state, root markers, and screen, audio and
 * user-agent values. Most methods independently read a system service, Settings, Build or a sysfs
 * file, and return a fixed fallback such as "0", "" or "other" instead of throwing. Shared state
 * is limited to the cached mUserAgent and mSDKVersion fields and the "device_cookie" entry in the
 * default SharedPreferences.
 */
package com.zalneria.android.framework.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import org.xutils.x;
import com.zalneria.android.framework.crypt.EncryptUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class DeviceUtil {



    /**
     * 构造UUID作为设备ID
     */
    public static String realizeDeviceId(Context mContext) {
        // Builds "0_<androidId>_0_0_0_<tail>", where tail is a fresh random UUID only when no
        // Android ID exists. For example, Android ID "9f2c" gives "0_9f2c_0_0_0_0", the same on
        // every call, while a missing ID gives "0_0_0_0_0_<uuid>", different on each call.
        String android_id;
        if (TextUtils.isEmpty(getAndroidId(mContext))) {
            android_id = "0";
        } else {
            android_id = getAndroidId(mContext);
        }
        return String.format("0_%1$s_%2$s_%3$s_%4$s_%5$s", android_id, "0", "0", "0", android_id.equals("0") ? UUID.randomUUID().toString() : "0");
    }

    /**
     * Each call returns a new value of the form "0_0_0_0_0_<random uuid>", so a caller needing a
     * stable install id must store it. Unlike the other helpers, this is an instance method.
     */
    public String getInstallId() {
        return String.format("0_%1$s_%2$s_%3$s_%4$s_%5$s", "0", "0", "0", "0", UUID.randomUUID().toString());

    }

    /**
     * 获取AndroidID
     */
    public static String getAndroidId(Context mContext) {
        String androidId = null;
        try {
            androidId = android.provider.Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null from Settings and an exception both collapse to "", so callers test with isEmpty
        // rather than for null.
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }

        return androidId;
    }

    /**
     * 获取设备唯一ID
     */
    private static String getDeviceUUID() {
        try {
            // After the fixed prefix, each Build field adds one digit, its length mod 10; for
            // example, a BOARD of "msm8996" (7 chars) adds '7'. The digit string's hashCode fills
            // the UUID's high 64 bits and SERIAL's hashCode fills the low bits, so the result
            // depends only on build values.
            String dev_id = "3883756" + android.os.Build.BOARD.length() % 10 + android.os.Build.BRAND.length() % 10 + android.os.Build.DEVICE.length() % 10
                    + android.os.Build.HARDWARE.length() % 10 + android.os.Build.ID.length() % 10 + android.os.Build.MODEL.length() % 10
                    + android.os.Build.PRODUCT.length() % 10 + android.os.Build.SERIAL.length() % 10;
            UUID deviceUuid = new UUID(dev_id.hashCode(), android.os.Build.SERIAL.hashCode());
            return deviceUuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if reading the Build fields throws. %S upper-cases the MD5 result of
        // getRandomString after the "YF" prefix.
        return String.format("YF%S", getRandomString(12));
    }

    /**
     * 获取随机字符串
     *
     * @param length 字符串长度
     * @return 生成的字符串的MD5值
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; ++i) {
            // nextInt(str.length() - 10) draws from 0 to 51, so only the 52 letters are ever
            // picked, never the trailing digits. The MD5 of those characters is returned, so the
            // output length is set by EncryptUtils.MD5, not by length.
            int number = random.nextInt(str.length() - 10);
            sb.append(str.charAt(number));
        }
        return EncryptUtils.MD5(sb.toString());
    }

    /**
     * 获取Base64编码的设备品牌
     */
    public static String getDeviceBrand() {
        String ret = null;
        String brand = android.os.Build.BRAND;
        ret = EncryptUtils.toBase64fromString(brand);
        // Returns "0" when Base64 encoding gives null.
        return ret == null ? "0" : ret;
    }

    /**
     * 获取设备名称
     */
    public static String getDeviceName() {
        return android.os.Build.DEVICE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取设备制造商
     */
    public static String getFactory() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取应用版本名
     */
    public static String getVersionName(Context context) {
        // "0" remains when the package lookup throws.
        String versionName = "0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // 0 remains when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 获取设备系统版本
     */
    public static String getAndroidVerion() {
        String androidV = android.os.Build.VERSION.RELEASE;
        // No separator is added: release "11" yields "Android11", and a blank release yields
        // "Android1.0".
        return "Android" + (TextUtils.isEmpty(androidV) ? "1.0" : androidV);
    }

    /**
     * 获取Cookie（相同设备的请求，除了用户态标识的不同，Cookie是相同的）
     */
    public static String getDeviceCookie(Context context) {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        String cookieString = sh.getString("device_cookie", "");
        // Once a cookie is stored under "device_cookie", it is returned unchanged on every later
        // call, lasting until app data is cleared.
        if (!TextUtils.isEmpty(cookieString)) {
            return cookieString;
        }
        Random mRandom = new Random();
        char[] temp = new char[10];
        for (int i = 0; i < temp.length; i++) {
            // Each char is a random letter: a coin flip picks base 65 ('A') or 97 ('a'), and an
            // offset from 0 to 25 is added. For example, base 97 with offset 3 gives 'd'.
            temp[i] = (char) ((mRandom.nextInt(2) % 2 == 0 ? 65 : 97) + mRandom.nextInt(26));
        }

        String cookie = String.valueOf(temp);
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // value, so an immediate second call returns the same cookie.
        sh.edit().putString("device_cookie", cookie).apply();
        return cookie;
    }

    /**
     * 获取系统语言，如 zh
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取系统货币
     */
    public static String getCurrency() {
        // Currency.getInstance throws IllegalArgumentException when the default locale has no
        // supported country, such as a language-only locale, and the exception reaches the caller.
        return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    }

    /**
     * 获取系统国家
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 获取网络状态
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "NETWORK UNAVAILABLE";
        }
        // A SecurityException from getActiveNetworkInfo leaves netInfo null, which is reported as
        // "NETWORK UNAVAILABLE".
        NetworkInfo netInfo = null;
        try {
            netInfo = cm.getActiveNetworkInfo();// 可能抛出异常
        } catch (SecurityException e) {

        }
        if (netInfo != null && netInfo.isConnected()) {
            // Wi-Fi returns the system type name.
            if (ConnectivityManager.TYPE_WIFI == netInfo.getType()) {
                return netInfo.getTypeName();
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes map to generation labels: the GPRS, EDGE and CDMA group gives
                // "2G", the EVDO, HSPA and UMTS group gives "3G", LTE gives "4G" and NR gives
                // "5G".
                switch (netInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:// 其他新的制式网络
                        // Unknown or unlisted subtypes are judged by their subtype name: the three
                        // named standards give "3G", and any other name gives "WAP".
                        String _strSubTypeName = netInfo.getSubtypeName();
                        if ("TD-SCDMA".equalsIgnoreCase(_strSubTypeName) || "WCDMA".equalsIgnoreCase(_strSubTypeName) || "CDMA2000".equalsIgnoreCase(_strSubTypeName)) {
                            return "3G";
                        } else {
                            return "WAP";
                        }
                }

            }
        }
        // Also reached for connected networks that are neither Wi-Fi nor mobile, such as Ethernet.
        return "NETWORK UNAVAILABLE";
    }

    /**
     * 获取运营商名称
     */
    public static synchronized String getNetOperator(Context context) {
        String netOperator = "other";
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager != null) {
            try {
                // Unless READ_PHONE_STATE is granted to this process or its caller, the name is
                // not read and "other" is returned. An exception also leaves "other".
                if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    netOperator = mTelephonyManager.getSimOperatorName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netOperator;
    }

    /**
     * 获取SIM卡状态
     *
     * @return false 未安装
     */
    public static boolean havaSIMCard(Context context) {
        // Only an absent or unknown SIM state, or an exception such as a missing TelephonyManager,
        // gives false. States like PIN_REQUIRED count as a SIM being present.
        boolean haveSim = true;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    haveSim = false;
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    haveSim = false;
                    break;
            }
        } catch (Exception e) {
            haveSim = false;
        }
        return haveSim;
    }

    public static boolean isRootSystem() {
        try {
            // 检查常见目录下是否存在su文件
            String[] driver = new String[]{"/system/bin/", "/system/xbin/",
                    "/system/sbin/", "/sbin/", "/vendor/bin/"};
            // Returns true at the first of the five directories that contains a file named su. Any
            // exception is treated as not rooted.
            for (int i = 0; i < driver.length; i++) {
                if ((new File(driver[i] + "su")).exists()) {
                    return true;

                } else {
                    continue;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private final static String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    private final static String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 通过反射检查通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class<?> appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up on AppOpsManager
            // by reflection, and get ignores its argument because the field is static. The result
            // is true only when the op mode equals MODE_ALLOWED, and any failed lookup or call
            // returns false.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
        }

        return false;
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // An Activity's metrics come from its window's default display, and other contexts use
        // resource metrics. The output is "width*height", for example "1080*2340".
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        return width + "*" + height;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * True if any network reports CONNECTED, not only the active one. This relies on x.app()
     * being set.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Logs the state and type of each entry while scanning. Returns false when the manager
            // is missing or reports no networks.
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    LogUtils.d(i + "===" + "状态===" + infos[i].getState() + "===" + "类型===" + infos[i].getTypeName());
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getMACAddress(Context context) {
        String mac = "";
        // getMacAddressAfterM runs twice, once for the log and once for the return value.
        LogUtils.d(getMacAddressAfterM());
        mac = getMacAddressAfterM();
        return mac;
    }

    public static String getLocalMacAddressFromWifiInfo(Context context) {
        if (context == null) {
            return "";
        }

        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) {
                return "";
            }
            WifiInfo winfo = wifi.getConnectionInfo();
            if (winfo == null) {
                // A null WifiInfo returns null, whereas a missing context or WifiManager returns
                // "", so callers must handle both. A non-empty address is upper-cased with the
                // ENGLISH locale.
                return null;
            }
            macAddress = winfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    public static String getMacfromMarshmallow() {
        String ret;
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            // Returns the file's first line as written, null if the file is empty, and "0" when it
            // cannot be read.
            ret = reader.readLine();
        } catch (IOException e) {
            ret = "0";
            e.printStackTrace();
        }
        return ret;
    }


    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only wlan0 is examined. The result is "" when it has no hardware address, and
                // "0" when the interface is absent or enumeration throws.
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X renders each byte as two uppercase hex digits, showing negative bytes
                    // as unsigned (-1 becomes "FF"). The trailing colon is then removed, so bytes
                    // 0x0A and 0x1B give "0A:1B".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    private static String getMacAddressAfterM() {
        StringBuilder builder = new StringBuilder();
        String s = "";
        String interfaceName;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The interface name comes from the system property wifi.interface, read through
            // reflection on SystemProperties, and defaults to "wlan0".
            interfaceName = get.invoke(null, "wifi.interface", "wlan0").toString();
            // If the interface does not exist, getByName returns null, and the resulting exception
            // ends the method with "".
            byte[] mac = NetworkInterface.getByName(interfaceName).getHardwareAddress();
            for (byte b : mac) {
                builder.append(String.format("%02X:", b));
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            s = builder.toString();
            // Only when the hardware address formats to "" does the method read the interface's
            // sysfs address file through a cat process, joining the trimmed output lines. The
            // process is destroyed even if reading fails.
            if (TextUtils.isEmpty(s)) {
                String line;
                Process process = Runtime.getRuntime().exec("cat /sys/class/net/" + interfaceName + "/address");
                InputStreamReader ir = new InputStreamReader(process.getInputStream());
                try (LineNumberReader input = new LineNumberReader(ir)) {
                    while ((line = input.readLine()) != null) {
                        s += line.trim();
                    }
                } finally {
                    process.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;

    }

    /**
     * Cached user-agent string, written on the UI thread by getUA and returned once it is
     * non-empty.
     */
    public static String mUserAgent;

    public static synchronized String getUA(final Activity activity) {
        // The first call, and any call before the UI thread has run the posted task, returns "".
        // Such calls post a WebView creation to the UI thread, where a WebView must be built, and
        // later calls get the cached value. With a null activity, nothing is scheduled and "" is
        // returned.
        if (TextUtils.isEmpty(mUserAgent)) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUserAgent = new WebView(activity).getSettings().getUserAgentString();
                        LogUtils.d("mUserAgent" + mUserAgent);
                    }
                });
            }
            return "";
        } else {
            return mUserAgent;
        }
    }

    public static String mSDKVersion;

    public static String getSDKVersion() {
        // Build.VERSION.SDK is the API level as a string, for example "30", cached on first use.
        if (TextUtils.isEmpty(mSDKVersion)) {
            mSDKVersion = Build.VERSION.SDK;
        }
        return mSDKVersion;
    }

    /**
     * @return 手机当前的屏幕亮度
     */
    public static String getScreenBright(Context context) {
        // Settings.System.getString returns the stored brightness as text, or null when the
        // setting is absent.
        return Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

    }

    /**
     * SIM卡运营商名称
     */
    public static String getSimOperatorName(Context context) {
        String operatorName = "other";
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String operator = telephonyManager.getSimOperator();
        // Operator codes are examined only when the SIM is READY. Any other state logs a reason
        // for four of them and returns "", so "" means no usable SIM, while "other" means an
        // unmatched code.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            //获取数据成功
            LogUtils.d("getSimOperator()获取的MCC+MNC为：" + operator);
            LogUtils.d("getSimOperatorName()方法获取的运营商名称为: " + telephonyManager.getSimOperatorName());
            if (operator != null) {
                // A fixed table maps the numeric operator code to one of four labels, and codes
                // outside it keep "other".
                if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
                    operatorName = "CUCC";
                } else if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004") || operator.equals("46007")) {
                    operatorName = "CMCC";
                } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                    operatorName = "CTCC";
                } else if (operator.equals("46020")) {
                    operatorName = "CTT";
                } else {
                    operatorName = "other";
                }

            }
        } else {
            switch (telephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    LogUtils.i("没有Sim卡");
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    LogUtils.i("需要网络PIN码解锁");
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    LogUtils.i("Sim卡状态锁定，需要PIN解锁");
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    LogUtils.i("Sim卡状态锁定，需要PUK解锁");
                    break;
            }
            operatorName = "";
        }
        return operatorName;
    }


    /**
     * 获取当前媒体设置的音量
     */
    public static String getAudioVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is the music stream's current index as text. Its range runs from zero to the
        // device's stream maximum, so it is not a percentage.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d("audioVolume: " + volume);
        return String.valueOf(volume);

    }

    /**
     * 获取蓝牙名称
     */
    public static String getDeviceName(Context context) {
        // Overloads getDeviceName(). This one reads the Bluetooth name from secure settings rather
        // than Build.DEVICE, and may return null when the name is unset.
        return Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
    }


}
