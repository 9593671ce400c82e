/*
 * Callbacks that a host screen forwards to a hosted view: activity results, back and key presses,
 * resume, destroy and permission results.
 */
package com.zalneria.qssdk.page.interfaces;

import android.content.Intent;
import android.view.KeyEvent;

public interface IContainerView {

    void onResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onResume();

    void onDestory();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
