/*
 * Runs a phone-number and SMS-code login screen inside a ContainerActivity and offers two other
 * ways in: quick login with a stored local account, and a jump to the account-login screen. The
 * constructor installs the layout, reads protocol and login-mode settings from ConfigHandler, and
 * wires every button. A successful login from any path saves the user through QSUserInfoUtils. It
 * then opens a new ContainerActivity screen chosen by the response's age status and finishes this
 * one. The shared qs_agree flag gates phone login and quick login. The timer, timeCount and
 * handler fields drive the 60-second resend countdown, which onDestory tears down.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqPhoneLogin;
import com.zalneria.qssdk.http.request.ReqRapidRegister;
import com.zalneria.qssdk.http.request.ReqSendSms;
import com.zalneria.qssdk.http.request.ReqUserLogin;
import com.zalneria.qssdk.http.request.ReqUserRegister;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespConfigProtocolBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.http.response.bean.RespRapidRegisterBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.db.QsUserInfoBean;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.widget.ZalneRiaEditText;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends QSContainerViewImp and overrides its onResult, onDestory, onKeyDown and onBackPressed
 * hooks, so the host activity's lifecycle and result calls reach this view through them.
 */
public class ZalneRiaPhoneLoginView extends QSContainerViewImp {

    private ZalneRiaEditText qs_phone_login_by_code_et_phone;
    private ZalneRiaEditText qs_phone_login_et_code;
    private Button qs_phone_login_by_code_bt_login ;
    private ContainerActivity mActivity;

    /**
     * Consent flag. It starts true only when the configured register_pact_status equals 1, and the
     * agree button flips it. Phone login and quick login check it; requesting an SMS code and
     * switching to account login do not.
     */
    private boolean qs_agree;
    private Button qs_phone_login_by_code_bt_getCode;
    private Button qs_phone_login_by_code_bt_agree;
    private TextView qs_phone_login_by_code_tv_agree2 ;

    private Button qs_phone_login_bt_account_register;
    private Button qs_phone_login_bt_account_login;

    private TextView qs_phone_login_by_code_tv_yinsi;
    private RelativeLayout qs_phone_login_by_code_rl5;


