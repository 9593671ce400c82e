/*
 * Shows a floating age-rating badge in a non-modal dialog that sits over the host activity, and
 * can open a full-screen web page layered onto that activity's own content. The badge image comes
 * from a URL through the xUtils image loader. The window's top-left corner is placed at fractions
 * of the screen width and height. Tapping the badge, or the first time the badge is shown for this
 * package id, calls showQsDialogAge. That method and the overlay's close button share viewAge: it
 * is non-null exactly while an overlay is attached.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.xutils.x;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.constants.QSContant;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.openapi.QsSdkHandler;

public class ZalneRiaAgeTipsIcon extends Dialog {
    private Activity activity;
    private WindowManager.LayoutParams params;
    private Point windowSize = new Point();
    private String jh_image_url;
    private String jh_content_url;
    /**
     * Fractions of the screen size, not pixels: on a 1080x1920 display, x = 0.9 and y = 0.1 place
     * the badge at (972, 192).
     */
    private float jh_x, jh_y;
    /**
     * Non-null only while the overlay is attached, so repeated taps do not stack extra overlays.
     */
    private View viewAge;

    public ZalneRiaAgeTipsIcon(Activity context, String image_url, String content_url, float x, float y) {
        super(context, ResourceIdUtil.getStyle("ZalneRia_AgeTips_Dialog"));
        this.activity = context;
        this.jh_image_url = image_url;
        this.jh_content_url = content_url;
        this.jh_x = x;
        this.jh_y = y;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getWindow().getDecorView();
        // Hides the status and navigation bars for the badge's own window.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        View mView = mLayoutInflater.inflate(ResourceIdUtil.getLayout("qs_age_tips_dialog"), null);
        setContentView(mView);

        LogUtils.d("jh_image_url = " + jh_image_url);
        ImageView mImageView = (ImageView) findViewById(ResourceIdUtil.getId("qs_age_tips_iv"));
        x.image().bind(mImageView, jh_image_url);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no content URL, the badge is only an image and tapping it does nothing.
                if (TextUtils.isEmpty(jh_content_url)) {
                    return;
                }
                showQsDialogAge();
            }
        });

        // Together with the flags below, the badge neither takes key focus nor blocks touches
        // outside its bounds, so the activity underneath stays usable, and the badge is not
        // dismissed by back or outside taps.
        setCancelable(false);
        Window mWindow = getWindow();
        params = mWindow.getAttributes();
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.gravity = Gravity.LEFT | Gravity.TOP;//把gravity设为LEFT|TOP后，x和y才是表示左上角的坐标
        Display display = mWindow.getWindowManager().getDefaultDisplay();
        windowSize.x = display.getWidth();
        windowSize.y = display.getHeight();
        LogUtils.d("windowSize.x = " + windowSize.x);
        LogUtils.d("windowSize.y = " + windowSize.y);
        // The int cast truncates, for example 1080 * 0.333 = 359.64 becomes 359.
        params.x = (int) (windowSize.x * jh_x);
        params.y = (int) (windowSize.y * jh_y);

        mWindow.setAttributes(params);

        String qsSdkPackageId = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkPackageId();
        // The flag defaults to true when it has never been written, so the first badge for this
        // package id opens the overlay once on its own.
        boolean first_age = SPUtils.getInstance(qsSdkPackageId).getBoolean(QSContant.QS_FIRST_OPEN_AGE_KEY, true);
        if (first_age && !TextUtils.isEmpty(jh_content_url) && QsSdkHandler.getInstance().showAgreementAndAgeTip() == 0) {
            showQsDialogAge();
            // The flag is cleared only after an automatic show, so a run skipped because of an
            // empty URL or a non-zero agreement setting shows it again on a later run.
            SPUtils.getInstance(qsSdkPackageId).put(QSContant.QS_FIRST_OPEN_AGE_KEY, false);
        }

    }

    private void showQsDialogAge() {
        if (viewAge == null) {
            viewAge = LayoutInflater.from(activity).inflate(ResourceIdUtil.getLayout("qs_dialog_age"), null);
            // The overlay is added to the activity's own content rather than the dialog, so it
            // fills the activity and is drawn above its existing views.
            activity.addContentView(viewAge, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            WebView webView = (WebView) viewAge.findViewById(ResourceIdUtil.getId("qs_age_wv"));
            webView.loadUrl(jh_content_url);

            View qs_age_bt_cancel = viewAge.findViewById(ResourceIdUtil.getId("qs_age_bt_cancel"));
            qs_age_bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup viewGroup = (ViewGroup) viewAge.getParent();
                    viewGroup.removeView(viewAge);
                    // Clearing the reference lets the next call inflate a fresh overlay and reload
                    // the page.
                    viewAge = null;
                }
            });
        }

    }
}
