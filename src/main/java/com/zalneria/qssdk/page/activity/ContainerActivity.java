/*
 * Single Activity that hosts every SDK page. onCreate reads FUNCTION_CODE from the intent extras
 * and builds the matching IContainerView with this activity and the same bundle. Later events
 * (activity results, Back, keys, resume, permission results and destroy) are then handed to that
 * view. An unknown code finishes the activity without creating a view, which is why every later
 * hook checks for null.
 */
package com.zalneria.qssdk.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.interfaces.IContainerView;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.ZalneRiaAgreementView;
import com.zalneria.qssdk.page.view.ZalneRiaAssView;
import com.zalneria.qssdk.page.view.ZalneRiaAutoLoginView;
import com.zalneria.qssdk.page.view.ZalneRiaChildAccountView;
import com.zalneria.qssdk.page.view.ZalneRiaChildInfoView;
import com.zalneria.qssdk.page.view.ZalneRiaDefaultLoginView;
import com.zalneria.qssdk.page.view.ZalneRiaForgotPwdView;
import com.zalneria.qssdk.page.view.ZalneRiaFunctionView;
import com.zalneria.qssdk.page.view.ZalneRiaPhoneLoginView;
import com.zalneria.qssdk.page.view.ZalneRiaRegisterView;

/**
 * SDK所有页面的容器。extras里的FUNCTION_CODE决定显示哪个页面，页面自己setContentView。
 */
public class ContainerActivity extends Activity {

    private IContainerView containerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras: getExtras returns null for an intent started without any,
        // and the next line would then fail.
        Bundle extras = getIntent().getExtras();
        // A missing key reads as 0, which falls to default and finishes.
        int functionCode = extras.getInt("FUNCTION_CODE");
        switch (functionCode) {
            case 1: //账号登录
                containerView = new ZalneRiaDefaultLoginView(this, extras);
                break;
            case 2: //注册
                containerView = new ZalneRiaRegisterView(this, extras);
                break;
            case 3: //协议
                containerView = new ZalneRiaAgreementView(this, extras);
                break;
            case 4: //手机登录
                containerView = new ZalneRiaPhoneLoginView(this, extras);
                break;
            case 6: //用户中心
                // The user center reuses the agreement page. Its URL is the configured user center
                // address plus ?token= and the stored token, so a base U with token abc gives
                // U?token=abc. A stored user must exist here, since its token is read directly.
                String userCenterUrl = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkRequestUrl().getUserCenterUrl();
                // The URL is put into the same bundle that is passed on to the view.
                extras.putString("SJXY_URL", userCenterUrl + "?token=" + QSUserInfoUtils.getUserInfo().getToken());
                containerView = new ZalneRiaAgreementView(this, extras);
                break;
            case 7: //支付
                containerView = new ZalneRiaFunctionView(this, extras);
                break;
            case 8: //实名认证
                containerView = new ZalneRiaAssView(this, extras);
                break;
            case 9: //自动登录
                containerView = new ZalneRiaAutoLoginView(this, extras);
                break;
            case 12: //选择小号
                containerView = new ZalneRiaChildAccountView(this, extras);
                break;
            case 13: //小号说明
                containerView = new ZalneRiaChildInfoView(this, extras);
                break;
            case 14: //找回密码
                containerView = new ZalneRiaForgotPwdView(this, extras);
                break;
            default:
                // Codes 5, 10, 11 and any other value end up here. finish is requested but
                // containerView stays null, so each later hook skips the view.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when onCreate met an unknown code.
        if (containerView != null) {
            containerView.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A view that returns true handles Back itself.
        if (containerView != null && containerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A view returning true consumes the key; otherwise the default Activity handling runs.
        if (containerView != null && containerView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (containerView != null) {
            containerView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (containerView != null) {
            containerView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (containerView != null) {
            // The view is told before super.onDestroy, so it can still use the activity while it
            // releases its resources.
            containerView.onDestory();
        }
        super.onDestroy();
    }
}
