package com.zalneria.qssdk.wrapper;

import com.zalneria.qssdk.http.response.RespDTO;

public interface OnModuleListener {
    /**
     * Reports a module result with the module's class, a code and the response.
     */
    void onModule(Class moduleClass, int code, RespDTO resp);
}
