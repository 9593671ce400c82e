/*
 * Connects the game to a channel SDK and turns its events into results for the module listener.
 * init starts the channel SDK and registers one callback. A channel login stores the uid and
 * checks it with the server. A payment first creates an order on the server, then opens the
 * channel's recharge screen with the signed data the server returned. Role reports are mapped into
 * the channel's role format. Every result goes to ModuleManager's listener, tagged with
 * QsPlatformImp.class and a QSFunType. pay depends on state left by earlier calls: the uid from
 * the login callback and roleLevel from the last role report.
 */
package com.zalneria.qssdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.BstLog;
import com.bstsdk.usrcck.units.GCallback;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqChannelLoginCheck;
import com.zalneria.qssdk.http.request.ReqCreateOrder;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespChannelLoginCheck;
import com.zalneria.qssdk.http.response.bean.RespCreateOrderBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QsChannelPlatformImp extends QSBaseModule {

    /**
     * Holds the activity that was passed to init.
     */
    private Activity mActicity;
    /**
     * Channel user id from the most recent sdk_login_success, or null before then. pay writes it
     * into channel_extra.
     */
    private String uid;
    /**
     * Role level from the most recent doReportRoleInfo. pay copies it into the recharge role data,
     * so it is null if no role was reported first.
     */
    private String roleLevel;


    @Override
    public String getVersion() {
        LogUtils.i(getModuleName() + "1.0.0.0");
        return "1.0.0.0";
    }

    @Override
    public void appOnCreate(Context context) {
        super.appOnCreate(context);

    }

    @Override
    public void attachBaseContext(Application base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Activity activity) {
        // The channel SDK's onCreate receives the activity before init registers the callback.
        BstSDKManager.getInstance().onCreate(activity);
        mActicity = activity;
        /**
         * 初始化接入的SDK
         */
        BstSDKManager.getInstance().init(activity, new GCallback() {
            @Override
            public void sdk_init_success() {
                // Channel SDK logging is turned on only after init succeeds.
                BstLog.enable();
                RespDTO<Object> result = new RespDTO<>();
                result.code = QsErrorCode.QS_SUC_CODE;
                result.msg = "init success";
                // Init results are reported under QsPlatformImp.class, like every result here.
                // FUN_INIT_TYPE tells them apart from login, logout and pay results.
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_INIT_TYPE,result);
            }

            @Override
            public void sdk_init_fail() {
                RespDTO<Object> result = new RespDTO<>();
                // The failure callback gives no code, so a fixed -1 and a fixed message are
                // reported.
                result.code = -1;
                result.msg = "init fail";
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_INIT_TYPE,result);
            }

            @Override
            public void sdk_login_success(String uid) {
                // The uid is stored before server verification, so pay can use it even if
                // verification later fails.
                QsChannelPlatformImp.this.uid = uid;
                loginToServer(uid);
            }

            @Override
            public void sdk_login_fail(int code, String reason) {
                LogUtils.e("code:"+code+"reason:"+reason);
                RespDTO<QsAccountInfo> result = new RespDTO<>();
                result.code = -1;
                result.msg = reason;
                // An empty QsAccountInfo is attached so that every login result sent from this
                // class carries non-null data, failures included.
                result.data = new QsAccountInfo();
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGIN_TYPE,result);
            }

            @Override
            public void sdk_logout() {
                LogUtils.v("sdk_logout");
                RespDTO<Object> result = new RespDTO<>();
                result.code = QsErrorCode.QS_SUC_CODE;
                result.msg = "success";
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGOUT_TYPE,result);
            }

            @Override
            public void sdk_recharge_success(String money) {
                // The money argument is not forwarded, so the success result carries no data.
                RespDTO<Object> result = new RespDTO<>();
                result.code = QsErrorCode.QS_SUC_CODE;
                result.msg = "success";
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_PAY_TYPE,result);
            }

            @Override
            public void sdk_recharge_fail(int code, String reason) {
                LogUtils.e("code:"+code+reason);
                RespDTO<Object> result = new RespDTO<>();
                result.code = -1;
                result.msg = reason;
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_PAY_TYPE,result);
            }

            @Override
            public void relogin() {
                LogUtils.v("relogin");
                // A relogin request from the channel SDK starts the SDK's own account-switch flow.
                BstSDKManager.getInstance().SdkChangeAccount();
            }

            // This and the callbacks below have empty bodies and produce no result.
            @Override
            public void show_float_view(String uid) {

            }

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void show_sdk_webview_width(int width) {

            }

            @Override
            public void close_sdk_rechargewindow() {

            }

            @Override
            public void hide_sdk_loginwindow() {

            }

            @Override
            public void exit_app() {

            }

            @Override
            public void js_create_order_success_callback(String order_id) {

            }
        });

    }



    @Override
    public void login() {
        super.login();
        // The channel SDK shows its login UI, and the outcome arrives later through
        // sdk_login_success or sdk_login_fail.
        BstSDKManager.getInstance().SdkShowLogin();
    }

    private void loginToServer(String uid) {

        // An empty or null uid is reported as a login failure with code -1, and no network request
        // is sent.
        if (TextUtils.isEmpty(uid)) {
            RespDTO<QsAccountInfo> respDTO = new RespDTO<>();
            respDTO.code = -1;
            respDTO.msg = "三方登录返回数据为空";
            respDTO.data = new QsAccountInfo();

            ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGIN_TYPE,respDTO);
            return;
        }

        //到服务器校验登录
        ReqChannelLoginCheck reqChannelLoginCheck = new ReqChannelLoginCheck();
        reqChannelLoginCheck.user_id = uid;
        // Only the server's answer decides the reported login result. A channel login on its own
        // is never reported as success.
        QsHttpManager.getInstance().sendPost(reqChannelLoginCheck, new HttpBackListener<RespDTO<RespChannelLoginCheck>>() {

            @Override
            public void onResult(RespDTO<RespChannelLoginCheck> loginBeanRespDTO) {

                RespDTO<QsAccountInfo> respDTO;
                // Only code 0 yields a token and user id. Any other code passes the server's code
                // and msg on with an empty QsAccountInfo.
                if (loginBeanRespDTO.code == QsErrorCode.QS_SUC_CODE) {
                    respDTO = new RespDTO<>();
                    respDTO.code = QsErrorCode.QS_SUC_CODE;
                    RespChannelLoginCheck loginCheck = loginBeanRespDTO.getData();
                    QsAccountInfo qsAccountInfo = new QsAccountInfo();
                    qsAccountInfo.setToken(loginCheck.getToken());
                    qsAccountInfo.setUser_id(loginCheck.getUser_id());
                    qsAccountInfo.setUsername("");
                    respDTO.data = qsAccountInfo;
                    respDTO.msg = "success";
                } else {
                    respDTO = new RespDTO<>();
                    respDTO.code = loginBeanRespDTO.code;
                    respDTO.msg = loginBeanRespDTO.msg;
                    respDTO.data = new QsAccountInfo();
                }

                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGIN_TYPE,respDTO);

            }

            @Override
            public void onError(RespDTO respDTO) {
                // The error DTO is passed on as it is, except that its data is replaced by an
                // empty QsAccountInfo.
                respDTO.data = new QsAccountInfo();
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_LOGIN_TYPE,respDTO);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void logout(int type) {
        // The logout result comes back through the sdk_logout callback. The type argument is not
        // used.
        BstSDKManager.getInstance().SdkLogout();
    }

    @Override
    public void pay(final QsSdkOrderInfo payInfo) {

        // The request copies the game's order fields unchanged, then adds channel_extra and
        // is_box.
        final ReqCreateOrder createOrder = new ReqCreateOrder();

        createOrder.user_id = payInfo.getUser_id();
        createOrder.product_id = payInfo.getProduct_id();
        createOrder.server_id = payInfo.getServer_id();
        createOrder.server_name = payInfo.getServer_name();
        createOrder.role_id = payInfo.getRole_id();
        createOrder.role_name = payInfo.getRole_name();
        createOrder.props_name = payInfo.getProps_name();
        createOrder.body = payInfo.getBody();
        createOrder.cp_order_number = payInfo.getCp_order_number();
        createOrder.price = payInfo.getPrice();
        createOrder.extra = payInfo.getExtra();

        JSONObject extraJson = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so before any channel login
            // channel_extra becomes "{}".
            extraJson.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createOrder.channel_extra = extraJson.toString();

        final String product_id = payInfo.getProduct_id();
        final String props_name = payInfo.getProps_name();
        // The int cast drops any fraction: a price of 6.5 becomes an amount of 6.
        final int price = (int) payInfo.getPrice();

        createOrder.is_box = 1;

        QsHttpManager.getInstance().sendPost(createOrder, new HttpBackListener<RespDTO<RespCreateOrderBean>>() {
            @Override
            public void onResult(RespDTO<RespCreateOrderBean> response) {
                if (response.code == QsErrorCode.QS_SUC_CODE) {

                    // The server's pay order number, not the game's cp_order_number, becomes the
                    // CP order ID passed to the channel.
                    String qs_order_number = response.getData().getPay_order_number();
                    final String channelData = response.getData().getChannel_data();
                    try {
                        // channel_data must be a JSON object with string keys timestamp and sign.
                        // Otherwise the JSONException is only logged, and no pay result reaches
                        // the listener.
                        JSONObject innerObject = new JSONObject(channelData);
                        String timestamp = innerObject.getString("timestamp");
                        String sign = innerObject.getString("sign");

                        GameRoleData gameRoleData = new GameRoleData();
                        gameRoleData.setServerId(payInfo.getServer_id());
                        gameRoleData.setServerName(payInfo.getServer_name());
                        gameRoleData.setRoleId(payInfo.getRole_id());
                        gameRoleData.setRoleName(payInfo.getRole_name());
                        gameRoleData.setRoleLevel(roleLevel);
                        // Fields the game does not supply are filled with "0" or empty strings,
                        // the same defaults doReportRoleInfo uses.
                        gameRoleData.setRoleBalance("0");
                        gameRoleData.setPartyRoleId("0");
                        gameRoleData.setRolePower("0");
                        gameRoleData.setVipLevel("0");
                        gameRoleData.setRoleGender("");
                        gameRoleData.setPartyName("");
                        gameRoleData.setProfessionId("");
                        gameRoleData.setProfession("");
                        gameRoleData.setFriendList("");
                        //事件名,1=登陆，2=创建角色，3=升级
                        gameRoleData.setEventName("4");

                        OrderInfo orderInfo = new OrderInfo();
                        //CP订单号
                        orderInfo.setCpOrderID(qs_order_number);
                        //订单金额
                        orderInfo.setAmount(price);
                        //购买数量
                        orderInfo.setCount(1);
                        //游戏商品ID
                        orderInfo.setGoodsID(product_id);

                        //游戏商品名称
                        orderInfo.setGoodsName(props_name);
                        //游戏商品描述
                        orderInfo.setGoodsDesc(payInfo.getBody());

                        // The final payment outcome arrives later through sdk_recharge_success or
                        // sdk_recharge_fail.
                        BstSDKManager.getInstance().SdkShowRecharge(gameRoleData, orderInfo, timestamp, sign);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A server response with a non-success code is forwarded unchanged as the pay
                    // result.
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_PAY_TYPE,response);
                }

            }

            @Override
            public void onError(RespDTO respDTO) {
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,QSFunType.FUN_PAY_TYPE,respDTO);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void openUserCenter() {
    }

    /**
     * 上报用户信息
     */
    @Override
    public void doReportRoleInfo(QsReportUserGameData gameUserData) {
        super.doReportRoleInfo(gameUserData);
         // Stored before the upload so that later pay calls can include the role level.
         roleLevel = gameUserData.getRole_level();

        GameRoleData gameRoleData = new GameRoleData();
        gameRoleData.setServerId(gameUserData.getServer_id());
        gameRoleData.setServerName(gameUserData.getServer_name());
        gameRoleData.setRoleId(gameUserData.getRole_id());
        gameRoleData.setRoleName(gameUserData.getRole_name());
        gameRoleData.setRoleLevel(gameUserData.getRole_level());
        gameRoleData.setRoleBalance("0");
        gameRoleData.setPartyRoleId("0");
        gameRoleData.setRolePower("0");
        gameRoleData.setVipLevel("0");
        gameRoleData.setRoleGender("");
        gameRoleData.setPartyName("");
        gameRoleData.setProfessionId("");
        gameRoleData.setProfession("");
        gameRoleData.setFriendList("");
        // Report types map to channel events as follows: type 1 sends "2", type 2 sends "3", and
        // type 3 sends "1". Any other type leaves the event name unset.
        if (gameUserData.type == 1) {
            //事件名,1=登陆，2=创建角色，3=升级
            gameRoleData.setEventName("2");
        } else if (gameUserData.type == 2) {
            gameRoleData.setEventName("3");
        } else if (gameUserData.type == 3) {
            gameRoleData.setEventName("1");
        }
        BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
    }

    /**
     * 游戏退出
     */
    @Override
    public void onExitGame() {

        // Exiting the game is handled by passing a back press to the channel SDK.
        BstSDKManager.getInstance().onBackPressed();

    }

    /**
     * Each lifecycle method below calls super first, then forwards the same event to the channel
     * SDK.
     */
    @Override
    public void onResume() {
        super.onResume();
        BstSDKManager.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BstSDKManager.getInstance().onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        BstSDKManager.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BstSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        BstSDKManager.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        BstSDKManager.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BstSDKManager.getInstance().onNewIntent(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BstSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results reach the channel SDK with the same request code and arrays.
        BstSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void callFun(int funType, Map<String, Object> callfunParams) {

    }

    @Override
    public int showAgreementAndAgeTip() {
        // Returns the constant 1. No agreement or age tip logic runs here.
        return 1;
    }

    @Override
    public String getModuleName() {
        // getVersion also uses this name as the prefix of its log line.
        return "QsYouWanPlatform";
    }
}
