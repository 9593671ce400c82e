/*
 * Implements the platform module that the game drives through ModuleManager. init stores the host
 * activity and reports success. login, the user center and the SDK pay page open ContainerActivity
 * with a FUNCTION_CODE extra. logout, pay failures and exit report back through the module
 * listener, tagged with a QSFunType value. The activity stored by init is used for every screen
 * launch and for the float dialog, so init must run before login, pay, openUserCenter or callFun.
 * The float dialog is the only other mutable state: callFun creates and shows it, while logout and
 * onDestroy dismiss it through hideFloat.
 */
package com.zalneria.qssdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.zalneria.qssdk.base.QSBaseModule;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.BaseParamsBuilder;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqCreateOrder;
import com.zalneria.qssdk.http.request.ReqInitial;
import com.zalneria.qssdk.http.request.ReqLogout;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespConfigBean;
import com.zalneria.qssdk.http.response.bean.RespCreateOrderBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.ZalneRiaFloatDialog;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.utils.QSToolsUtils;

import java.util.Map;

public class QsPlatformImp extends QSBaseModule {
    /**
     * Request code given to startActivityForResult by both login branches, so the login screen's
     * result can be told apart from other results.
     */
    public static final int LOGIN_REQUEST_CODE = 1200;
    /**
     * Host activity set by init and null until then; every Intent and the float dialog are built
     * from it.
     */
    private Activity mActicity;
    /**
     * Created lazily by callFun and then reused; hideFloat drops the reference only when the
     * dialog was showing.
     */
    private ZalneRiaFloatDialog floatDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {
        // The float dialog belongs to the host activity, so it goes with it.
        hideFloat();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void init(Activity activity) {
        this.mActicity = activity;
        DBHandler.getInstance().init();

        // Success is reported synchronously, before init returns, with no network request, so
        // ConfigHandler is not filled from the server here.
        RespDTO respDTO = new RespDTO();
        respDTO.code = QsErrorCode.QS_SUC_CODE;
        respDTO.msg = "init success";
        ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,
                QSFunType.FUN_INIT_TYPE, respDTO);
    }

    /*获取平台配置，暂不从网络获取配置*/
    private void getHttpConfig() {
        /*渠道初始化请求*/
        ReqInitial reqInitial = new ReqInitial();
        reqInitial.version = "1";
        // On a success code the config is stored before the listener is told, so a handler
        // reacting to the init callback already sees it. Any other code, or a transport error,
        // reports FUN_INIT_TYPE with the message replaced by a failure text.
        QsHttpManager.getInstance().sendPost(reqInitial, new HttpBackListener<RespDTO<RespConfigBean>>() {
            @Override
            public void onResult(RespDTO<RespConfigBean> response) {
                if (response.code == QsErrorCode.QS_SUC_CODE) {
                    ConfigHandler.getInstance().setInitialData(response.data);
                    //初始化结果回调
                    response.msg = "init success";
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_INIT_TYPE, response);
                } else {
                    //初始化结果回调
                    response.msg = "init fail";
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_INIT_TYPE, response);
                }

            }

            @Override
            public void onError(RespDTO errorResp) {
                //初始化结果回调
                errorResp.msg = "init fail";
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_INIT_TYPE, errorResp);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void login() {
        RespLoginBean userInfo = QSUserInfoUtils.getUserInfo();
        // A stored non-empty token skips the login form: the container gets FUNCTION_CODE 9 plus
        // the token. A null user or an empty token falls to the else branch.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            String token = userInfo.getToken();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putInt("FUNCTION_CODE", 9);
            intent.putExtras(bundle);
            intent.setClass(mActicity, ContainerActivity.class);
            mActicity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            try {
                // A null anywhere along this chain throws and lands in the catch, which gives the
                // same code 1 as an unknown status. For example, status 3 gives 4, while status 2
                // or missing config gives 1.
                int loginStatus = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getConfig_resource().getLogin_status();
                if (loginStatus == 1 || loginStatus == 3) {
                    bundle.putInt("FUNCTION_CODE", 4);
                } else {
                    bundle.putInt("FUNCTION_CODE", 1);
                }
            } catch (Exception e) {
                bundle.putInt("FUNCTION_CODE", 1);
            }
            intent.putExtras(bundle);
            intent.setClass(mActicity, ContainerActivity.class);
            mActicity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        }
    }

