/*
 * Static entry point for a game to drive the SDK: each public method except openLog forwards its
 * arguments to the single QsSdkHandler instance returned by getInstance(). QsSdk keeps no state of
 * its own. The init overloads and every LifeCycle method first write an info log line naming the
 * call. The LifeCycle methods are meant to be relayed from the host Activity's callbacks of the
 * same names. The remaining methods pass account, payment, role-report, generic-call, exit and
 * age-tip requests straight through.
 */
package com.zalneria.qssdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import org.xutils.x;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.qssdk.manager.config.QsBoxSDkConfig;
import com.zalneria.qssdk.platform.bean.QsReportUserGameData;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.wrapper.ICallFunBackListener;
import com.zalneria.qssdk.wrapper.QsBoxInitListener;
import com.zalneria.qssdk.wrapper.QsSdkListener;

import java.util.Map;

/**
 * 对外聚合SDK接口类
 */
public final class QsSdk {

    /**
     * 初始化聚合sdk
     */
    public static void init(Activity activity, QsSdkListener initListener) {
        LogUtils.i("call init");
        QsSdkHandler.getInstance().init(activity, initListener);
    }

    /**
     * Config-based init that takes a QsBoxSDkConfig and a QsBoxInitListener in place of an
     * Activity; both overloads log the same "call init" text, so the log alone does not show which
     * one ran.
     */
    public static void init(QsBoxSDkConfig config, QsBoxInitListener initListener){
        LogUtils.i("call init");
        QsSdkHandler.getInstance().init(config ,initListener);
    }

    // ****************游戏生命周期*****************//

    public final static class LifeCycle {

        public static void onStart() {
            LogUtils.i("call onStart");
            QsSdkHandler.getInstance().onStart();
        }


        public static void onCreate(Bundle savedInstanceState) {
            LogUtils.i("call onCreate");
            QsSdkHandler.getInstance().onCreate(savedInstanceState);
        }


        public static void onResume() {
            LogUtils.i("call onResume");
            QsSdkHandler.getInstance().onResume();
        }


        public static void onPause() {
            LogUtils.i("call onPause");
            QsSdkHandler.getInstance().onPause();
        }


        public static void onStop() {
            LogUtils.i("call onStop");
            QsSdkHandler.getInstance().onStop();
        }


        public static void onRestart() {
            LogUtils.i("call onRestart");
            QsSdkHandler.getInstance().onRestart();
        }

        public static void onNewIntent(Intent intent) {
            LogUtils.i("call onNewIntent");
            QsSdkHandler.getInstance().onNewIntent(intent);
        }


        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            LogUtils.i("call onActivityResult");
            // Debug detail built by string concatenation, so a null data Intent prints as "null"
            // rather than failing.
            LogUtils.d(requestCode + ", " + resultCode + ", " + data);
            QsSdkHandler.getInstance().onActivityResult(requestCode, resultCode, data);
        }


        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            LogUtils.i("call onRequestPermissionsResult");
            // The arrays are concatenated directly, so this line shows Java's default array
            // strings (type and hash), not the permission names or grant codes.
            LogUtils.d(requestCode + ", " + permissions + ", " + grantResults);
            QsSdkHandler.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


        public static void onSaveInstanceState(Bundle outState) {
            LogUtils.i("call onSaveInstanceState");
            QsSdkHandler.getInstance().onSaveInstanceState(outState);
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            LogUtils.i("call onConfigurationChanged");
            QsSdkHandler.getInstance().onConfigurationChanged(newConfig);
        }

        /**
         * Being void, this passes the event on but reports nothing back about whether it was
         * consumed; the host's own touch dispatch is unaffected by this call.
         */
        public static void dispatchTouchEvent(MotionEvent event) {
            LogUtils.i("call dispatchTouchEvent");
            QsSdkHandler.getInstance().dispatchTouchEvent(event);
        }

        public static void onDestroy() {
            LogUtils.i("call onDestroy");
            QsSdkHandler.getInstance().onDestroy();
        }


    }

    public static void login() {
        QsSdkHandler.getInstance().login();
    }

    public static void logout() {
        // Always passes 0 to the handler's logout; what that argument selects is decided inside
        // the handler.
        QsSdkHandler.getInstance().logout(0);
    }


    public static void pay(QsSdkOrderInfo sdkOrderInfo) {
        QsSdkHandler.getInstance().pay(sdkOrderInfo);
    }

    public static void openUserCenter() {
        QsSdkHandler.getInstance().openUserCenter();
    }

    public static void doReportRoleInfo(QsReportUserGameData gameData) {
        QsSdkHandler.getInstance().doReportRoleInfo(gameData);
    }

    public static void call(int callType, int callFunc, Map<String, Object> dataMap) {
        // Convenience overload that supplies a null listener, so no result callback is registered
        // for this call.
        call(callType, callFunc, dataMap, null);
    }

    public static void call(int callType, int callFunc, Map<String, Object> dataMap, ICallFunBackListener backLsn) {
        // callType, callFunc and dataMap are forwarded unchanged; their meanings and any use of
        // backLsn are defined by the handler.
        QsSdkHandler.getInstance().call(callType, callFunc, dataMap, backLsn);
    }

    /**
     * 在游戏退出时调用
     */
    public static void onExitGame() {
        QsSdkHandler.getInstance().onExitGame();
    }


    /**
     * 关闭防沉迷提示弹窗
     */
    public static void hideAgeTips() {
        QsSdkHandler.getInstance().hideAgeTips();
    }


    /**
     * 开启防沉迷提示弹窗
     */
    public static void showAgeTips() {
        QsSdkHandler.getInstance().showAgeTips();
    }

    /**
     * Synchronized on the QsSdk class, so concurrent openLog calls set the xUtils debug flag one
     * at a time; the log line records the value just applied.
     */
    public static synchronized void openLog(boolean debug){
        x.Ext.setDebug(debug);
        LogUtils.i("call openLog："+debug);
    }


}
