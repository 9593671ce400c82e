package com.zalneria.qssdk.http.response.bean;

/**
 * Reply of the real-name check; only its code is read.
 */
public class RespAasBean {
}
