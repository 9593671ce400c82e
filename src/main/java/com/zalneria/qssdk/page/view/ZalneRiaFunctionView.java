package com.zalneria.qssdk.page.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.android.framework.common.util.NotchUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqQueryOrder;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespPayStatusBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.platform.bean.QsSdkOrderInfo;
import com.zalneria.qssdk.utils.QsAdEventUtils;

import java.util.HashMap;
import java.util.Map;

public class ZalneRiaFunctionView extends QSContainerViewImp {

    private ContainerActivity mActivity;
    private WebView huanyu_function_webView;
    private Button huanyu_function_bt_close;

    private String webUrl;
    private String orderId;
    private QsSdkOrderInfo payInfo;
    /**
     * Holds the scheme of the last intercepted payment URL. It stays "" if the page never opens
     * one and is sent as pay_type in the ad event.
     */
    private String payType = "";//chioce pay type

    public ZalneRiaFunctionView(final ContainerActivity activity, Bundle params) {
        mActivity = activity;
        webUrl = params.getString("weburl");
        orderId = params.getString("orderId");
        payInfo = (QsSdkOrderInfo) params.getSerializable("payInfo");
        NotchUtils.initNotch(activity);
        // The layout is built only inside this callback, so every view field stays null until it
        // runs. Extra top spacing is applied only when the device has a notch and is in portrait.
        NotchUtils.isNotch(new NotchUtils.NotchCallback() {
            @Override
            public void isNotch(boolean notch) {
                if (notch && NotchUtils.isPortrait(activity)) {
                    setContentView(true);
                } else {
                    setContentView(false);
                }
            }
        });
    }

