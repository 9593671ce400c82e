package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.netease.htprotect.NetHeartBeat;
import com.zalneria.qssdk.openapi.QsSdk;
import com.zalneria.qssdk.platform.bean.QsAccountInfo;
import com.zalneria.qssdk.wrapper.QsSdkListener;

/**
 * 游戏启动Activity：把生命周期转给QsSdk，并在onCreate中初始化SDK
 */
public class AppActivity extends Activity {

    private static final String TAG = "AppActivity";

    /**
     * Set by a successful login and cleared on logout; NetInfoReceiver drops heartbeat info while
     * it is false.
     */
    public static boolean isStartHeartBeat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        QsSdk.LifeCycle.onCreate(savedInstanceState);
        NetHeartBeat.registerInfoReceiver(new NetInfoReceiver());
        QsSdk.init(this, qsSdkListener);
    }

    private final QsSdkListener qsSdkListener = new QsSdkListener() {
        @Override
        public void onInitFinish(int initResult, String initMsg) {
            Log.i(TAG, "onInitFinish: " + initResult + ", " + initMsg);
        }

        @Override
        public void onPayFinish(int payResult, String payResultMsg) {
            Log.i(TAG, "onPayFinish: " + payResult + ", " + payResultMsg);
        }

        @Override
        public void onLoginFinish(int loginResult, QsAccountInfo qsAccountInfo, String loginResultMsg) {
            Log.i(TAG, "onLoginFinish: " + loginResult + ", " + loginResultMsg);
            if (loginResult == 0) {
                isStartHeartBeat = true;
            }
        }

        @Override
        public void onLogoutFinish(int Result, String Msg) {
            Log.i(TAG, "onLogoutFinish: " + Result + ", " + Msg);
            isStartHeartBeat = false;
        }

        @Override
        public void onGameExit(int exitResult, String exitMsg) {
            Log.i(TAG, "onGameExit: " + exitResult + ", " + exitMsg);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        QsSdk.LifeCycle.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QsSdk.LifeCycle.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QsSdk.LifeCycle.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QsSdk.LifeCycle.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QsSdk.LifeCycle.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QsSdk.LifeCycle.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QsSdk.LifeCycle.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QsSdk.LifeCycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QsSdk.LifeCycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        QsSdk.LifeCycle.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QsSdk.LifeCycle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        QsSdk.LifeCycle.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
