/*
 * Holds the server's reply to a create-order request: the order number, the pay method code and
 * the payment data string.
 */
package com.zalneria.qssdk.http.response.bean;

public class RespCreateOrderBean {

    // 渠道商订单号
    private String pay_order_number;
    // 支付方式
    private int pay_way;
    // 支付信息
    private String channel_data;

    public String getPay_order_number() {
        return pay_order_number;
    }

    public void setPay_order_number(String pay_order_number) {
        this.pay_order_number = pay_order_number;
    }

    /**
     * This is a numeric code, 0 when absent. It is likely used to choose how channel_data is read,
     * but this class does not interpret it.
     */
    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public String getChannel_data() {
        return channel_data;
    }

    public void setChannel_data(String channel_data) {
        this.channel_data = channel_data;
    }
}
