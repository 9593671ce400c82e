/*
 * Assembles device and app identity data for the SDK. getDeviceInfo reads hardware, root, network
 * and OS values through DeviceUtil, asks the ad module for the OAID through QsSdkHandler, and
 * serializes the result to JSON. getAppInfoVer serializes the app version code and name together
 * with a caller-supplied version. getDeviceId builds an underscore-separated id from the Android
 * id and a random UUID. The UUID is kept in the "OnlyId" store under "QS_device_id_new", so it
 * stays the same from one call to the next.
 */
package com.zalneria.qssdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalneria.android.framework.JsonUtils;
import com.zalneria.android.framework.common.util.DeviceUtil;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.openapi.QsSdkHandler;
import com.zalneria.qssdk.utils.bean.AppInfoVersion;
import com.zalneria.qssdk.utils.bean.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * device info工具类
 */
public class QSDeviceUtils {
    /**
     * 获取device信息
     *
     * @return
     */
    public static String getDeviceInfo(Context context) {
        // The ua field is not set here.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDevice_name(DeviceUtil.getDeviceName());
        deviceInfo.setJailbreak(DeviceUtil.isRootSystem() ? 1 : 0);
        deviceInfo.setResolution(DeviceUtil.getResolution(context));
        deviceInfo.setAndroid_id(DeviceUtil.getAndroidId(context));
        deviceInfo.setNet_isp(DeviceUtil.getNetOperator(context));
        deviceInfo.setSys_version(DeviceUtil.getAndroidVerion());
        deviceInfo.setNet_status(DeviceUtil.getNetworkType(context));
        // idfa and idfv are always sent as empty strings.
        deviceInfo.setIdfa("");
        deviceInfo.setIdfv("");
        Map<String, Object> paramsOaid = new HashMap<>();
        // Seeding an empty string keeps get("oaid").toString() from failing when the ad module
        // leaves the entry untouched, so the OAID falls back to "".
        paramsOaid.put("oaid", "");
        // the ad module fills in the "oaid" entry
        QsSdkHandler.getInstance().call(QSFunType.FUN_AD_TYPE, QSFunType.Advert.FUNC_OAID, paramsOaid, null);
        deviceInfo.setOaid(paramsOaid.get("oaid").toString());
        return JsonUtils.toJson(deviceInfo);
    }

    /**
     * 获取app info version信息
     *
     * @return
     */
    public static String getAppInfoVer(Context context, String version) {
        AppInfoVersion info = new AppInfoVersion();
        info.setApp_version_code(String.valueOf(DeviceUtil.getVersionCode(context)));
        info.setApp_version_name(DeviceUtil.getVersionName(context));
        // The same version string goes into both channel_version and qs_version.
        info.setChannel_version(version);
        info.setQs_version(version);
        return JsonUtils.toJson(info);
    }

    /**
     * 格式：0_安卓id_0_0_0_uuid
     *
     * 安卓id：从androidId获取，为空或未获取时为0，
     * uuid：首次生成后保存在本地的随机数
     *
     * @return
     */
    public static synchronized String getDeviceId(Context context, boolean withoutAndroidId) {
        // Stays "0" when the caller asks to leave the Android id out.
        String androidId = "0";
        if (!withoutAndroidId) {
            androidId = DeviceUtil.getAndroidId(context);
            // A null or empty Android id is also written as "0".
            androidId = TextUtils.isEmpty(androidId) ? "0" : androidId;
        }

        SPUtils instance = SPUtils.getInstance("OnlyId");
        String deviceId = instance.getString("QS_device_id_new", "");
        // Only the first call, or a call after the stored value was cleared, generates a UUID and
        // stores it; later calls reuse it, which the synchronized method keeps to a single winner
        // when two calls run at once.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getInstallId();
            instance.put("QS_device_id_new", deviceId);
        }
        // Example: Android id "abc" and stored UUID "u" give "0_abc_0_0_0_u"; with
        // withoutAndroidId true the result is "0_0_0_0_0_u".
        return String.format("0_%1$s_%2$s_%3$s_%4$s_%5$s",
                androidId
                ,"0"
                ,"0"
                ,"0"
                ,deviceId);
    }

    /**
     * Same format as getDeviceId, but it builds a fresh UUID on every call and stores nothing. The
     * Android id is included only when keyOnlyId equals "QS_device_id_new"; any other key gives
     * "0".
     */
    private static String realizeDeviceId(Context context, String keyOnlyId) {
        String deviceId = getInstallId();
        String androidId;
        if (!"QS_device_id_new".equals(keyOnlyId)) {
            androidId = "0";
        } else {
            androidId = DeviceUtil.getAndroidId(context);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "0";
            }
        }

        return String.format("0_%1$s_%2$s_%3$s_%4$s_%5$s",
                androidId
                ,"0"
                ,"0"
                ,"0"
                ,deviceId);
    }

    /**
     * 生成随机ID
     *
     * @return
     */
    private static String getInstallId() {
        // A random version-4 UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }
}
