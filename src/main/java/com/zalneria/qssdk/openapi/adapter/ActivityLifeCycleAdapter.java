/*
 * Each lifecycle call from the game's Activity goes unchanged to whatever
 * ModuleManager.getPlatformInstance returns at the moment of the call. The adapter keeps no state
 * and adds no behaviour. A platform instance must exist before the first call, since its result is
 * used without a null check.
 */
package com.zalneria.qssdk.openapi.adapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.wrapper.IActivityLifeCycle;

/**
 * 把游戏主Activity的生命周期转给当前的平台模块
 */
public class ActivityLifeCycleAdapter implements IActivityLifeCycle {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance is looked up again on every call rather than cached, so a module set later
        // receives the later events.
        ModuleManager.getInstance().getPlatformInstance().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        ModuleManager.getInstance().getPlatformInstance().onStart();
    }

    @Override
    public void onRestart() {
        ModuleManager.getInstance().getPlatformInstance().onRestart();
    }

    @Override
    public void onResume() {
        ModuleManager.getInstance().getPlatformInstance().onResume();
    }

    @Override
    public void onPause() {
        ModuleManager.getInstance().getPlatformInstance().onPause();
    }

    @Override
    public void onStop() {
        ModuleManager.getInstance().getPlatformInstance().onStop();
    }

    @Override
    public void onDestroy() {
        // onDestroy is forwarded too, so the platform module can release what it set up in
        // onCreate.
        ModuleManager.getInstance().getPlatformInstance().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ModuleManager.getInstance().getPlatformInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ModuleManager.getInstance().getPlatformInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ModuleManager.getInstance().getPlatformInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // This method returns nothing, so the platform module can observe touches but cannot mark
        // them as consumed through this adapter.
        ModuleManager.getInstance().getPlatformInstance().dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and both arrays are passed through exactly as the Activity received
        // them.
        ModuleManager.getInstance().getPlatformInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(Intent intent) {
        ModuleManager.getInstance().getPlatformInstance().onNewIntent(intent);
    }
}