    @Override
    public void logout(int tag) {
        // Tag 0 asks the server first; any other tag clears local data and reports success without
        // a request.
        if (tag == 0) {
            RespLoginBean userInfo = QSUserInfoUtils.getUserInfo();
            // With no stored user nothing is sent, and no FUN_LOGOUT_TYPE callback is made in this
            // case.
            if (userInfo == null) {
                return;
            }
            ReqLogout reqLogout = new ReqLogout();
            reqLogout.token = userInfo.getToken();
            reqLogout.user_id = userInfo.getUser_id();
            QsHttpManager.getInstance().sendPost(reqLogout, new HttpBackListener<RespDTO<String>>() {
                @Override
                public void onResult(RespDTO<String> response) {
                    // Local user data and the float are cleared only on a success code, but the
                    // listener gets the response either way and must check its code.
                    if (response.code == QsErrorCode.QS_SUC_CODE) {
                        QSUserInfoUtils.removeUserinfo();
                        hideFloat();
                    }
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,
                            QSFunType.FUN_LOGOUT_TYPE, response);
                }

                @Override
                public void onError(RespDTO errorBean) {
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,
                            QSFunType.FUN_LOGOUT_TYPE, errorBean);
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // Local data is cleared before the callback, so the listener already sees a logged-out
            // state.
            QSUserInfoUtils.removeUserinfo();
            hideFloat();
            RespDTO bodyBean = new RespDTO();
            bodyBean.code = QsErrorCode.QS_SUC_CODE;
            bodyBean.msg = "success";
            ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class,
                    QSFunType.FUN_LOGOUT_TYPE, bodyBean);
        }

    }