    private void setContentView(boolean notch) {
        mActivity.setContentView(ResourceIdUtil.getLayout("qs_function_view"));
        View topView = mActivity.findViewById(ResourceIdUtil.getId("qs_top_view"));
        // With a notch, the spacer matches the status bar height, pushing the page below the
        // cutout. Otherwise it has height 0 and takes no space.
        int statusHeight = notch ? NotchUtils.getStatusBarHeight() : 0;
        topView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        huanyu_function_bt_close = (Button) mActivity.findViewById(ResourceIdUtil.getId("qs_function_bt_close"));
        huanyu_function_bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrderSuccess();
            }
        });
        huanyu_function_webView = (WebView) mActivity.findViewById(ResourceIdUtil.getId("qs_function_webview"));
        huanyu_function_webView.loadUrl(webUrl);
        huanyu_function_webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("setWebViewClient onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("setWebViewClient shouldOverrideUrlLoading == url : " + url);
                if (url.startsWith("alipay")) {
                    payType = "alipay";
                    // The check uses only the scheme root, not the full payment URL, to find out
                    // whether any app can open it.
                    if (!checkAppInstalled(mActivity, "alipays://")) {
                        LogUtils.d("alipay not installed");
                        new AlertDialog.Builder(mActivity)
                                .setMessage(ResourceIdUtil.getStringInfo("qs_install_alipay"))
                                .setPositiveButton(ResourceIdUtil.getStringInfo("qs_install_now"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String downloadAddress = "https://d.alipay.com";
                                        Uri uri = Uri.parse(downloadAddress);
                                        mActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                                    }
                                }).setNegativeButton(ResourceIdUtil.getStringInfo("qs_str_cancel"), null)
                                .show();
                    } else {
                        LogUtils.d("alipay installed");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    }
                    return true;
                } else if (url.startsWith("weixin")) {
                    payType = "weixin";
                    if (checkAppInstalled(mActivity, "weixin://")) {
                        LogUtils.d("weixin installed");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                        return true;
                    } else {
                        LogUtils.d("weixin not installed");
                        new AlertDialog.Builder(mActivity)
                                .setMessage(ResourceIdUtil.getStringInfo("qs_install_weixin"))
                                .setPositiveButton(ResourceIdUtil.getStringInfo("qs_install_now"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String downloadAddress = "https://weixin.qq.com";
                                        Uri uri = Uri.parse(downloadAddress);
                                        mActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                                    }
                                }).setNegativeButton(ResourceIdUtil.getStringInfo("qs_str_cancel"), null)
                                .show();
                    }
                }
                try {
                    if (!url.startsWith("upwrp://")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        payType = "upwrp";
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        mActivity.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

        });

        huanyu_function_webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                LogUtils.d("setWebChromeClient onJsConfirm");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LogUtils.d("setWebChromeClient onShowCustomView");
            }

            @Override
            public void onHideCustomView() {
                LogUtils.d("setWebChromeClient onHideCustomView");
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                LogUtils.d("setWebChromeClient onJsAlert");
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // JavaScript must be enabled for the page to call the "android" interface registered
        // below. File URL access is switched off. The cache, database and geolocation stores live
        // in app-private directories from getDir, where mode 0 is Context.MODE_PRIVATE.
        WebSettings settings = huanyu_function_webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(mActivity.getDir("appcache", 0).getPath());
        settings.setDatabasePath(mActivity.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(mActivity.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Exposes this object to the page as window.android. Only the methods annotated with
        // @JavascriptInterface can be called from script.
        huanyu_function_webView.addJavascriptInterface(this, "android");
    }

    /**
     * Runs on a WebView background thread when the page calls android.closeWebView(...). The
     * argument is only logged; the order status comes from the server query.
     */
    @JavascriptInterface
    public void closeWebView(String result) {
        LogUtils.d("huanyu js closeWebView = " + result);
        checkOrderSuccess();
    }

    /**
     * The page's reported result is logged only and has no effect on what is sent to the module
     * listener.
     */
    @JavascriptInterface
    public void payResult(String result) {
        LogUtils.d("huanyu js payResult = " + result);
    }

    /**
     * Returns true when at least one activity can handle an ACTION_VIEW intent for the given URI,
     * without opening it.
     */
    public static boolean checkAppInstalled(final Context context, final String pakageurl) {
        Uri uri = Uri.parse(pakageurl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        return it.resolveActivity(context.getPackageManager()) != null;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * The back key starts the order check, which finishes the activity once the query completes,
     * and returns false. Every other key returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            checkOrderSuccess();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each call sends a new query. The activity is finished in onFinish, so the screen closes
     * whether the query succeeds or fails.
     */
    private void checkOrderSuccess() {
        ReqQueryOrder reqQueryOrder = new ReqQueryOrder();
        reqQueryOrder.pay_order_number = orderId;
        QsHttpManager.getInstance().sendPost(reqQueryOrder, new HttpBackListener<RespDTO<RespPayStatusBean>>() {
            @Override
            public void onError(RespDTO dto) {
                // On error, the response is forwarded unchanged to the listener.
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_PAY_TYPE, dto);
            }

            @Override
            public void onFinish() {
                mActivity.finish();
            }

            @Override
            public void onResult(RespDTO<RespPayStatusBean> dto) {
                LogUtils.v(dto.toString());
                // A success code with pay_status 1 keeps the code, sets "pay success" and logs the
                // ad event. Any other status rewrites the code to -1 with "pay cancel"; for
                // example, pay_status 0 is reported as -1. A non-success query code is passed on
                // untouched.
                if (dto.code == QsErrorCode.QS_SUC_CODE) {
                    int payStatus = dto.getData().getPay_status();
                    if (payStatus == 1) {
                        dto.msg = "pay success";
                        Map<String,Object> map = new HashMap<>();
                        map.put("event_id", "ad_pay");
                        // Every value here except payType and orderId is read from payInfo, which
                        // must be present in the Bundle for the paid path to succeed.
                        map.put("product_name", payInfo.getProps_name());
                        map.put("product_id", payInfo.getProduct_id());
                        map.put("pay_type", payType);
                        map.put("currency", "CNY");
                        map.put("amount", payInfo.getPrice());
                        map.put("roleId", payInfo.getRole_id());
                        map.put("userId", payInfo.getUser_id());
                        map.put("orderId", orderId);
                        map.put("serverId", payInfo.getServer_id());
                        QsAdEventUtils.adEvent(map);
                    } else {
                        dto.code = -1;
                        dto.msg = "pay cancel";
                    }
                }
                ModuleManager.getInstance().getModuleListener().onModule(QsPlatformImp.class, QSFunType.FUN_PAY_TYPE, dto);
            }
        });

    }

    @Override
    public void onDestory() {
        NotchUtils.setDestory();
    }
}
