/*
 * Holds the client IP that the server reports in its config.
 */
package com.zalneria.qssdk.http.response.bean;

public class RespConfigOtherResource {

    private String client_ip;

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }
}
