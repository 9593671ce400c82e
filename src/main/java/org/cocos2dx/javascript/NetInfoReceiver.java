/*
 * Forwards heartbeat callbacks to the JavaScript layer: when the activity's heartbeat flag is set
 * and the type is 2, the string is escaped and passed to window.SendEncHeartBeat on the GL thread.
 */
package org.cocos2dx.javascript;

import com.netease.htprotect.NetHeartBeat;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class NetInfoReceiver implements NetHeartBeat.InfoReceiver
{
    @Override
    public void onReceive(int type, final String info) {
        // Callbacks that arrive while the flag is off are dropped, not queued.
        if(!AppActivity.isStartHeartBeat) {
            return;
        }
        // Type 2: encrypted heartbeat info, forwarded to the JS layer
        if (type == 2) {
            // Backslashes are escaped before quotes so the added escapes aren't doubled; a"b
            // becomes a\"b, and a null info yields the literal "null".
            final String escapedInfo = info == null ? null : info.replace("\\", "\\\\").replace("\"", "\\\"");
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.SendEncHeartBeat(\"" + escapedInfo + "\");");
                }
            });
        }
    }
}
