/*
 * Shows the agreement page in a WebView inside the container activity, with a close button that
 * finishes the activity. The URL comes from the "SJXY_URL" bundle entry. The layout is built only
 * when NotchUtils reports whether the screen has a notch, and a notch counts only in portrait. In
 * that case a spacer at the top reserves the status bar height. onDestory releases the notch state
 * set up in the constructor.
 */
package com.zalneria.qssdk.page.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalneria.android.framework.common.util.NotchUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;

public class ZalneRiaAgreementView extends QSContainerViewImp {
    private ContainerActivity activity;
    private Button qs_agreement_bt_close;
    private WebView qs_agreement_webView;
    private String url;

    public ZalneRiaAgreementView(ContainerActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // With a missing or empty URL, the WebView is left blank (see the check before loadUrl).
        url = savedInstanceState.getString("SJXY_URL");
        NotchUtils.initNotch(activity);
        // Layout is deferred to this callback, so the views and their fields exist only after
        // NotchUtils reports back.
        NotchUtils.isNotch(new NotchUtils.NotchCallback() {
            @Override
            public void isNotch(boolean isNotch) {
                if (isNotch) {
                    if (NotchUtils.isPortrait(activity)) {//横屏状态不设置刘海
                        setContentView(true);
                    } else {
                        setContentView(false);
                    }
                } else {
                    setContentView(false);
                }
            }
        });
    }

    private void setContentView(boolean isNotch) {
        activity.setContentView(ResourceIdUtil.getLayout("qs_agreement_view"));
        View temp_top_view = activity.findViewById(ResourceIdUtil.getId("qs_top_view"));
        // Height 0 collapses the top spacer, so content starts at the very top unless a notch is
        // reported in portrait.
        int height = 0;
        if (isNotch) {//如果是刘海屏，设置顶部高度
            height = NotchUtils.getStatusBarHeight();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        temp_top_view.setLayoutParams(params);

        qs_agreement_bt_close = (Button) activity.findViewById(ResourceIdUtil.getId("qs_argeement_close"));
        qs_agreement_bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        qs_agreement_webView = (WebView) activity.findViewById(ResourceIdUtil.getId("qs_argeement_webview"));
        WebSettings webSettings = qs_agreement_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可以直接打开窗口，如window.open()
        webSettings.setSupportMultipleWindows(true);//是否可以多窗口
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        qs_agreement_webView.setWebViewClient(new WebViewClient());
        qs_agreement_webView.setWebChromeClient(new WebChromeClient());
        if (!TextUtils.isEmpty(url)) {
            qs_agreement_webView.loadUrl(url);
        }
    }

    /**
     * Pairs with NotchUtils.initNotch in the constructor.
     */
    @Override
    public void onDestory() {
        NotchUtils.setDestory();
    }
}
