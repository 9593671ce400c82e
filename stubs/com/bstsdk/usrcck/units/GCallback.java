// Stand-in for the channel SDK's (com.bstsdk.usrcck) result callback, which cannot be had here:
// the methods QsChannelPlatformImp implements.
package com.bstsdk.usrcck.units;

public interface GCallback {

    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String uid);

    void sdk_login_fail(int code, String reason);

    void sdk_logout();

    void sdk_recharge_success(String money);

    void sdk_recharge_fail(int code, String reason);

    void relogin();

    void show_float_view(String uid);

    void show_sdk_webview();

    void show_sdk_webview_width(int width);

    void close_sdk_rechargewindow();

    void hide_sdk_loginwindow();

    void exit_app();

    void js_create_order_success_callback(String order_id);
}
