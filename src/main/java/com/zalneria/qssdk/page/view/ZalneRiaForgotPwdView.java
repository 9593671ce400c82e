/*
 * A password reset screen in which the user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. A successful code request disables the
 * get-code button and starts a 60-second countdown. A Timer posts a message each second to the
 * handler, which relabels the button on the handler's thread and re-enables it at zero. The submit
 * button checks the fields in a fixed order, shows a loading indicator while the reset request
 * runs, and finishes the activity only on the success code. onDestory drops queued ticks and
 * cancels the timer.
 */
package com.zalneria.qssdk.page.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqForgetPwd;
import com.zalneria.qssdk.http.request.ReqSendSms;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.view.widget.ZalneRiaEditText;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;

import java.util.Timer;
import java.util.TimerTask;

public class ZalneRiaForgotPwdView extends QSContainerViewImp {

    private ContainerActivity mActivity;

    private ZalneRiaEditText qs_forgot_pwd_by_code_et_phone;
    private ZalneRiaEditText qs_forgot_pwd_et_code;

    private ZalneRiaEditText qs_forgot_pwd1;
    private ZalneRiaEditText qs_forgot_pwd2;
    private Button qs_phone_login_by_code_bt_getCode;
    private int timeCount;
    private Timer timer;


    /**
     * Bound to the looper of the thread that builds this view, because TimerTask.run executes on
     * the Timer's own thread. Each message with arg1 0 decrements timeCount. startTimer sets the
     * count to 60, so the first tick shows 59 and tick 59 shows 1. Tick 60 reaches 0 and takes the
     * else branch.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 0 && mActivity != null) {
                timeCount--;
                if (timeCount > 0) {
                    // The resource string is a format pattern that takes the remaining seconds as
                    // its single argument.
                    qs_phone_login_by_code_bt_getCode.setText(String.format(mActivity.getResources().getString(ResourceIdUtil.getString("qs_get_code_second")), timeCount));
                } else {
                    // Cancelling stops any further ticks. Nulling the field lets startTimer and
                    // onDestory see that no countdown is running.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    qs_phone_login_by_code_bt_getCode.setEnabled(true);
                    qs_phone_login_by_code_bt_getCode.setText(mActivity.getString(ResourceIdUtil.getString("qs_get_code")));
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * The layout is inflated into the activity first, because every findViewById call below
     * depends on it. If an id is absent from the layout, the lookup returns null and the next call
     * on that view throws.
     */
    public ZalneRiaForgotPwdView(final ContainerActivity activity, Bundle params) {
        this.mActivity = activity;
        activity.setContentView(ResourceIdUtil.getLayout("qs_forgot_pwd_view"));
        ImageView logo = (ImageView) activity.findViewById(ResourceIdUtil.getId("qs_phone_login_logo"));
        setTitleLogo(logo);

        this.qs_forgot_pwd_by_code_et_phone = (ZalneRiaEditText) activity.findViewById(ResourceIdUtil.getId("qs_forgot_pwd_by_code_et_phone"));
        this.qs_forgot_pwd_et_code = (ZalneRiaEditText) activity.findViewById(ResourceIdUtil.getId("qs_forgot_pwd_et_code"));

        this.qs_forgot_pwd1 = (ZalneRiaEditText) activity.findViewById(ResourceIdUtil.getId("qs_account_forgot_et_pwd1"));
        // Both password fields start masked. Each eye icon below switches only its own field.
        this.qs_forgot_pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());

