/*
 * Holds the notice section of the server config: a status flag, an image and a link.
 */
package com.zalneria.qssdk.http.response.bean;

public class RespConfigNoticeResource {
    /**
     * This is an int flag that stays 0 when not set. The meaning of other values is decided by
     * whatever code reads it.
     */
    private int notice_status;
    private String notice_image;
    private String notice_url;

    public int getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }

    public String getNotice_image() {
        return notice_image;
    }

    public void setNotice_image(String notice_image) {
        this.notice_image = notice_image;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }
}
