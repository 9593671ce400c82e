/*
 * createView builds a centred, padded TextView and takes its colours from the overridable
 * getTextColor and getBackgroundDrawable, so a subclass can restyle it by overriding only those
 * two. Placement values are returned separately for the caller to apply to the Toast.
 */
package com.zalneria.android.framework.view.toast.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zalneria.android.framework.view.toast.config.IToastStyle;

/**
 * Default toast look: white text on a dark rounded background, centred, without offsets or
 * margins. Subclasses change the colours through getTextColor and getBackgroundDrawable.
 */
public class BlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getTextColor(context));
        // Padding is given in dp and converted for the screen: 24 dp on the sides and 16 dp top
        // and bottom, which is 48 and 32 px at density 2.0.
        int horizontalPadding = dp2px(context, 24);
        int verticalPadding = dp2px(context, 16);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setBackground(getBackgroundDrawable(context));
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public float getHorizontalMargin() {
        return 0;
    }

    @Override
    public float getVerticalMargin() {
        return 0;
    }

    protected int getTextColor(Context context) {
        // ARGB opaque white.
        return 0xffffffff;
    }

    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // The 0xb3 alpha is 179 of 255, about 70% opaque black.
        drawable.setColor(0xb3000000);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, context.getResources().getDisplayMetrics()));
        return drawable;
    }

    private int dp2px(Context context, float dp) {
        // The cast truncates: 24 dp at density 1.5 is exactly 36 px, but 10 dp at 1.33 gives 13.3
        // and becomes 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