    /**
     * setContentView must run before any findViewById call, because each lookup searches the
     * layout installed here and would fail to find these ids otherwise. The bundle argument is not
     * read.
     */
    public ZalneRiaPhoneLoginView(ContainerActivity activity, Bundle bundle) {

        mActivity = activity;
        mActivity.setContentView(ResourceIdUtil.getLayout("qs_phone_login_view"));

        ImageView qs_phone_login_logo = (ImageView)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_logo"));
        setTitleLogo(qs_phone_login_logo);


        qs_phone_login_by_code_bt_agree = (Button)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_bt_agree"));
        //获取当前是否勾选协议
        try {
            // If any getter in this chain returns null, the NullPointerException is swallowed by
            // the empty catch and qs_agree keeps its default false, so the box starts unchecked.
            int register_pact_status = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource().getRegister_pact_status();

            if (register_pact_status == 1){//1：勾选
                qs_agree = true;
            }else {
                qs_agree = false;
            }
        } catch (Exception e) {
        }

        // The initial drawable must match qs_agree, because the click listener below decides what
        // to show by reading the flag.
        if (qs_agree){
            qs_phone_login_by_code_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
        }else {
            qs_phone_login_by_code_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
        }

        // The flag and the drawable change together in each branch, which keeps the visible state
        // equal to the value the login checks read.
        qs_phone_login_by_code_bt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qs_agree){
                    qs_agree = false;
                    qs_phone_login_by_code_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
                }else {
                    qs_agree = true;
                    qs_phone_login_by_code_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
                }
            }
        });

        qs_phone_login_by_code_tv_agree2 = (TextView) activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_tv_agree2"));
        // Opens the user agreement as a new ContainerActivity screen with FUNCTION_CODE 3 and the
        // URL under SJXY_URL, using request code 2. onResult acts only on request code 1, so
        // nothing is done when this screen returns. A missing config or an empty pact URL makes
        // the tap do nothing.
        qs_phone_login_by_code_tv_agree2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                RespConfigProtocolBean prorocol_resource = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
                if (prorocol_resource != null && !TextUtils.isEmpty(prorocol_resource.getPact_url())){

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("FUNCTION_CODE", 3);//XIEYI_CODE
                    bundle.putString("SJXY_URL", prorocol_resource.getPact_url());
                    intent.putExtras(bundle);
                    intent.setClass(mActivity,ContainerActivity.class);
                    mActivity.startActivityForResult(intent,2);
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });

        qs_phone_login_by_code_rl5 = (RelativeLayout) activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_rl5"));

        qs_phone_login_by_code_tv_yinsi = (TextView) activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_tv_yinsi"));
        // Uses the same FUNCTION_CODE 3 screen as the user agreement but passes the privacy URL.
        // It starts it with startActivity, so no result comes back, and the default transition is
        // not overridden.
        qs_phone_login_by_code_tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私协议
                RespConfigProtocolBean prorocol_resource = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
                if (prorocol_resource != null && !TextUtils.isEmpty(prorocol_resource.getPrivacy_url())){

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("FUNCTION_CODE", 3);//XIEYI_CODE
                    bundle.putString("SJXY_URL", prorocol_resource.getPrivacy_url());
                    intent.putExtras(bundle);
                    intent.setClass(mActivity,ContainerActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });

        qs_phone_login_by_code_et_phone = (ZalneRiaEditText)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_et_phone"));
        qs_phone_login_et_code = (ZalneRiaEditText)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_et_code"));
        qs_phone_login_by_code_bt_login = (Button)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_bt_login"));
        // Checks run in a fixed order: trimmed phone, then consent, then code. Only the first
        // failure is toasted. For example, a blank phone with the box unchecked shows only
        // qs_enter_phone.
        qs_phone_login_by_code_bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //验证手机号码
                String phone = qs_phone_login_by_code_et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_enter_phone"));
                    return;
                }

                //是否勾选
                if (!qs_agree){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_agree_toast_2"));
                    return;
                }

                //验证码
                String code = qs_phone_login_et_code.getText().toString();
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_code"));
                    return;
                }

                ReqPhoneLogin reqPhoneLogin = new ReqPhoneLogin();
                reqPhoneLogin.phone = phone;
                reqPhoneLogin.code = code;

                // The loading dialog opens just before the request, and the listener's onFinish
                // closes it.
                showLoading(mActivity,ResourceIdUtil.getStringInfo("qs_start_to_login"));

                QsHttpManager.getInstance().sendPost(reqPhoneLogin, new HttpBackListener<RespDTO<RespLoginBean>>() {
                    @Override
                    public void onResult(RespDTO<RespLoginBean> data) {
                        // Both QS_SUC_CODE and 200 count as success. Each one saves the user and
                        // then routes by age status. Any other code leaves the screen as it is.
                        if (data.code == QsErrorCode.QS_SUC_CODE || data.code == 200){
                            RespLoginBean respLoginBean = data.getData();

                            // The username is read only to fill the welcome-back toast below.
                            String username = data.getData().getUsername();

                            //保存当前用户信息
                            QSUserInfoUtils.saveUserInfo(data.getData());

                            //是否是新账号,200:新账号 0：老账号
                            if (data.code != 200){
                                // Inserts the username into the qs_welcome_back format string and
                                // shows it at the top of the screen. It appears only for the
                                // non-200 success code.
                                ToastUtils.showToast(String.format(ResourceIdUtil.getStringInfo("qs_welcome_back"),username),Gravity.TOP);
                            }

                            //是否需要实名登记，0 需要 1不需要
                            if (respLoginBean.getAge_status() == 0){

                                //进入实名登记界面
                                doAasAction(data.getData());
                            }else {
                                // Any age_status other than 0 goes to the FUNCTION_CODE 12 screen
                                // through doActionChildView.
                                doActionChildView(respLoginBean);
                            }
                        }
                    }

                    @Override
                    public void onError(RespDTO data) {

                    }

                    @Override
                    public void onFinish() {
                        // The dialog is closed here rather than in onResult's success branch, so a
                        // response with a non-success code does not leave it open.
                        dismissLoading();
                    }
                });
            }
        });

        qs_phone_login_by_code_bt_getCode = (Button)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_bt_getCode"));
        // The SMS request checks only that the phone is non-empty. It sends type 2, and the
        // consent flag is not consulted.
        qs_phone_login_by_code_bt_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证手机号码
                String phone = qs_phone_login_by_code_et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_enter_phone"));
                    return;
                }

                ReqSendSms reqSendSms = new ReqSendSms();
                reqSendSms.type = 2;
                reqSendSms.phone = phone;

                QsHttpManager.getInstance().sendPost(reqSendSms, new HttpBackListener<RespDTO<String>>() {
                    @Override
                    public void onResult(RespDTO<String> dto) {
                        // The button is disabled only after the server accepts, and startTimer's
                        // countdown enables it again when it reaches zero. Any other code leaves
                        // the button as it is.
                        if (dto.code == QsErrorCode.QS_SUC_CODE) {
                            qs_phone_login_by_code_bt_getCode.setEnabled(false);
                            startTimer();
                        }
                    }

                    @Override
                    public void onError(RespDTO dto) {
                        // A failed request enables the button so the user can retry.
                        qs_phone_login_by_code_bt_getCode.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });


        //快速登录
        qs_phone_login_bt_account_register = (Button)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_bt_account_register"));
        // Quick login needs consent, the same as phone login. It then picks its route in
        // startQuickLogin.
        qs_phone_login_bt_account_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!qs_agree){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_agree_toast_2"));
                    return;
                }

                startQuickLogin();
            }
        });
        //账号登录
        qs_phone_login_bt_account_login = (Button)activity.findViewById(ResourceIdUtil.getId("qs_phone_login_bt_account_login"));
        // Opens the account-login screen (FUNCTION_CODE 1, request code 1) with no transition
        // animation, then finishes this activity straight away.
        qs_phone_login_bt_account_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("FUNCTION_CODE", 1);//LOGIN_CODE
                intent.putExtras(bundle);
                intent.setClass(mActivity, ContainerActivity.class);
                mActivity.startActivityForResult(intent, 1);
                mActivity.overridePendingTransition(0, 0);
                mActivity.finish();
            }
        });

        // A login_status of 3 hides both the account-login and quick-login buttons, leaving only
        // phone login. A config error keeps both visible.
        try {
            //登录模式为3时隐藏账号登录和快速登录按钮
            int login_status = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getConfig_resource().getLogin_status();
            if (login_status == 3){
                qs_phone_login_bt_account_login.setVisibility(View.GONE);
                qs_phone_login_bt_account_register.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Passes the login bean as the serializable "userinfo" extra to a FUNCTION_CODE 12 screen,
     * using QsPlatformImp.LOGIN_REQUEST_CODE. It then finishes this activity so the login screen
     * does not stay underneath. It is protected, unlike doAasAction.
     */
    protected void doActionChildView(RespLoginBean respLoginBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo",respLoginBean);
        bundle.putInt("FUNCTION_CODE",12);
        intent.putExtras(bundle);
        intent.setClass(mActivity,ContainerActivity.class);
        mActivity.startActivityForResult(intent,QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0,0);

        mActivity.finish();
    }

    /**
     * Does the same as doActionChildView but targets FUNCTION_CODE 8, and it sets RESULT_OK on
     * this activity before finishing, which doActionChildView does not do.
     */
    private void doAasAction(RespLoginBean respLoginBean) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo",respLoginBean);
        bundle.putInt("FUNCTION_CODE",8);//BCSZR_CODE
        intent.putExtras(bundle);
        intent.setClass(mActivity,ContainerActivity.class);
        mActivity.startActivityForResult(intent,QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0,0);

        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Holds the running countdown timer, or null when none is running. Both the handler and
     * onDestory cancel it and set it back to null.
     */
    private Timer timer ;
    /**
     * Seconds left in the countdown. Only the handler decrements it, so reads and writes happen on
     * one thread.
     */
    private int timeCount ;//倒计时计数器
    private void startTimer() {
        // A second successful SMS request while a timer runs (two taps before the first answer)
        // cancels the old timer, so only one ticks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // With a one-second delay and period, the first tick makes the count 59 and the label
        // shows 59. The 60th tick, about 60 seconds in, makes it 0, stops the timer and restores
        // the qs_get_code label. The button therefore shows 59 down to 1.
        timeCount = 60;//设置定时秒数
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // TimerTask.run executes on the Timer's own background thread. Posting a Message
                // hands each tick to the handler, so the button is changed on the thread the
                // Handler's looper belongs to. arg1 = 0 is the tag that handleMessage tests.
                Message message = new Message();
                message.arg1 = 0;//Timer
                handler.sendMessage(message);
            }
        },1000,1000);//等待一秒，每一秒执行一次timeTask
    }

    /**
     * Handles every countdown tick: it decrements timeCount and either updates the button text or
     * ends the countdown.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks are ignored once mActivity is null, because the branches below need it to
            // resolve strings.
            if (msg.arg1 == 0 && mActivity != null){//Timer
                timeCount -- ;
                // Using <= rather than == still stops the countdown if an extra queued tick
                // arrives after zero.
                if (timeCount <= 0){
                    //倒计时完毕后停止定时器
                    if ( timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    qs_phone_login_by_code_bt_getCode.setEnabled(true);
                    qs_phone_login_by_code_bt_getCode.setText(mActivity.getString(ResourceIdUtil.getString("qs_get_code")));
                }else {
                    // Formats qs_get_code_second with the remaining seconds, for example 42 during
                    // the 18th tick.
                    qs_phone_login_by_code_bt_getCode.setText(String.format(mActivity.getResources().getString(ResourceIdUtil.getString("qs_get_code_second")),timeCount));
                }
            }
        }
    };

    /**
     * 快速登陆游戏
     */
    private void startQuickLogin() {



        // Uses the first stored local account if one exists and logs in with its saved username
        // and password. Otherwise it requests a rapid-register account and continues in
        // doRegisterAction.
        final QsUserInfoBean userInfoBean = DBHandler.getInstance().queryDataFirst();
        if(userInfoBean != null){//游客中存在

            //使用保存的账号密码登录
            ReqUserLogin reqUserLogin = new ReqUserLogin();
            reqUserLogin.username = userInfoBean.getUsername();
            reqUserLogin.password = userInfoBean.getPassword();

            showLoading(mActivity,ResourceIdUtil.getStringInfo("qs_start_to_login"));
            QsHttpManager.getInstance().sendPost(reqUserLogin, new HttpBackListener<RespDTO<RespLoginBean>>() {
                @Override
                public void onResult(RespDTO<RespLoginBean> data) {
                    // As in phone login, QS_SUC_CODE and 200 both count as success. Only the
                    // non-200 code shows the welcome-back toast.
                    if (data.code == QsErrorCode.QS_SUC_CODE || data.code == 200){
                        RespLoginBean respLoginBean = data.getData();

                        String username = data.getData().getUsername();
                        //更新登录时间
                        userInfoBean.setLoginTime(System.currentTimeMillis());
                        DBHandler.getInstance().updateUser(userInfoBean);
                        //保存当前用户信息
                        QSUserInfoUtils.saveUserInfo(data.getData());
                        if (data.code != 200){
                            ToastUtils.showToast(String.format(ResourceIdUtil.getStringInfo("qs_welcome_back"),username),Gravity.TOP);
                        }

                        //是否需要实名登记，0 需要 1不需要
                        if (respLoginBean.getAge_status() == 0){
                            //进入实名登记界面
                            doAasAction(data.getData());
                        }else {
                            doActionChildView(respLoginBean);
                        }
                    }
                }

                @Override
                public void onError(RespDTO data) {

                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            });

        }else {//游客中不存在

            //注册游客账号
            ReqRapidRegister reqRapidRegister = new ReqRapidRegister();
            // Only a millisecond timestamp is sent. No loading dialog is shown for this request;
            // doRegisterAction shows one for the next request.
            reqRapidRegister.timestamp = String.valueOf(System.currentTimeMillis());

            QsHttpManager.getInstance().sendPost(reqRapidRegister, new HttpBackListener<RespDTO<RespRapidRegisterBean>>() {
                @Override
                public void onResult(RespDTO<RespRapidRegisterBean> dto) {
                    // Only QS_SUC_CODE continues, with the returned username and password passed
                    // to doRegisterAction. A 200 code is not treated as success here.
                    if (dto.code == QsErrorCode.QS_SUC_CODE) {
                        String username = dto.getData().getUsername();
                        String password = dto.getData().getPassword();

                        //直接登录
                        doRegisterAction(username, password);
                    }
                }

                @Override
                public void onError(RespDTO dto) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 注册游客账号并登录
     */
    private void doRegisterAction(String username, String password) {
        // Registers the credentials from the rapid-register step, then saves and routes the user
        // like the other paths, but never shows a welcome-back toast. password is read inside the
        // anonymous listener, so it must stay effectively final.
        ReqUserRegister reqUserRegister = new ReqUserRegister();
        reqUserRegister.username = username;
        reqUserRegister.password = password;

        showLoading(mActivity,ResourceIdUtil.getStringInfo("qs_start_to_login"));
        QsHttpManager.getInstance().sendPost(reqUserRegister, new HttpBackListener<RespDTO<RespLoginBean>>() {
            @Override
            public void onResult(RespDTO<RespLoginBean> data) {
                if (data.code == QsErrorCode.QS_SUC_CODE) {
                    RespLoginBean respLoginBean = data.getData();
                    // The password is copied onto the bean before both saves, so the local record
                    // holds the password that startQuickLogin later reads from queryDataFirst.
                    respLoginBean.setPassword(password);
                    //保存当前用户信息
                    QSUserInfoUtils.saveUserInfo(respLoginBean);
                    //保存到本地数据库
                    DBHandler.getInstance().saveUser(respLoginBean);

                    //是否需要实名登记，0 需要 1不需要
                    if (respLoginBean.getAge_status() == 0){
                        //进入实名登记界面
                        doAasAction(data.getData());
                    }else {
                        doActionChildView(respLoginBean);
                    }


                }
            }

            @Override
            public void onError(RespDTO data) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });

    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result 10 is acted on. The 10 is passed on to this activity's
        // caller with an empty Intent, and this activity then finishes.
        if (requestCode == 1 && resultCode == 10) {
            //使用登陆成功返回码通知用户登陆成功
            Intent intent = new Intent();
            mActivity.setResult(10, intent);
            mActivity.finish();
        }
    }

    @Override
    public void onDestory() {
        // Removing every queued message stops countdown ticks that were already posted from
        // reaching the views after teardown.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // Cancelling the timer stops new ticks from being scheduled.
        if ( timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code without inspecting the key or the event.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without doing anything else, so pressing Back runs no code in this view.
        return true;
    }
}
