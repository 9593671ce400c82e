package com.zalneria.qssdk.http.response.bean;

/**
 * Version part of the init config; no field of it is read.
 */
public class RespConfigVersionBean {
}
