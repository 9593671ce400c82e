// Stand-in for the channel SDK's (com.bstsdk.usrcck) sign-in and billing manager, which cannot be
// had here. It shows no UI and asks no server: it answers through the GCallback given to init,
// posted to the main looper. Sign-in and payment succeed only as a test set them with
// setSignedInUid and setRechargePaid; otherwise login and recharge fail. Tests read back what
// SdkUploadGameRoleInfo, SdkShowRecharge and onBackPressed were given with calls.
package com.bstsdk.usrcck;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BstSDKManager {

    private static final BstSDKManager INSTANCE = new BstSDKManager();

    private static String signedInUid;
    private static boolean rechargePaid;
    private static final Map<String, List<Object[]>> calls = new HashMap<>();

    private GCallback callback;

    public static BstSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the uid SdkShowLogin signs in; null means nobody signs in.
     */
    public static void setSignedInUid(String uid) {
        signedInUid = uid;
    }

    /**
     * Test hook: whether SdkShowRecharge reports the payment as made.
     */
    public static void setRechargePaid(boolean paid) {
        rechargePaid = paid;
    }

    /**
     * Test read-back: the arguments each call of that method (e.g. "SdkShowRecharge") was given,
     * oldest first.
     */
    public static synchronized List<Object[]> calls(String method) {
        List<Object[]> list = calls.get(method);
        return list == null ? new ArrayList<Object[]>() : new ArrayList<>(list);
    }

    private static synchronized void record(String method, Object... args) {
        if (!calls.containsKey(method)) {
            calls.put(method, new ArrayList<Object[]>());
        }
        calls.get(method).add(args);
    }

    public void onCreate(Activity activity) {
    }

    public void init(Activity activity, GCallback callback) {
        this.callback = callback;
        post(new Runnable() {
            @Override
            public void run() {
                BstSDKManager.this.callback.sdk_init_success();
            }
        });
    }

    public void SdkShowLogin() {
        final String uid = signedInUid;
        post(new Runnable() {
            @Override
            public void run() {
                if (uid != null) {
                    callback.sdk_login_success(uid);
                } else {
                    callback.sdk_login_fail(-1, "login fail");
                }
            }
        });
    }

    public void SdkChangeAccount() {
    }

    public void SdkLogout() {
        post(new Runnable() {
            @Override
            public void run() {
                callback.sdk_logout();
            }
        });
    }

    public void SdkShowRecharge(GameRoleData gameRoleData, OrderInfo orderInfo, String timestamp, String sign) {
        record("SdkShowRecharge", gameRoleData, orderInfo, timestamp, sign);
        final boolean paid = rechargePaid;
        final String money = String.valueOf(orderInfo.getAmount());
        post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.sdk_recharge_success(money);
                } else {
                    callback.sdk_recharge_fail(-1, "recharge fail");
                }
            }
        });
    }

    public void SdkUploadGameRoleInfo(GameRoleData gameRoleData) {
        record("SdkUploadGameRoleInfo", gameRoleData);
    }

    public void onBackPressed() {
        record("onBackPressed");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
