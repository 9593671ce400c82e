/*
 * A singleton that sits between the game and the SDK's platform, ad and billing parts. The
 * Application calls attachBaseContext and then appOnCreate to build the adapters and pick up the
 * ad and billing modules, so both must run before init or any Activity callback, which use those
 * objects. In SDK mode, init(Activity, QsSdkListener) shows a splash screen and then posts an
 * initial request for server config. In box mode, the other init overload stores the supplied
 * credentials, reports activation and starts the platform directly. Init, login, logout, pay and
 * exit results come back through onModuleListener, which sends them to qsSdkListener when it is
 * set and otherwise to qsBoxInitListener.
 */
package com.zalneria.qssdk.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import org.xutils.x;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.constants.QSContant;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqActivation;
import com.zalneria.qssdk.http.request.ReqInitial;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespConfigAgeResource;
import com.zalneria.qssdk.http.response.bean.RespConfigBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.manager.config.QsBoxSDkConfig;
import com.zalneria.qssdk.openapi.adapter.ActivityLifeCycleAdapter;
import com.zalneria.qssdk.openapi.adapter.ApplicationLifeCycleAdapter;
import com.zalneria.qssdk.openapi.adapter.PlatformAdapter;
import com.zalneria.qssdk.page.splash.SplashView;
import com.zalneria.qssdk.page.stat.QSHearReport;
import com.zalneria.qssdk.page.utils.ZalneRiaUtils;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.ZalneRiaAgeTipsIcon;
import com.zalneria.qssdk.page.view.dialog.QSAgreementFragment;
import com.zalneria.qssdk.page.view.dialog.QSNoticeFragment;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.platform.imp.PlatformTmp;
import com.zalneria.qssdk.utils.QSActivityLifecycleMonitor;
import com.zalneria.qssdk.utils.QsAdEventUtils;
import com.zalneria.qssdk.wrapper.IActivityLifeCycle;
import com.zalneria.qssdk.wrapper.IApplicationLifeCycle;
import com.zalneria.qssdk.wrapper.ICallFunBackListener;
import com.zalneria.qssdk.wrapper.OnModuleListener;
import com.zalneria.qssdk.wrapper.QsBoxInitListener;
import com.zalneria.qssdk.wrapper.QsSdkListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户接入管理
 */
public class QsSdkHandler implements IApplicationLifeCycle,IActivityLifeCycle, PlatformTmp {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static QsSdkHandler mInstance;
    /**
     * Set only by getHttpConfig; setModuleInit passes it to the ad module.
     */
    private Activity activity; //activity
    /**
     * Filled in appOnCreate from ModuleManager and null when no ad module is present; every use
     * checks for null first.
     */
    private QSBaseModule adModule; //广告平台插件
    private QSBaseModule cmModule; //计费平台插件
    private PlatformAdapter platformAdapter; //渠道调度
    /**
     * Created on the first successful SDK-mode login and stopped and set to null on logout, so
     * each login after a logout starts a new one.
     */
    private QSHearReport qsHearReport;
    /**
     * A non-null value marks SDK mode: onModuleListener checks this field first to choose between
     * the two listeners.
     */
    private QsSdkListener qsSdkListener;
    /**
     * Used by onModuleListener only when qsSdkListener is null, that is, after only the box init
     * has run.
     */
    private QsBoxInitListener qsBoxInitListener;
    private ActivityLifeCycleAdapter activityLifeCycleAdapter;
    private ApplicationLifeCycleAdapter applicationLifeCycleAdapter;
    /**
     * Built once from the first config values and reused; hideAgeTips sets it to null so that the
     * next showAgeTips builds it again from the current config.
     */
    private ZalneRiaAgeTipsIcon zalneRiaAgeTipsIcon; //年龄提醒悬浮球
    /**
     * One notice fragment is created lazily and reused for every later showNotice call.
     */
    private QSNoticeFragment qsNoticeFragment; //公告弹框

