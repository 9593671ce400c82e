/*
 * Plugs into the xUtils request pipeline to shape each request: it turns a logical host name into
 * a base address, adds device and package headers, and signs the body with an MD5 over its values
 * and the app secret. Host names resolve through a static map that setURL fills from the request
 * URL config, so setURL should run before requests whose host is one of the SERVER_ names. Header
 * and secret values come from the ConfigHandler config bean.
 */
package com.zalneria.qssdk.http;

import android.text.TextUtils;

import org.xutils.x;
import org.xutils.common.util.KeyValue;
import com.zalneria.android.framework.common.util.LogUtils;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.manager.config.QsSdkRequestUrl;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

public class BaseParamsBuilder implements ParamsBuilder {

    //服务器地址名称
    public static final String SERVER_LOGIN = "qs_url_login";
    public static final String SERVER_LOG = "qs_url_log";
    public static final String SERVER_API = "qs_url_api";
    public static final String SERVER_PAY = "qs_url_pay";
    public static final String SERVER_SMS = "qs_url_sms";
    public static final String SERVER_USERCENTER = "qs_url_usercenter";

    //服务器地址
    public static HashMap<String, String> SERVER_MAP = new HashMap<String, String>();

    /**
     * Fills the shared SERVER_MAP, keyed by the SERVER_ names; each call overwrites all six
     * entries with the config's current values.
     */
    public static void setURL(QsSdkRequestUrl qsSdkRequestUrl) {
        SERVER_MAP.put(SERVER_LOGIN, qsSdkRequestUrl.getLoginUrl());
        SERVER_MAP.put(SERVER_LOG, qsSdkRequestUrl.getLogUrl());
        SERVER_MAP.put(SERVER_API, qsSdkRequestUrl.getApiUrl());
        SERVER_MAP.put(SERVER_PAY, qsSdkRequestUrl.getPayUrl());
        SERVER_MAP.put(SERVER_SMS, qsSdkRequestUrl.getSmsUrl());
        SERVER_MAP.put(SERVER_USERCENTER, qsSdkRequestUrl.getUserCenterUrl());
    }


    @Override
    public String buildUri(RequestParams params, HttpRequest httpRequest) {
        // Result is the base address, a slash, then the annotation's path; host qs_url_api with
        // path p becomes the configured API address followed by /p.
        return getHost(httpRequest.host()) + "/" + httpRequest.path();
    }

    @Override
    public void buildParams(RequestParams params) throws Throwable {
        // Content-Type uses setHeader so it replaces any earlier value, while the rest are
        // appended; platform is always the string 2.
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("packageId", ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkPackageId());
        params.addHeader("packageName", x.app().getPackageName());
        params.addHeader("promoteId", ConfigHandler.getInstance().getQsConfigParamsBean().getPromoteId());
        params.addHeader("deviceId", ConfigHandler.getInstance().getQsConfigParamsBean().getDeviceId());
        params.addHeader("platform", "2");
        params.addHeader("appInfoVersion", ConfigHandler.getInstance().getQsConfigParamsBean().getAppInfoVersion());
        params.addHeader("deviceInfo", ConfigHandler.getInstance().getQsConfigParamsBean().getDeviceInfo());
        params.addHeader("isBox", ConfigHandler.getInstance().getQsConfigParamsBean().getIsBox());
        params.addHeader("cloudPromoteId", ConfigHandler.getInstance().getQsConfigParamsBean().getCloudPromoteId());
        LogUtils.v(params.getHeaders().toString());
    }

    @Override
    public String buildCacheKey(RequestParams params, String[] cacheKeys) {
        return null;
    }

    @Override
    public void buildSign(RequestParams params, String[] signs) {

        // A null request or an empty body gets no md5_sign at all.
        if (params == null || params.getBodyParams().isEmpty()) {
            return;
        }
        List<KeyValue> keyValueList = params.getBodyParams();
        // Keys are ordered by a Chinese-locale collator, so the sign depends on key order, not
        // insertion order.
        Collections.sort(keyValueList, new Comparator<KeyValue>() {

            Collator myCollator = Collator.getInstance(Locale.CHINESE);

            @Override
            public int compare(KeyValue key1, KeyValue key2) {
                CollationKey c1 = myCollator.getCollationKey(key1.key);
                CollationKey c2 = myCollator.getCollationKey(key2.key);
                return c1.compareTo(c2);
            }
        });

        // Only values are joined, with no keys or separators: body {b=2, a=1} with secret S hashes
        // the string 12S.
        StringBuffer sb = new StringBuffer();
        for (KeyValue keyValue : keyValueList) {
            sb.append(keyValue.value);
        }
        sb.append(ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkAppSecret());
        // Added after hashing, so md5_sign is not part of its own input.
        params.addBodyParameter("md5_sign", MD5.md5(sb.toString()));
    }


    /**
     * A name missing from the map or mapped to an empty string is returned unchanged and used as
     * the base address itself.
     */
    private String getHost(String name) {
        String host = SERVER_MAP.get(name);
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return name;
    }


    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

}
