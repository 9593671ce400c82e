/*
 * Miscellaneous SDK helpers. isEmpty checks several strings at once. getCloudPromoteId reads a
 * JSON config file from the app's external data directory and returns its "promoteId", or "" when
 * the file is absent, unreadable or lacks the key. sendCloud collects a payment's order id, amount
 * and URL together with the SDK package id, app secret and app id from ConfigHandler. It hands
 * them to the given module's callFun with function type 0.
 */
package com.zalneria.qssdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.manager.config.ConfigHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QSToolsUtils {

    /**
     * Returns true as soon as any argument is null or empty; with no arguments at all it returns
     * false.
     */
    public static boolean isEmpty(String... strings) {
        for(String string : strings) {
            if(TextUtils.isEmpty(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * 功能     ：获取promoteId
     */
    public static String getCloudPromoteId(Context context) {
        String path = "/sdcard/Android/data/" + context.getPackageName() + "/files/base_params_config_sq.json";
        File file = new File(path);
        if(file.exists()) {
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(path));
                String line;
                // Lines are joined without line breaks, which JSON parsing tolerates because
                // breaks between tokens are only whitespace.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                // After a read error, parsing still runs on whatever was read; partial text
                // usually fails as JSON and ends in "".
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                // An absent key or malformed JSON throws JSONException, which is caught so the
                // method falls through to return "".
                return jsonObject.getString("promoteId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static void sendCloud(String payCpOrderId, String money, String payUrl, QSBaseModule module) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", payCpOrderId);
        params.put("money", money);
        params.put("packageIdQsSdk", ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkPackageId());
        params.put("appSecretQsSdk",ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkAppSecret());
        params.put("appIdQsSdk",ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkAppId());
        params.put("payUrl",payUrl);
        // Function type 0 selects the module's operation; the map keys above are what that module
        // receives.
        module.callFun(0, params);
    }
}
