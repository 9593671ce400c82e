/*
 * Produces a RespDTO; each implementation decides where the response data comes from.
 */
package com.zalneria.qssdk.wrapper;

import com.zalneria.qssdk.http.response.RespDTO;

public interface IResultParser {
    RespDTO parser();
}
