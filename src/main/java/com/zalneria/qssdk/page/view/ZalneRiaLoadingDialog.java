/*
 * A themed modal dialog that shows a message beneath a progress layout and keeps the system bars
 * hidden. The immersive flags are applied in both constructors and again in onCreate before the
 * layout is set.
 */
package com.zalneria.qssdk.page.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalneria.android.framework.common.util.ResourceIdUtil;

public class ZalneRiaLoadingDialog extends Dialog {
    private String message;

    /**
     * The flags hide the status and navigation bars and lay content out as if they were hidden, so
     * the layout does not shift when a bar reappears. IMMERSIVE keeps the bars hidden during
     * ordinary touches until the user swipes them in.
     */
    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //布局占用整个窗体
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public ZalneRiaLoadingDialog(Context context, String message) {
        super(context, ResourceIdUtil.getStyle("ZalneRia_Dialog"));
        this.message = message;
        hideBottomUIMenu();
    }

    public ZalneRiaLoadingDialog(Context context, String message, Callback callback) {
        super(context, ResourceIdUtil.getStyle("ZalneRia_Dialog"));
        this.message = message;
        hideBottomUIMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        // The layout must contain qs_progress_text. The message given to the constructor is shown
        // there, and a null message shows as empty text.
        setContentView(ResourceIdUtil.getLayout("qs_progressbar"));
        TextView tv = (TextView) findViewById(ResourceIdUtil.getId("qs_progress_text"));
        tv.setText(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public interface Callback {
        public void onCancel();
    }

}
