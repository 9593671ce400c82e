package com.zalneria.qssdk.page.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * SDK页面布局里使用的输入框
 */
public class ZalneRiaEditText extends EditText {

    public ZalneRiaEditText(Context context) {
        super(context);
    }

    public ZalneRiaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalneRiaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
