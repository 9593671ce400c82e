// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge, which cannot be had here; there is
// no script engine, so evalString only logs the script under the tag "Cocos2dxJsBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
