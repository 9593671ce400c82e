/*
 * Singleton that loads the local JSON config from assets into a QsConfigParamsBean and then keeps
 * adding runtime values to it. Those values are channel ids, device id and info, the app-info
 * version and the server's init response. initConfigFile must run first, because every setter
 * below writes into the bean it creates. setBcoreData also depends on ModuleManager already
 * holding a platform module. The handler also stores the display-cutout insets as four ints.
 */
package com.zalneria.qssdk.manager.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalneria.android.framework.JsonUtils;
import com.zalneria.android.framework.common.util.AssetsUtils;
import com.zalneria.android.framework.common.util.ChannelUtils;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.constants.QSContant;
import com.zalneria.qssdk.exception.CofigFileNotFoundException;
import com.zalneria.qssdk.exception.ConfigParamsNullPointException;
import com.zalneria.qssdk.http.BaseParamsBuilder;
import com.zalneria.qssdk.http.response.bean.RespConfigBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.utils.QSDeviceUtils;
import com.zalneria.qssdk.utils.QSToolsUtils;

/**
 * 读取配置文件信息, 单例
 */
public class ConfigHandler {

    /**
     * These are display-cutout insets set through setDisplayCutOut. They stay 0 until it is
     * called.
     */
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public int getmLeft() {
        return mLeft;
    }

    public int getmRight() {
        return mRight;
    }

    public int getmTop() {
        return mTop;
    }

    public int getmBottom() {
        return mBottom;
    }

    private static volatile ConfigHandler mInstance;
    /**
     * This is null until initConfigFile succeeds. Calling setBcoreData, setDeviceID, setDeviceInfo
     * or setInitialData before that throws a NullPointerException.
     */
    QsConfigParamsBean qsConfigParamsBean;

    private ConfigHandler() {
    }

    public static ConfigHandler getInstance() {
        if (mInstance == null) {
            synchronized (ConfigHandler.class) {
                if (mInstance == null) {
                    mInstance = new ConfigHandler();
                }
            }
        }
        return mInstance;
    }

    /***
     * 读取配置文件信息
     *
     * @param mContext application
     */
    public QsConfigParamsBean initConfigFile(Context mContext) {
        // An empty or missing asset gives an empty string or null. Both are caught by
        // TextUtils.isEmpty, which turns them into a CofigFileNotFoundException.
        String json = AssetsUtils.getAssetsFileData(ConfigConst.CONFIG_BASE, mContext);
        if (TextUtils.isEmpty(json)) {
            throw new CofigFileNotFoundException("please add " + ConfigConst.CONFIG_BASE + " file");
        }
        // JSON that parses to null, for example the literal null, is rejected with a dedicated
        // exception so that later code never sees a null bean.
        qsConfigParamsBean = JsonUtils.fromJson(json, QsConfigParamsBean.class);
        if (qsConfigParamsBean == null) {
            throw new ConfigParamsNullPointException("read " + ConfigConst.CONFIG_BASE + " fail");
        }
        //从渠道包中获取渠道信息
        String promoteId = ChannelUtils.getAdChannelId(mContext);
        qsConfigParamsBean.setPromoteId(promoteId);
        String cloudPromoteId = QSToolsUtils.getCloudPromoteId(mContext);
        qsConfigParamsBean.setCloudPromoteId(cloudPromoteId);
        // The request base URL is set globally here, so network calls made before initConfigFile
        // use whatever URL BaseParamsBuilder held before.
        BaseParamsBuilder.setURL(qsConfigParamsBean.getQsSdkRequestUrl());
        LogUtils.d(qsConfigParamsBean.toString());
        return qsConfigParamsBean;
    }

    /**
     * 设置b-core获取的设备信息
     */
    public void setBcoreData(Activity activity) {
        // The flag comes from SPUtils storage named QS_FIRST_OPEN_AGREEMENT and defaults to true.
        // On a fresh install both device calls below therefore use the first-run path.
        boolean isFirstRun = SPUtils.getInstance(QSContant.QS_FIRST_OPEN_AGREEMENT).getBoolean(QSContant.QS_FIRST_OPEN_AGREEMENT, true);
        // On first run, device info is left blank instead of collected, and getDeviceId is told
        // isFirstRun=true.
        if (isFirstRun) {
            //首次打开
            qsConfigParamsBean.setDeviceInfo("");
        } else {
            qsConfigParamsBean.setDeviceInfo(QSDeviceUtils.getDeviceInfo(activity));
        }
        qsConfigParamsBean.setDeviceId(QSDeviceUtils.getDeviceId(activity, isFirstRun));
        // getPlatformInstance() returns null until ModuleManager.attachBaseContext has run, so
        // calling this earlier throws a NullPointerException.
        String platformVersion = ModuleManager.getInstance().getPlatformInstance().getVersion();
        String appInfoVersion = QSDeviceUtils.getAppInfoVer(activity, platformVersion);
        qsConfigParamsBean.setAppInfoVersion(appInfoVersion);
        LogUtils.d("v1.0.3.33");
    }

    /**
     * 设置设备id
     */
    public void setDeviceID(Activity activity) {
        // This always passes false, so it takes the non-first-run path. It can refresh the id
        // after setBcoreData ran with isFirstRun true.
        qsConfigParamsBean.setDeviceId(QSDeviceUtils.getDeviceId(activity, false));
    }

    /**
     * 设置设备信息
     */
    public void setDeviceInfo(Activity activity) {
        qsConfigParamsBean.setDeviceInfo(QSDeviceUtils.getDeviceInfo(activity));
    }

    /**
     * 获取json配置信息
     */
    public QsConfigParamsBean getQsConfigParamsBean() {
        return qsConfigParamsBean;
    }

    /**
     * 缓存初始化返回的配置数据
     */
    public void setInitialData(RespConfigBean respConfig) {
        // The server's init response is stored on the shared bean, so later
        // getQsConfigParamsBean() callers can read it.
        qsConfigParamsBean.setRespConfigBean(respConfig);
    }

    public void setDisplayCutOut(int mLeft, int mTop, int mRight, int mBottom) {
        this.mLeft = mLeft;
        this.mTop = mTop;
        this.mRight = mRight;
        this.mBottom = mBottom;
    }
}
