package com.zalneria.qssdk.http.response.bean;

/**
 * Reply of the heartbeat log; only its code and msg are read.
 */
public class RespAdditionBean {
}
