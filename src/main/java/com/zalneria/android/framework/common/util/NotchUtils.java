/*
 * Detects whether the screen has a display cutout and stores its size in static fields that
 * callers read through the four getters. All of it runs off one stored Activity: initNotch or
 * setActivity must run before isNotch, isNotchSync or the size helpers, and setDestory clears it.
 * On API 28 and above the platform DisplayCutout is read, either from a Runnable posted to the
 * decor view or synchronously. Below API 28 a chain of vendor probes is tried in a fixed order,
 * and the first match sets sPhoneType and notchUp. Results stay in static state between calls, so
 * values from an earlier detection remain until they are overwritten.
 */
package com.zalneria.android.framework.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * desc   : 挖孔屏工具类
 */

public class NotchUtils {

    public enum PhoneType {
        NONE, DEFAULT, XIAOMI, HUAWEI, OPPO, VIVO, SAMSUNG, ONEPLUS, NUBIA, SMARTISAN, LENOVO, MEIZU
    }

    private final static int NOTCH_IN_SCREEN_VOIO = 0x00000020; // 是否有刘海
    private final static int ROUNDED_IN_SCREEN_VOIO = 0x00000008; // 是否有圆角

    /**
     * Records which detection branch last matched. It is NONE until initNotch sets DEFAULT on API
     * 28+ or a pre-28 probe matches; the API 28+ detection path never changes it.
     */
    private static PhoneType sPhoneType = PhoneType.NONE;

    /**
     * Cutout insets in pixels, shared by both detection paths. The API 28+ path fills all four,
     * but the vendor path only sets notchUp, so the other three keep whatever an earlier call
     * stored (0 at start).
     */
    private static int notchUp = 0; //上
    private static int notchDown = 0; //下
    private static int notchLeft = 0;    //左
    private static int notchRight = 0; //右

    public static int getNotchUp() {
        return notchUp;
    }

    public static int getNotchDown() {
        return notchDown;
    }

    public static int getNotchLeft() {
        return notchLeft;
    }

    public static int getNotchRight() {
        return notchRight;
    }

    /**
     * Held statically and read by the detection and size helpers. isNotch and isNotchSync
     * dereference it without a null check, so it must be set before they are called.
     */
    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    /**
     * On API 28+ isNotch delivers this later, from a Runnable on the decor view's queue. Below API
     * 28 it is called before isNotch returns.
     */
    public interface NotchCallback {
        void isNotch(boolean isNotch);
    }