    /**
     * Returns null until attachBaseContext has created the adapter.
     */
    public PlatformAdapter getPlatformAdapter() {
        return platformAdapter;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private QsSdkHandler() {
    }

    /**
     * Called from onModuleListener at the end of init handling, after the user has agreed when the
     * agreement dialog is shown, so the ad module starts only then.
     */
    private void setModuleInit(){
        if(adModule != null){
            adModule.init(activity);
        }
    }

    /**
     * 显示年龄提醒标签
     */
    public void showAgeTips(){
        // Any exception in the config lookup chain, such as a missing config bean before
        // setInitialData has run, is printed and the tip is not shown.
        try{
            RespConfigAgeResource ageTip = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getAge_resource();
            if(ageTip == null){
                return;
            }

            // The icon is created with the Activity held by ModuleManager, not the activity field
            // of this class.
            if(zalneRiaAgeTipsIcon == null){
                zalneRiaAgeTipsIcon = new ZalneRiaAgeTipsIcon(ModuleManager.getInstance().getActivity(),
                        ageTip.getAge_icon(), ageTip.getAge_content_url(),ageTip.getAge_icon_place_x(),ageTip.getAge_icon_place_y());
            }

            // The isShowing check keeps repeated calls, one after each successful init, from
            // showing the icon twice.
            if (!zalneRiaAgeTipsIcon.isShowing()) {
                zalneRiaAgeTipsIcon.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 隐藏年龄提醒标签
     */
    public void hideAgeTips() {
        // The reference is cleared only when the icon was showing; an icon that was built but not
        // shown is kept for reuse.
        if (zalneRiaAgeTipsIcon != null && zalneRiaAgeTipsIcon.isShowing()) {
            zalneRiaAgeTipsIcon.dismiss();
            zalneRiaAgeTipsIcon = null;
        }
    }

    /**
     * 显示公告
     */
    private void showNotice(){
        try{
            // Any exception here, including a null config or notice resource, is caught and
            // ignored, so no notice is shown and login handling goes on.
            int noticeStatus = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getNotice_resource().getNotice_status();
            // Called on every successful SDK-mode login, so status 1 shows the notice at each
            // login.
            if(noticeStatus == 1){ //必弹
                if (qsNoticeFragment == null) {
                    qsNoticeFragment = new QSNoticeFragment();
                }
                qsNoticeFragment.show(ModuleManager.getInstance().getActivity(),qsNoticeFragment, "qsNoticeFragment");
            }else if(noticeStatus == 2){ //选弹
                // The flag is stored in its own SPUtils file and defaults to false, so the first
                // check on a device takes this branch.
                if(!SPUtils.getInstance(QSContant.QS_IS_OPEN_NOTICE).getBoolean(QSContant.QS_IS_OPEN_NOTICE,false)){ //判断是否是初次打开弹框，为了第一次必弹
                    if (qsNoticeFragment == null) {
                        qsNoticeFragment = new QSNoticeFragment();
                    }
                    qsNoticeFragment.show(ModuleManager.getInstance().getActivity(),qsNoticeFragment,"qsNoticeFragment");
                    // The return value of isCurrentDay is ignored here; it is called only for what
                    // the call itself does.
                    ZalneRiaUtils.isCurrentDay();
                    // Written after the notice is shown, so later logins take the else branch for
                    // good unless app data is cleared.
                    SPUtils.getInstance(QSContant.QS_IS_OPEN_NOTICE).put(QSContant.QS_IS_OPEN_NOTICE,true);
                }else{
                    //不是初次打开
                    if(!ZalneRiaUtils.isCurrentDay()){ //判断是否跨天
                        if (qsNoticeFragment == null) {
                            qsNoticeFragment = new QSNoticeFragment();
                        }
                        // Example: status 2, with the flag already true. The notice is shown only
                        // when isCurrentDay() returns false; otherwise nothing is shown.
                        qsNoticeFragment.show(ModuleManager.getInstance().getActivity(),qsNoticeFragment,"qsNoticeFragment");
                    }
                }
            }

        }catch (Exception e){

        }
    }

    /**
     * 获取QsSdkHandler实例
     * @return
     */
    public static QsSdkHandler getInstance() {
        // The first null check skips locking once the instance exists; the second check inside the
        // lock stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (QsSdkHandler.class) {
                if (mInstance == null) {
                    mInstance = new QsSdkHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化函数，在Application中调用
     * @param application
     */
    @Override
    public void attachBaseContext(Application application) {
        // The xUtils runtime is initialised here, before any SDK code that relies on it.
        x.Ext.init(application);
        x.Ext.setDebug(true);
        // The monitor is registered with the Application, so it receives callbacks for every
        // Activity, not only the one that calls this class's lifecycle methods.
        application.registerActivityLifecycleCallbacks(new QSActivityLifecycleMonitor());
        ModuleManager.getInstance().attachBaseContext(application);
        // Both adapters and the platform adapter are created here; appOnCreate, init and the
        // Activity lifecycle methods dereference them without null checks.
        applicationLifeCycleAdapter = new ApplicationLifeCycleAdapter();
        applicationLifeCycleAdapter.attachBaseContext(application);
        platformAdapter = new PlatformAdapter();
        activityLifeCycleAdapter = new ActivityLifeCycleAdapter();
    }
    @Override
    public void appOnCreate(Context app) {
        applicationLifeCycleAdapter.appOnCreate(app);
        // ModuleManager supplies the ad and billing modules; either may be null, and each is
        // forwarded appOnCreate only when present.
        adModule =  ModuleManager.getInstance().getAdBaseModuleInstance();
        if(adModule != null){
            adModule.appOnCreate(app);
        }
        cmModule =  ModuleManager.getInstance().getCmBaseModuleInstance();
        if(cmModule != null){
            cmModule.appOnCreate(app);
        }
    }
    @Override
    public void onTerminate() {
        applicationLifeCycleAdapter.onTerminate();
    }
    @Override
    public void appOnConfigurationChanged(Configuration newConfig) {
        applicationLifeCycleAdapter.appOnConfigurationChanged(newConfig);
    }
    /**
     * SDK 初始化接口
     * @param activity
     * @param qsSdkListener
     */
    public void init(Activity activity, QsSdkListener qsSdkListener) {
        // Both arguments are checked before any state changes, so a failed call leaves the handler
        // as it was.
        if(qsSdkListener == null) {
            throw new NullPointerException("QsSdkListener is null");
        }
        if (activity == null) {
            throw new NullPointerException("activity is null, please check!");
        }
        // Device data is loaded into ConfigHandler before the splash and the config request start.
        ConfigHandler.getInstance().setBcoreData(activity);
        this.qsSdkListener = qsSdkListener;
        ModuleManager.getInstance().setActivity(activity);
        // Registering this handler's listener is what lets getHttpConfig's failure path and the
        // platform's results reach qsSdkListener.
        ModuleManager.getInstance().setModuleListener(onModuleListener);
        // Initialisation goes on only after the splash finishes: its callback calls the
        // one-argument init, which requests config.
        openSplash(activity);
    }

    /**
     * 盒子SDK初始化
     * @param config
     * @param qsBoxInitListener
     */
    public void init(QsBoxSDkConfig config, QsBoxInitListener qsBoxInitListener) {
        // Box mode: the same checks as the SDK init, but here the listener is stored before the
        // config is validated.
        if(qsBoxInitListener == null){
            throw new NullPointerException("QsBoxInitListener is null");
        }
        if (config == null) {
            throw new NullPointerException("QsBoxSDkConfig is null, please check!");
        }
        this.qsBoxInitListener = qsBoxInitListener;
        ConfigHandler.getInstance().setBcoreData(config.getmActivity());
        // The package id and app secret come from the caller instead of from a server response.
        ConfigHandler.getInstance().getQsConfigParamsBean().setQsSdkPackageId(config.getQsSdkPackageId());
        ConfigHandler.getInstance().getQsConfigParamsBean().setQsSdkAppSecret(config.getQsSdkAppSecret());
        // Sets the box-mode marker on the shared config bean.
        ConfigHandler.getInstance().getQsConfigParamsBean().setIsBox("1");
        ModuleManager.getInstance().setActivity(config.getmActivity());
        ModuleManager.getInstance().setModuleListener(onModuleListener);
        // A login bean is built from the caller's token and main user id and saved as the current
        // user, in place of a login response.
        RespLoginBean respLoginBean = new RespLoginBean();
        respLoginBean.setToken(config.getQsSdkToken());
        respLoginBean.setUser_id(config.getQsSdkMainUserId());
        QSUserInfoUtils.saveUserInfo(respLoginBean); //保存用户信息
        // Uses the package id as the name of the SPUtils file for the first-open flag, so
        // activation is tracked separately from SDK mode, which uses
        // QS_FIRST_OPEN_ACTIVE_FILENAME.
        sendActivation(config.getQsSdkPackageId()); //上报激活
        // Box mode starts the platform adapter directly; there is no splash, no config request and
        // no billing module init here.
        platformAdapter.init(config.getmActivity());
    }

    private void openSplash(final Activity mActivity){
        SplashView splashView = new SplashView(mActivity);
        splashView.setOnSplashListener(new SplashView.OnSplashFinishListener() {
            @Override
            public void finish() {
                LogUtils.i("splashfinsh");
                // Calls the one-argument init, not the SDK init overload, so the splash is not
                // shown again.
                init(mActivity);
            }
        });
        splashView.loadSplashLogo(mActivity);
    }

    /**
     * 初始化，获取initialize接口所有配置参数。
     * @param activity
     */
    @Override
    public void init(final Activity activity) {
        // Only requests config; the platform starts inside the response callback.
        getHttpConfig(activity);
    }

    /**
     * 获取项目配置
     * @param act
     */
    private void getHttpConfig(final Activity act){
        // Stored so that setModuleInit can later pass it to the ad module.
        activity = act;
        ReqInitial reqInitial = new ReqInitial();
        reqInitial.version = "1";
        QsHttpManager.getInstance().sendPost(reqInitial, new HttpBackListener<RespDTO<RespConfigBean>>() {
            @Override
            public void onResult(RespDTO<RespConfigBean> result) {
                // Success order matters: the server config is stored first, so the platform and
                // billing init that follow can read it.
                if(result.code == QsErrorCode.QS_SUC_CODE){ //初始化成功，将数据进行初始化
                    ConfigHandler.getInstance().setInitialData(result.data);
                    platformAdapter.init(act);
                    if(cmModule != null){ //计费集成专属方法
                        // The billing module is started only after a successful config response;
                        // on failure it never gets init.
                        cmModule.init(act);
                    }
                }else{//初始化失败，返回信息
                    // The server message is replaced with "init fail", and the result goes through
                    // the module listener as an init event, so the game's onInitFinish sees the
                    // failure code.
                    result.msg = "init fail";
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_INIT_TYPE,result);
                }
            }

            @Override
            public void onError(RespDTO result) {
                // A network or parse error is reported the same way as a non-success code.
                result.msg = "init fail";
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_INIT_TYPE,result);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 发送激活
     */
    private void sendActivation(final String key){
        // The flag defaults to true, so the first run with a given file name sends both activation
        // events. Example: if the HTTP post fails, onError leaves the flag true, so both the ad
        // event and the post are sent again on the next call.
        if(SPUtils.getInstance(key).getBoolean(QSContant.QS_FIRST_OPEN_ACTIVE_KEY,true)){
            //广告激活
            Map<String,Object> data = new HashMap<>();
            data.put("event_id","ad_active");
            QsAdEventUtils.adEvent(data);
            //http激活
            ReqActivation reqActivation = new ReqActivation();
            QsHttpManager.getInstance().sendPost(reqActivation, new HttpBackListener<RespDTO<String>>() {
                @Override
                public void onResult(RespDTO<String> result) {
                    // The flag is cleared on any server result, whatever its code, so activation
                    // is then never sent again for this file name.
                    SPUtils.getInstance(key).put(QSContant.QS_FIRST_OPEN_ACTIVE_KEY,false);
                }

                @Override
                public void onError(RespDTO reqActivationRespDTO) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     *  登录接口
     */
    @Override
    public void login() {
        platformAdapter.login();
    }

    /**
     * 退出登录
     * @param code
     */
    @Override
    public void logout(int code) {
        platformAdapter.logout(code);
    }

    /**
     * 支付
     * @param payInfo
     */
    @Override
    public void pay(QsSdkOrderInfo payInfo) {
        platformAdapter.pay(payInfo);
    }

    /**
     * 上报用户角色信息
     * @param userGameData
     */
    @Override
    public void doReportRoleInfo(QsReportUserGameData userGameData) {
        // A null role report is dropped without a callback.
        if(userGameData != null){
            platformAdapter.doReportRoleInfo(userGameData);
        }
    }

    /**
     * 提供对外的接口调用
     * @param type
     * @param data
     * @param callFunBackListener
     */
    public void call(
            int type, //方法的大类型：如：平台类 或 广告类
            int funType, //方法的小类型，如初始化、登录 、退出登录等
            Map<String,Object> data, //数据
            ICallFunBackListener callFunBackListener //回调监听
    ) {
        // A null listener keeps the one set by an earlier call, so callbacks may go to the
        // previous caller's listener.
        if(callFunBackListener != null){
            ModuleManager.getInstance().setCallFunBackListener(callFunBackListener);
        }
        // Ad-type calls go to the ad module; any other type goes to the platform module. Either
        // call is dropped when its module is null.
        if(type == QSFunType.FUN_AD_TYPE){
            if(adModule != null){
                adModule.callFun(funType,data);
            }
        }else {
            QSBaseModule qsPlatformImp = ModuleManager.getInstance().getPlatformInstance();
            if(qsPlatformImp != null){
                qsPlatformImp.callFun(funType,data);
            }
        }
    }
    /**
     * 模块回调
     */
    private OnModuleListener onModuleListener = new OnModuleListener() {
        @Override
        public void onModule(Class aClass, int type, final RespDTO data) {
            // Init results arrive here both from getHttpConfig's failure path and from the
            // platform after a successful init.
            if(type == QSFunType.FUN_INIT_TYPE){
                if(qsSdkListener != null){
                    // 第一次在进入游戏前弹框隐私，并以此作为初始化条件
                    if(SPUtils.getInstance(QSContant.QS_FIRST_OPEN_AGREEMENT).getBoolean(QSContant.QS_FIRST_OPEN_AGREEMENT,true)
                            && showAgreementAndAgeTip() == 0){
                        QSAgreementFragment fragment = new QSAgreementFragment();
                        fragment.setAgreeCallBack(new QSAgreementFragment.AgreeCallBack() {
                            @Override
                            public void callBack() {
                                // Cleared as soon as the user agrees, even if init failed, so the
                                // dialog is not shown again.
                                SPUtils.getInstance(QSContant.QS_FIRST_OPEN_AGREEMENT).put(QSContant.QS_FIRST_OPEN_AGREEMENT,false);
                                // Device id and device info are read only after agreement and only
                                // when init succeeded.
                                if(data.code == QsErrorCode.QS_SUC_CODE){
                                    ConfigHandler.getInstance().setDeviceID(ModuleManager.getInstance().getActivity()); //获取设备id
                                    ConfigHandler.getInstance().setDeviceInfo(ModuleManager.getInstance().getActivity());//获取设备信息
                                    sendActivation(QSContant.QS_FIRST_OPEN_ACTIVE_FILENAME);
                                    showAgeTips();
                                }
                                // The game's onInitFinish is delayed until the user agrees, and it
                                // runs for both success and failure.
                                setModuleInit();
                                qsSdkListener.onInitFinish(data.code,data.msg);
                            }
                        });
                        fragment.show(ModuleManager.getInstance().getActivity(),fragment,"qsAgreementFragment");
                    }else {
                        // Without the dialog, the first-open flag is cleared only on success, and
                        // activation is sent before the device id is read, the reverse of the
                        // order after agreement.
                        if(data.code == QsErrorCode.QS_SUC_CODE){
                            sendActivation(QSContant.QS_FIRST_OPEN_ACTIVE_FILENAME);
                            ConfigHandler.getInstance().setDeviceID(ModuleManager.getInstance().getActivity());//获取设备id
                            ConfigHandler.getInstance().setDeviceInfo(ModuleManager.getInstance().getActivity()); //获取设备信息
                            SPUtils.getInstance(QSContant.QS_FIRST_OPEN_AGREEMENT).put(QSContant.QS_FIRST_OPEN_AGREEMENT,false);
                            showAgeTips();
                        }
                        setModuleInit();
                        qsSdkListener.onInitFinish(data.code,data.msg);
                    }
                }else{
                    // Box mode skips the agreement dialog and activation; activation was already
                    // sent by the box init.
                    if(data.code == QsErrorCode.QS_SUC_CODE){
                        showAgeTips();
                    }
                    setModuleInit();
                    qsBoxInitListener.onInitFinish(data.code,data.msg);
                }
            }
           else if(type == QSFunType.FUN_LOGIN_TYPE){ //登录回调
                if(qsSdkListener != null){
                    if(data.code == QsErrorCode.QS_SUC_CODE){
                        // The heartbeat report is created once and reused across logins until a
                        // logout clears it.
                        if(qsHearReport == null){
                            qsHearReport =  new QSHearReport();
                        }
                        showNotice();
                        // On success, data.data must be a QsAccountInfo; its user id starts the
                        // heartbeat and goes into the ad login event.
                        QsAccountInfo qsAccountInfo = (QsAccountInfo) data.data;
                        qsHearReport.start(qsAccountInfo.getUser_id());
                        //广告平台用户登录
                        Map<String,Object> logData = new HashMap<>();
                        logData.put("userId",qsAccountInfo.getUser_id());
                        logData.put("event_id","ad_account_login");
                        QsAdEventUtils.adEvent(logData);
                        // Shows the float through the platform module, with no data map.
                        ModuleManager.getInstance().getPlatformInstance().callFun(QSFunType.FUN_FLOAT_TYPE,null); //展示浮标
                    }
                    // Called for failures too, with data.data cast to QsAccountInfo whatever it
                    // holds.
                    qsSdkListener.onLoginFinish(data.code, (QsAccountInfo) data.data,data.msg);
                }else {
                    // Box-mode login only forwards the result: no heartbeat, notice, ad event or
                    // float.
                    qsBoxInitListener.onLoginFinish(data.code,(QsAccountInfo) data.data,data.msg);
                }
            }else if(type == QSFunType.FUN_LOGOUT_TYPE){
                // Like pay, logout goes to qsSdkListener in SDK mode and to qsBoxInitListener in
                // box mode.
                if(qsHearReport != null){
                    // The heartbeat is stopped before either listener is told, in both modes.
                    qsHearReport.onStop();
                    qsHearReport = null;
                }
                if(qsSdkListener != null){
                    qsSdkListener.onLogoutFinish(data.code, data.msg);
                }else{
                    qsBoxInitListener.onLogoutFinish(data.code, data.msg);
                }
            }else if(type == QSFunType.FUN_PAY_TYPE){
                if(qsSdkListener != null){
                    qsSdkListener.onPayFinish(data.code,data.msg);
                }else{
                    qsBoxInitListener.onPayFinish(data.code,data.msg);
                }
            }
            else if(type == QSFunType.FUN_GAME_EXIT){
                // Like logout, exit goes to whichever listener the mode set.
                if(qsSdkListener != null){
                    qsSdkListener.onGameExit(data.code, data.msg);
                }else{
                    qsBoxInitListener.onGameExit(data.code, data.msg);
                }
            }
        }
    };

    /**
     * 打开用户中心
     */
    @Override
    public void openUserCenter() {
        platformAdapter.openUserCenter();
    }

    /**
     * 退出游戏
     */
    @Override
    public void onExitGame() {
        platformAdapter.onExitGame();
    }

    /**
     * 是否启用强制隐私弹框
     * @return
     */
    @Override
    public int showAgreementAndAgeTip(){
        // Whatever the platform adapter returns decides, in onModuleListener, whether the
        // first-open agreement dialog appears.
        return platformAdapter.showAgreementAndAgeTip();
    }

    /**
     * 以下方法为需要在项目MainActivity中进行调用的生命周期方法和触摸屏幕事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Only the adapter gets onCreate; the ad and billing modules are not told.
        activityLifeCycleAdapter.onCreate(savedInstanceState);
    }
    @Override
    public void onStart(){
        // The adapter is called first, then the ad module, then the billing module; the other
        // forwarding methods that call the modules keep this order.
        activityLifeCycleAdapter.onStart();
        if(adModule != null){
            adModule.onStart();
        }
       if(cmModule != null){
           cmModule.onStart();
       }
    }

    @Override
    public void onResume() {
        activityLifeCycleAdapter.onResume();
        if(adModule != null){
            adModule.onResume();
        }
        if(cmModule != null){
            cmModule.onResume();
        }
    }

    @Override
    public void onPause() {
        activityLifeCycleAdapter.onPause();
        if(adModule != null){
            adModule.onPause();
        }
        if(cmModule != null){
            cmModule.onPause();
        }
    }

    @Override
    public void onStop() {
        activityLifeCycleAdapter.onStop();
        if(adModule != null){
            adModule.onStop();
        }
        if(cmModule != null){
            cmModule.onStop();
        }
    }

    @Override
    public void onRestart() {
        // onRestart, onNewIntent, onActivityResult, permission results, saved state, configuration
        // changes and touches reach only the adapter, not the modules.
        activityLifeCycleAdapter.onRestart();
    }
    @Override
    public void onNewIntent(Intent intent) {
        activityLifeCycleAdapter.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityLifeCycleAdapter.onActivityResult(requestCode,resultCode,data);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityLifeCycleAdapter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        activityLifeCycleAdapter.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        activityLifeCycleAdapter.onConfigurationChanged(newConfig);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        // Returns void, so forwarding the event never marks it consumed; the Activity still
        // dispatches it itself.
        activityLifeCycleAdapter.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        // The adapter and both modules are told of destruction; the age icon, notice and heartbeat
        // are not released here.
        activityLifeCycleAdapter.onDestroy();
        if(adModule != null){
            adModule.onDestroy();
        }
        if(cmModule != null){
            cmModule.onDestroy();
        }
    }

}
