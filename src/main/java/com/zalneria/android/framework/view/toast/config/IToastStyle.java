package com.zalneria.android.framework.view.toast.config;

import android.content.Context;
import android.view.View;

/**
 * Supplies position, offsets and margins plus a factory for the toast view; V fixes the view type
 * createView returns.
 */
public interface IToastStyle<V extends View>  {

    /**
     * Toast 重心
     */
    int getGravity();

    /**
     * Toast 水平偏移（正数表示向右偏移，负数表示向左偏移）
     */
    int getXOffset();

    /**
     * Toast 垂直偏移（正数表示向下偏移，负数表示向上偏移）
     */
    int getYOffset();

    /**
     * Toast 水平间距（可用于调整背景和文字大小）
     */
    float getHorizontalMargin();

    /**
     * Toast 垂直间距（可用于调整背景和文字大小）
     */
    float getVerticalMargin();
    /**
     * 创建 Toast 视图
     */
    V createView(Context context);
}
