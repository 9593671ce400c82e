package com.zalneria.qssdk.http.response.bean;

/**
 * Payment state of an order.
 */
public class RespPayStatusBean {

    /**
     * If the reply lacks pay_status, it stays 0.
     */
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
