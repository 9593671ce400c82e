/*
 * Mirrors the Activity lifecycle, result, permission, configuration, intent and touch callbacks so
 * an implementer can receive forwarded activity events. dispatchTouchEvent returns void, so
 * implementers can observe touches but cannot consume them.
 */
package com.zalneria.qssdk.wrapper;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

public interface IActivityLifeCycle {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void dispatchTouchEvent(MotionEvent ev);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);
}
