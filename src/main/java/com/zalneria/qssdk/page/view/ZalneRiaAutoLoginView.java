/*
 * Auto-login screen: it shows the saved username and a 2-to-1 countdown driven by delayed Handler
 * messages, then logs in with the token passed in the bundle. A successful login saves the user,
 * updates the stored login time, and reopens the container either at real-name verification (code
 * 8) or at the next page (code 12). A failed result goes to the normal login page, whose function
 * code depends on the configured login_status. Tapping switch-user cancels the pending request and
 * the countdown before going to normal login. onDestory does the same cleanup, and the back key
 * and all other keys are swallowed.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.NotchUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqTokenLogin;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;

public class ZalneRiaAutoLoginView extends QSContainerViewImp {
    private TextView qs_auto_login_account;
    private TextView qs_auto_login_tv;
    private ImageView qs_auto_login_iv_loading;
    private ImageView qs_auto_login_iv_switchuser;
    private RotateAnimation rotate;
    private ContainerActivity mActivity;
    private RespLoginBean respLoginBean;
    /**
     * Handle for the in-flight token login, set only once doLoginAction runs. Switch-user and
     * onDestory use it to cancel the request.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    /**
     * Read from the "token" bundle entry and sent unchanged in the login request.
     */
    private String token;

    public ZalneRiaAutoLoginView(ContainerActivity activity, Bundle savedInstanceState) {
        token = savedInstanceState.getString("token");
        mActivity = activity;
        NotchUtils.initNotch(activity);
        // The views, the animation and the countdown are set up only inside this callback, and a
        // notch counts only in portrait.
        NotchUtils.isNotch(new NotchUtils.NotchCallback() {
            @Override
            public void isNotch(boolean isNotch) {
                if (isNotch) {
                    if (NotchUtils.isPortrait(activity)) {//横屏状态不设置刘海
                        setContentView(true);
                    } else {
                        setContentView(false);
                    }
                } else {
                    setContentView(false);
                }
            }
        });
    }

    private void setContentView(boolean isNotch) {
        mActivity.setContentView(ResourceIdUtil.getLayout("qs_auto_login_view"));
        View temp_top_view = mActivity.findViewById(ResourceIdUtil.getId("qs_top_view"));
        int height = 0;
        if (isNotch) {//如果是刘海屏，设置顶部高度
            height = NotchUtils.getStatusBarHeight();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        temp_top_view.setLayoutParams(params);

        qs_auto_login_account = (TextView) mActivity.findViewById(ResourceIdUtil.getId("qs_auto_login_account"));
        // Shows the username from the locally saved user info, not from this screen's bundle.
        qs_auto_login_account.setText(QSUserInfoUtils.getUserInfo().getUsername());
        qs_auto_login_tv = (TextView) mActivity.findViewById(ResourceIdUtil.getId("qs_auto_login_tv"));
        qs_auto_login_iv_loading = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_auto_login_iv_loading"));
        // The countdown starts at "2"; the handler later sets "1" and then the logging-in message.
        String loginTip = String.format(ResourceIdUtil.getStringInfo("qs_auto_login_countdown"), "2");
        qs_auto_login_tv.setText(loginTip);
        // Rotates about the image centre, one full turn every 2000 ms, repeating until onDestory
        // cancels it.
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(2000);//设置动画持续时间
        rotate.setRepeatCount(RotateAnimation.INFINITE);//设置动画的循环模式
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);
        qs_auto_login_iv_loading.setAnimation(rotate);
        qs_auto_login_iv_switchuser = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_auto_login_iv_switchuser"));
        qs_auto_login_iv_switchuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the request and the queued messages are stopped first, otherwise a later
                // message 3 could still start a login and open another page after this one has
                // switched.
                if (cancelable != null) {
                    cancelable.cancel();
                }
                handler.removeCallbacksAndMessages(null);
                goToNormalLogin();
            }
        });
        // Starts the countdown: message 1 at about 1 s, message 2 at about 2 s shows "1", and
        // message 3 at about 3 s starts the login.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    /**
     * Each case schedules the next, so the countdown is one chain and
     * removeCallbacksAndMessages(null) stops it at any step.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 changes no text, so "2" stays on screen for about two seconds in
                    // total.
                    handler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    String loginTip = String.format(ResourceIdUtil.getStringInfo("qs_auto_login_countdown"), "1");
                    qs_auto_login_tv.setText(loginTip);
                    handler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 3:
                    loginTip = ResourceIdUtil.getStringInfo("qs_auto_login_msg");
                    qs_auto_login_tv.setText(loginTip);
                    doLoginAction();
                    break;
                default:
                    break;
            }
        }
    };

    private void doLoginAction() {
        ReqTokenLogin request = new ReqTokenLogin();
        request.token = token;
        cancelable = QsHttpManager.getInstance().sendPost(request, new HttpBackListener<RespDTO<RespLoginBean>>() {

            @Override
            public void onResult(RespDTO<RespLoginBean> respDTO) {
                // Both QS_SUC_CODE and a literal 200 count as success, and the welcome toast is
                // skipped when the code is 200.
                if (respDTO.code == QsErrorCode.QS_SUC_CODE || respDTO.code == 200) {
                    respLoginBean = respDTO.getData();
                    String username = respDTO.getData().getUsername();
                    if (respDTO.code != 200) {
                        ToastUtils.showToast(String.format(ResourceIdUtil.getStringInfo("qs_welcome_back"), username), Gravity.TOP);
                    }
                    // The user and login time are stored before routing, so both success routes
                    // start with the saved user already updated.
                    QSUserInfoUtils.saveUserInfo(respLoginBean);
                    DBHandler.getInstance().updateUserLoginTimeWhere(respLoginBean.getUsername(), System.currentTimeMillis());
                    // age_status 0 sends the user to real-name verification (code 8); any other
                    // value goes to code 12.
                    if (respLoginBean.getAge_status() == 0) {
                        doAasAction(respDTO.getData());
                    } else {
                        doActionChildView();
                    }
                } else {
                    goToNormalLogin();
                }
            }

            @Override
            public void onError(RespDTO respDTO) {
                // A transport error finishes the activity without opening another page.
                mActivity.finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    protected void doActionChildView() {
        Intent target = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo", respLoginBean);
        bundle.putInt("FUNCTION_CODE", 12);//跳转的目标页面
        target.putExtras(bundle);
        target.setClass(mActivity, ContainerActivity.class);
        mActivity.startActivityForResult(target, QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0, 0);
        mActivity.finish();
    }

    /**
     * Opens the container at code 8 with the given bean. Unlike the other two routes, it sets
     * RESULT_OK before finishing.
     */
    private void doAasAction(RespLoginBean data) {
        Intent target = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo", data);
        bundle.putInt("FUNCTION_CODE", 8);//跳转的目标页面
        target.putExtras(bundle);
        target.setClass(mActivity, ContainerActivity.class);
        mActivity.startActivityForResult(target, QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0, 0);
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();

    }

    /**
     * login_status 1 or 3 selects function code 4, and any other value selects 1. A missing
     * config, which throws somewhere in the chain, also falls back to 1.
     */
    private void goToNormalLogin() {
        Intent target = new Intent();
        Bundle bundle = new Bundle();
        try {
            int loginStatus = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean()
                    .getConfig_resource().getLogin_status();
            if (loginStatus == 1 || loginStatus == 3) {
                bundle.putInt("FUNCTION_CODE", 4);//跳转的目标页面
            } else {
                bundle.putInt("FUNCTION_CODE", 1);//跳转的目标页面
            }
        } catch (Exception e) {
            bundle.putInt("FUNCTION_CODE", 1);//跳转的目标页面
        }

        target.putExtras(bundle);
        target.setClass(mActivity, ContainerActivity.class);
        mActivity.startActivityForResult(target, QsPlatformImp.LOGIN_REQUEST_CODE);
        mActivity.overridePendingTransition(0, 0);
        mActivity.finish();
    }

    @Override
    public void onDestory() {
        // Releases the notch state, then stops the spinner.
        NotchUtils.setDestory();
        if (rotate != null) {
            rotate.cancel();
        }
        // A countdown or token login still pending when the screen goes must not start pages
        // from it.
        handler.removeCallbacksAndMessages(null);
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    /**
     * Returning true consumes back, so the user cannot leave during the countdown or the login.
     */
    @Override
    public boolean onBackPressed() {
        //拦截返回键
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