    /**
     * Posting to the decor view defers the read to a later pass of its message queue. A direct
     * call from onCreate can see null root window insets because the view is not attached yet.
     */
    private static void getNotchParams(final NotchCallback callback) {
        final View decorView = sActivity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout displayCutout = null;
                    //android P 以上有标准 API 来判断是否有刘海屏
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    if (windowInsets != null) {
                        displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            List<Rect> rects = displayCutout.getBoundingRects();
                            // A cutout object alone is not enough: only a non-empty list of
                            // bounding rects counts as a notch, and only then are the four insets
                            // overwritten.
                            if (rects != null && rects.size() > 0) {
                                notchUp = displayCutout.getSafeInsetTop();      //上
                                notchDown = displayCutout.getSafeInsetBottom();  //下
                                notchLeft = displayCutout.getSafeInsetLeft();    //左
                                notchRight = displayCutout.getSafeInsetRight(); //右
                                callback.isNotch(true);
                                return;
                            }
                        }
                    }
                }
                // One result covers every negative case: pre-28 SDK, null insets, no cutout, or
                // empty rects.
                callback.isNotch(false);
            }
        });
    }

    /**
     * Same check without posting, so the answer depends on timing. Before the decor view is
     * attached, getRootWindowInsets returns null and this reports false even on a notched screen.
     */
    private static boolean getNotchParamsSync() {
        final View decorView = sActivity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            //android P 以上有标准 API 来判断是否有刘海屏
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects != null && rects.size() > 0) {
                        notchUp = displayCutout.getSafeInsetTop();      //上
                        notchDown = displayCutout.getSafeInsetBottom();  //下
                        notchLeft = displayCutout.getSafeInsetLeft();    //左
                        notchRight = displayCutout.getSafeInsetRight(); //右

                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the activity. On API 28+ it also lets the window extend into the cutout along short
     * edges and lays content out behind the status bar, which is why the insets matter to layout
     * code. Below API 28 only the activity is stored.
     */
    public static void initNotch(Activity activity) {
        sActivity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sPhoneType = PhoneType.DEFAULT;
            WindowManager.LayoutParams params = sActivity.getWindow().getAttributes();
            //LayoutInDisplayCutoutMode.SHORT_EDGES 刘海区(cutout)铺满模式，可以延伸到刘海区：铺满全屏
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            // setAttributes pushes the edited params back to the window so the cutout mode takes
            // effect.
            sActivity.getWindow().setAttributes(params);
            sActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void isNotch(NotchCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getNotchParams(callback);
        } else {

            // Probes are tried in this order and the first true one wins, so a device matching two
            // probes gets the earlier branch. Each branch sets only sPhoneType and notchUp.
            Context context = sActivity.getApplicationContext();
            if (hasNotchInScreen_huawei(context)) { //判断是否是华为
                sPhoneType = PhoneType.HUAWEI;
                notchUp = getNotchSize_huawei()[1];
                callback.isNotch(true);
            } else if (hasNotchInScreen_Oppo(context)) { //判断是否是OPPO
                sPhoneType = PhoneType.OPPO;
                // A fixed 80 pixels rather than a measured value.
                notchUp = 80;
                callback.isNotch(true);
            } else if (hasNotchInScreen_Vivo(context)) { //判断是否是vivo
                sPhoneType = PhoneType.VIVO;
                // Scales the status bar height by 27/32 with integer division. For example, a 96
                // px bar gives 96*27 = 2592, and 2592/32 = 81.
                notchUp = getStatusBarHeight() * 27 / 32;
                callback.isNotch(true);
            } else if (hasNotchInScreen_Xiaomi(context)) { //判断是否是小米
                sPhoneType = PhoneType.XIAOMI;
                int xiaomiNotch = getNotchSize_xiaomi()[1];
                // Models missing from the lookup table yield 0, so the status bar height is used
                // instead.
                notchUp = xiaomiNotch == 0 ? getStatusBarHeight() : xiaomiNotch;
                callback.isNotch(true);
            } else if (hasNotchInScreen_Samsung(context)) { //判断是否是三星
                sPhoneType = PhoneType.SAMSUNG;
                notchUp = getStatusBarHeight();
                callback.isNotch(true);
            } else if (hasNotchInScreen_Nubia()) { //判断是否是努比亚
                sPhoneType = PhoneType.NUBIA;
                notchUp = getStatusBarHeight();
                callback.isNotch(true);
            } else if (hasNotchInScreen_OnePlus()) { //判断是否是一加
                sPhoneType = PhoneType.ONEPLUS;
                notchUp = getStatusBarHeight();
                callback.isNotch(true);
            } else if (hasNotchInScreen_Smartisan()) { //判断是否是Smartisan
                sPhoneType = PhoneType.SMARTISAN;
                notchUp = getStatusBarHeight();
                callback.isNotch(true);
            } else if (hasNotchInScreen_Lenovo()) { //判断是否是Lenovo
                sPhoneType = PhoneType.LENOVO;
                notchUp = getNotchSize_lenovo();
                callback.isNotch(true);
            } else if (hasNotchInScreen_Meizu()) { //判断是否是Meizu
                sPhoneType = PhoneType.MEIZU;
                notchUp = getNotchSize_meizu();
                callback.isNotch(true);
            } else {
                callback.isNotch(false);
            }
        }
    }

    /**
     * Mirrors isNotch branch for branch but returns the result. On API 28+ it uses
     * getNotchParamsSync, so the same attachment timing applies.
     */
    public static boolean isNotchSync() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getNotchParamsSync();
        } else {
            Context context = sActivity.getApplicationContext();
            if (hasNotchInScreen_huawei(context)) { //判断是否是华为
                sPhoneType = PhoneType.HUAWEI;
                notchUp = getNotchSize_huawei()[1];
                return true;
            } else if (hasNotchInScreen_Oppo(context)) { //判断是否是OPPO
                sPhoneType = PhoneType.OPPO;
                notchUp = 80;
                return true;
            } else if (hasNotchInScreen_Vivo(context)) { //判断是否是vivo
                sPhoneType = PhoneType.VIVO;
                notchUp = getStatusBarHeight() * 27 / 32;
                return true;
            } else if (hasNotchInScreen_Xiaomi(context)) { //判断是否是小米
                sPhoneType = PhoneType.XIAOMI;
                int xiaomiNotch = getNotchSize_xiaomi()[1];
                notchUp = xiaomiNotch == 0 ? getStatusBarHeight() : xiaomiNotch;
                return true;
            } else if (hasNotchInScreen_Samsung(context)) { //判断是否是三星
                sPhoneType = PhoneType.SAMSUNG;
                notchUp = getStatusBarHeight();
                return true;
            } else if (hasNotchInScreen_Nubia()) { //判断是否是努比亚
                sPhoneType = PhoneType.NUBIA;
                notchUp = getStatusBarHeight();
                return true;
            } else if (hasNotchInScreen_OnePlus()) { //判断是否是一加
                sPhoneType = PhoneType.ONEPLUS;
                notchUp = getStatusBarHeight();
                return true;
            } else if (hasNotchInScreen_Smartisan()) { //判断是否是Smartisan
                sPhoneType = PhoneType.SMARTISAN;
                notchUp = getStatusBarHeight();
                return true;
            } else if (hasNotchInScreen_Lenovo()) { //判断是否是Lenovo
                sPhoneType = PhoneType.LENOVO;
                notchUp = getNotchSize_lenovo();
                return true;
            } else if (hasNotchInScreen_Meizu()) { //判断是否是Meizu
                sPhoneType = PhoneType.MEIZU;
                notchUp = getNotchSize_meizu();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 华为是否有刘海
     *
     * @param context
     * @return boolean
     */
    private static boolean hasNotchInScreen_huawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded by name through reflection. Where the class is absent, the exception is
            // swallowed and false is returned.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            Object result = get.invoke(HwNotchSizeUtil);
            if (result != null) {
                // The reflective result is compared as text after upper-casing, so a Boolean true
                // or the string "true" in any case both count.
                ret = result.toString().toUpperCase().equals("TRUE");
            }
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 华为获取刘海尺寸：width、height
     * int[0]值为刘海宽度 int[1]值为刘海高度
     *
     * @return
     */
    private static int[] getNotchSize_huawei() {
        // The default {0, 0} is returned if reflection fails; callers use index 1 as notchUp.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = sActivity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * VIVO是否有刘海
     *
     * @param context
     * @return boolean
     */
    private static boolean hasNotchInScreen_Vivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Passes the NOTCH_IN_SCREEN_VOIO flag to isFeatureSupport. A null result throws on
            // toString and is caught like a missing class, leaving false.
            ret = get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO).toString().toUpperCase().equals("TRUE");
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * OPPO是否有刘海
     *
     * @param context
     * @return boolean
     */
    private static boolean hasNotchInScreen_Oppo(Context context) {
        // A plain package-manager feature query with no reflection, so a missing vendor class
        // cannot make it throw.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 小米是否有刘海
     *
     * @param context
     * @return boolean
     */
    private static boolean hasNotchInScreen_Xiaomi(Context context) {
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            // Calls the hidden SystemProperties.getInt(key, default) reflectively with default 0.
            // Only a value of exactly 1 counts as a notch.
            Method get = SystemProperties.getDeclaredMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            valueArgs[1] = 0;
            ret = (int) get.invoke(SystemProperties, valueArgs) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Samsung是否有刘海
     *
     * @param context
     * @return boolean
     */
    private static boolean hasNotchInScreen_Samsung(Context context) {
        boolean ret = false;
        try {
            Resources resources = context.getResources();
            // Looks up a framework string resource by name. getIdentifier returns 0 when it is
            // absent, which leaves spec null and the result false; any non-empty spec counts as a
            // notch.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            ret = spec != null && !TextUtils.isEmpty(spec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Nubia是否有刘海
     *
     * @return boolean
     */
    private static boolean hasNotchInScreen_Nubia() {
        boolean ret = false;
        // Matches a substring of Build.MODEL against a fixed model code, so unknown models fall
        // through to the next probe.
        if (Build.MODEL.contains("NX606J")) {
            ret = true;
        }
        return ret;
    }

    /**
     * OnePlus是否有刘海
     *
     * @return boolean
     */
    private static boolean hasNotchInScreen_OnePlus() {
        boolean ret = false;
        String model = Build.MODEL;
        // Substring matching means longer model names that contain one of these codes also match.
        if (model.contains("ONEPLUS A6000") || model.contains("ONEPLUS A6010") || model.contains("GM1900")) {
            ret = true;
        }
        return ret;
    }

    /**
     * Smartisan是否有刘海
     *
     * @return
     */
    private static boolean hasNotchInScreen_Smartisan() {
        boolean ret = false;
        try {
            Class SmartisanDisplay = Class.forName("smartisanos.api.DisplayUtilsSmt");
            Method get = SmartisanDisplay.getMethod("isFeatureSupport", int.class);
            // Unboxes the reflective result. A missing class or method lands in the catch and
            // yields false.
            ret = (boolean) get.invoke(SmartisanDisplay,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Lenovo是否有刘海
     *
     * @return
     */
    private static boolean hasNotchInScreen_Lenovo() {
        int resourceId = 0;
        if (sActivity != null) {
            Resources resources = sActivity.getResources();
            // Returns false when no activity is stored or when the framework bool resource is
            // absent.
            resourceId = resources.getIdentifier("config_screen_has_notch", "bool", "android");
            if (resourceId > 0) {
                return sActivity.getResources().getBoolean(resourceId);
            } else
                return false;
        }
        return false;
    }

    /**
     * Meizu是否有刘海
     *
     * @return
     */
    private static boolean hasNotchInScreen_Meizu() {
        try {
            // get(null) works because the field is read as static. A missing class or field, or a
            // non-boolean value, is caught and gives false.
            return (boolean) Class.forName("flyme.config.FlymeFeature").getDeclaredField("IS_FRINGE_DEVICE").get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Lenovo刘海的高度
     *
     * @return int
     */
    private static int getNotchSize_lenovo() {
        int height = 0;
        int resourceId = 0;
        if (sActivity != null) {
            Resources resources = sActivity.getResources();
            resourceId = resources.getIdentifier("notch_h", "integer", "android");
            if (resourceId > 0) {
                // getInteger returns the resource's raw integer with no density conversion, unlike
                // getNotchSize_meizu, which uses getDimensionPixelSize.
                height = sActivity.getResources().getInteger(resourceId);
            }
        }
        return height;
    }

    private static int getNotchSize_meizu() {
        int height = 0;
        int resourceId = 0;
        if (sActivity != null) {
            Resources resources = sActivity.getResources();
            resourceId = resources.getIdentifier("fringe_height", "dimen", "android");
            if (resourceId > 0) {
                height = sActivity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return height;
    }

    /**
     * After this, isNotch and isNotchSync need initNotch or setActivity again, while
     * getStatusBarHeight and the Lenovo and Meizu size helpers return 0.
     */
    public static void setDestory() {
        if (sActivity != null) {
            sActivity = null;
        }
    }

    /**
     * Reads the framework status_bar_height dimension in pixels. It returns 0 when no activity is
     * stored or the resource is missing, and that 0 flows into notchUp for the branches that use
     * it.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (sActivity != null) {
            int resourceId = sActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = sActivity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public static boolean isPortrait(Activity context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            int heightPixels = dm.heightPixels;
            int widthPixels = dm.widthPixels;
            // The comparison is strict, so a square display reports not portrait. Any exception
            // falls through to a default of true.
            return heightPixels > widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isPortrait(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Uses the configuration flag rather than pixel sizes, so it can disagree with the
        // Activity overload; for example, ORIENTATION_UNDEFINED gives false.
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static int[] getNotchSize_xiaomi() {
        int[] ret = new int[]{0, 0};
        String model = Build.MODEL;
        // Exact, case-insensitive model names mapped to fixed pairs; only index 1 is read by the
        // callers, as notchUp.
        if (model.equalsIgnoreCase("MI 8")) {
            ret[0] = 560;
            ret[1] = 89;
        } else if (model.equalsIgnoreCase("MI 8 Explorer Edition")) {
            ret[0] = 560;
            ret[1] = 89;
        } else if (model.equalsIgnoreCase("MI 8 UD")) {
            ret[0] = 560;
            ret[1] = 89;
        } else if (model.equalsIgnoreCase("MI 8 SE")) {
            ret[0] = 560;
            ret[1] = 85;
        } else if (model.equalsIgnoreCase("MI 8 Lite")) {
            ret[0] = 296;
            ret[1] = 82;
        } else if (model.equalsIgnoreCase("POCO F1")) {
            ret[0] = 588;
            ret[1] = 86;
        } else if (model.equalsIgnoreCase("Redmi 6 Pro")) {
            ret[0] = 352;
            ret[1] = 89;
        } else if (model.equalsIgnoreCase("Redmi Note 7")) {
            ret[0] = 116;
            ret[1] = 79;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager windowManager = (WindowManager) sActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                ret[0] = dm.widthPixels;

                WindowInsets windowInsets = sActivity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        ret[1] = displayCutout.getSafeInsetTop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Below API 28, an unlisted model returns {0, 0}.
        return ret;
    }
}
