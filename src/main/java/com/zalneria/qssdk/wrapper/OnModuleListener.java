package com.zalneria.qssdk.wrapper;

import com.zalneria.qssdk.http.response.RespDTO;

public interface OnModuleListener {
    /**
     * Reports a module result with the module's class, a function type (QSFunType) and the response.
     */
    void onModule(Class moduleClass, int funType, RespDTO resp);
}
