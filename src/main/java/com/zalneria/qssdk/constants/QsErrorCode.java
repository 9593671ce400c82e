package com.zalneria.qssdk.constants;

/**
 * 错误码
 * 3 token过期
 * 101防沉迷
 * 200账号注销
 * 1080.下单服务异常 重新下单
 */

public class QsErrorCode {
    //服务器返回成功码
    public static final int QS_SUC_CODE = 0;
        //打开登录页 token过期
    public static final int QS_TOKEN_EXPIRED = 3;
    // 防沉迷
    public static final int QS_ADDICTION = 101;
    // 账号注销
    public static final int QS_ACCOUNT_CANCELLATION = 200;
    //下单服务异常 重新下单
    public static final int QS_ORDER_ERROR = 1080;

    /**
     * HttpBackListener sets this code on every network error it converts.
     */
    public static final int FAILURE = -1;

}
