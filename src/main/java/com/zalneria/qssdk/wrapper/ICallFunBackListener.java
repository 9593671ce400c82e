/*
 * Reports a finished function call with its type, a JSON result and a string map.
 */
package com.zalneria.qssdk.wrapper;

import java.util.Map;

public interface ICallFunBackListener {
    void onCallFunFinish(int funType, String json, Map<String, String> mapData);
}
