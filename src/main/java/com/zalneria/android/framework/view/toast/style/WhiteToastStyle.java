/*
 * Light variant of BlackToastStyle: black text on a white rounded background, shown at the screen
 * bottom; all other settings are inherited.
 */
package com.zalneria.android.framework.view.toast.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

public class WhiteToastStyle extends BlackToastStyle {

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getTextColor(Context context) {
        return 0xff000000;
    }

    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        // Corner radius is 8 dp converted to pixels using the display density, e.g. 16 px at
        // density 2.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, context.getResources().getDisplayMetrics()));
        return drawable;
    }
}