        this.qs_forgot_pwd2 = (ZalneRiaEditText) activity.findViewById(ResourceIdUtil.getId("qs_account_forgot_et_pwd2"));
        this.qs_forgot_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());

        final ImageView qs_pwd_iv_eye = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_pwd_iv_eye"));
        qs_pwd_iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares identity against the singleton instance. If the field is
                // currently shown in plain text, it is masked again and the open-eye icon is set;
                // in every other state it is unmasked and the closed-eye icon is set.
                if(qs_forgot_pwd1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    qs_pwd_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_open"));
                    qs_forgot_pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    qs_pwd_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_close"));
                    qs_forgot_pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        final ImageView qs_pwd_sec_iv_eye = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_pwd_sec_iv_eye"));
        qs_pwd_sec_iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qs_forgot_pwd2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    qs_pwd_sec_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_open"));
                    qs_forgot_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    qs_pwd_sec_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_close"));
                    qs_forgot_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        activity.findViewById(ResourceIdUtil.getId("qs_forgot_btn_cancle")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // The first failing check shows a toast and returns. Only the phone number is trimmed; the
        // code and both passwords are taken exactly as typed. For example, "abc " and "abc" count
        // as different passwords and produce the mismatch toast.
        activity.findViewById(ResourceIdUtil.getId("qs_forgot_btn_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = qs_forgot_pwd_by_code_et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_enter_phone"));
                    return;
                }

                String code = qs_forgot_pwd_et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_code"));
                    return;
                }

                String pwd1 = qs_forgot_pwd1.getText().toString();
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_password"));
                    return;
                }

                String pwd2 = qs_forgot_pwd2.getText().toString();
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_password"));
                    return;
                }

                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_password_diff"));
                    return;
                }

                ReqForgetPwd forgetPwd = new ReqForgetPwd();
                forgetPwd.phone = phone;
                forgetPwd.code = code;
                forgetPwd.password = pwd1;

                // The loading indicator is shown before the request and dismissed in onFinish,
                // whatever the outcome.
                showLoading(mActivity, ResourceIdUtil.getStringInfo("qs_str_commit_aas"));
                QsHttpManager.getInstance().sendPost(forgetPwd, new HttpBackListener<RespDTO<RespLoginBean>>() {
                    @Override
                    public void onError(RespDTO dto) {

                    }

                    @Override
                    public void onResult(RespDTO<RespLoginBean> dto) {
                        // Any code other than the success code leaves the screen open, so the user
                        // can edit the fields and submit again.
                        if (dto.code == QsErrorCode.QS_SUC_CODE) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
            }
        });

        qs_phone_login_by_code_bt_getCode = (Button) activity.findViewById(ResourceIdUtil.getId("qs_phone_login_by_code_bt_getCode"));
        qs_phone_login_by_code_bt_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone field is needed for this request; the button stays enabled until
                // a successful response arrives.
                String targetPhone = qs_forgot_pwd_by_code_et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(targetPhone)) {
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_enter_phone"));
                    return;
                }

                ReqSendSms reqSendSms = new ReqSendSms();
                reqSendSms.type = 7;
                reqSendSms.phone = targetPhone;
                QsHttpManager.getInstance().sendPost(reqSendSms, new HttpBackListener<RespDTO<String>>() {
                    @Override
                    public void onError(RespDTO dto) {
                        // Re-enables the button after a failed request, so another code can be
                        // requested without waiting.
                        qs_phone_login_by_code_bt_getCode.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResult(RespDTO<String> dto) {
                        // The countdown starts only after the server reports success.
                        if (dto.code == QsErrorCode.QS_SUC_CODE) {
                            qs_phone_login_by_code_bt_getCode.setEnabled(false);
                            startTimer();
                        }
                    }
                });

            }
        });
    }

    /**
     * Cancels any earlier timer (two taps before the first answer both succeed) and starts a new
     * one. The first tick fires after 1000 ms, then one every 1000 ms.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The count is reset before scheduling, so every new countdown begins again from 60, even
        // while an earlier one is running.
        timeCount = 60;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A new Message is built for each tick. Its arg1 is 0, which is the only value
                // handleMessage acts on.
                Message msg = new Message();
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }


    /**
     * Removes every message still queued on the handler, then stops the timer, so no tick reaches
     * the buttons after teardown.
     */
    @Override
    public void onDestory() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }
}