    @Override
    public void pay(QsSdkOrderInfo payInfo) {
        ReqCreateOrder reqCreateOrder = new ReqCreateOrder();
        reqCreateOrder.user_id = payInfo.getUser_id();//渠道游戏用户id
        reqCreateOrder.product_id = payInfo.getProduct_id();//产品id-渠道id
        reqCreateOrder.server_id = payInfo.getServer_id();//服 id
        reqCreateOrder.server_name = payInfo.getServer_name();//服名称
        reqCreateOrder.role_id = payInfo.getRole_id();//角色 id
        reqCreateOrder.role_name = payInfo.getRole_name();//角色名称
        reqCreateOrder.props_name = payInfo.getProps_name();
        reqCreateOrder.body = payInfo.getBody();//道具ID
        reqCreateOrder.cp_order_number = payInfo.getCp_order_number();//游戏订单号
        reqCreateOrder.price = payInfo.getPrice();//订单金额
        reqCreateOrder.extra = payInfo.getExtra();//附加字段
        // is_box is always sent as 0 from this path.
        reqCreateOrder.is_box = 0;

        QsHttpManager.getInstance().sendPost(reqCreateOrder, new HttpBackListener<RespDTO<RespCreateOrderBean>>() {
            @Override
            public void onResult(RespDTO<RespCreateOrderBean> response) {
                if (response.code == QsErrorCode.QS_SUC_CODE) {
                    // The server's pay order number, not the game's cp_order_number, keys the pay
                    // page. For order number P1 the URL is the qs_url_pay server entry followed by
                    // /pay/index?pay_order_number=P1.
                    String orderId = response.getData().getPay_order_number();
                    String payUrl = BaseParamsBuilder.SERVER_MAP.get("qs_url_pay") + "/pay/index?pay_order_number=" + orderId;
                    // When ModuleManager holds a cm base module, payment goes to it through
                    // sendCloud, with the price turned into a string. Otherwise the SDK's own
                    // container opens the web page with FUNCTION_CODE 7, the order id and the
                    // original order info.
                    QSBaseModule mBaseModule = ModuleManager.getInstance().getCmBaseModuleInstance();
                    if (mBaseModule != null) {
                        QSToolsUtils.sendCloud(orderId, payInfo.getPrice() + "", payUrl, mBaseModule);
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("FUNCTION_CODE", 7);
                        bundle.putString("weburl", payUrl);
                        bundle.putString("orderId", orderId);
                        bundle.putSerializable("payInfo", payInfo);
                        intent.putExtras(bundle);
                        intent.setClass(mActicity, ContainerActivity.class);
                        mActicity.startActivity(intent);
                        // Called right after startActivity, overridePendingTransition(0, 0) turns
                        // off the opening animation for the pay page.
                        mActicity.overridePendingTransition(0, 0);
                    }
                } else {
                    // Only failures reach the listener from this method; a successful order
                    // creation reports nothing here and goes on to the pay page.
                    ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_PAY_TYPE, response);
                }

            }

            @Override
            public void onError(RespDTO errorBean) {
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_PAY_TYPE, errorBean);
            }


            @Override
            public void onFinish() {
            }

        });
    }

    @Override
    public void doReportRoleInfo(QsReportUserGameData extraData) {
        // Delegates entirely to the base module, adding nothing platform specific.
        super.doReportRoleInfo(extraData);

    }

    @Override
    public void openUserCenter() {
        RespLoginBean userInfo = QSUserInfoUtils.getUserInfo();
        // Without a logged-in token the call does nothing and reports nothing.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("FUNCTION_CODE", 6);
            intent.putExtras(bundle);
            intent.setClass(mActicity, ContainerActivity.class);
            mActicity.startActivity(intent);
        }
    }

    @Override
    public void onExitGame() {
        // Exit is always reported as success at once, with no dialog or request involved.
        RespDTO bodyBean = new RespDTO();
        bodyBean.code = QsErrorCode.QS_SUC_CODE;
        bodyBean.msg = "success";
        ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_GAME_EXIT, bodyBean);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {

    }

    public void hideFloat() {
        // A dialog that exists but is not showing keeps its reference, so callFun later reuses it
        // with its old position.
        if (floatDialog != null && floatDialog.isShowing()) {
            floatDialog.dismiss();
            floatDialog = null;
        }
    }

    @Override
    public String getVersion() {
        return "V1.0.2";
    }

    @Override
    public int showAgreementAndAgeTip() {
        // Returns 0 without showing anything.
        return 0;
    }

    @Override
    public String getModuleName() {
        return QsPlatformImp.class.getName();
    }


    @Override
    public void callFun(int funType, Map<String, Object> params) {
        // Only FUN_FLOAT_TYPE is handled; other types are ignored, and params is never read.
        if (funType == QSFunType.FUN_FLOAT_TYPE) {
            RespLoginBean userInfo = QSUserInfoUtils.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                // Position falls back to 0, 0 when any part of the icon config is missing and the
                // lookup throws. If x loads but reading y throws, x keeps its loaded value and y
                // stays 0.
                float x = 0;
                float y = 0;
                try {
                    x = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getIcon_resource().getIcon_place_x();
                    y = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getIcon_resource().getIcon_place_y();
                } catch (Exception e) {
                }
                // Coordinates take effect only when the dialog is first built; later calls reuse
                // the existing dialog and its position even if the config has changed.
                if (floatDialog == null) {
                    floatDialog = new ZalneRiaFloatDialog(mActicity, x, y);
                }
                if (!floatDialog.isShowing()) {
                    floatDialog.show();
                }
            }
        }
    }

}
