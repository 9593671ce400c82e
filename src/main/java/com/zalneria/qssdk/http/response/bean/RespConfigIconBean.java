package com.zalneria.qssdk.http.response.bean;

/**
 * Float button images and its position as fractions of the screen.
 */
public class RespConfigIconBean {

    private String logo;
    private String icon;
    /**
     * A fraction of the screen size: 0.25 on a screen 1080 px wide is 270 px from the edge.
     */
    private float icon_place_x;
    private float icon_place_y;

    public String getLogo() {
        return logo;
    }

    public String getIcon() {
        return icon;
    }

    public float getIcon_place_x() {
        return icon_place_x;
    }

    public float getIcon_place_y() {
        return icon_place_y;
    }
}
