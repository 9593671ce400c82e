/*
 * All three public calls lead into show, which picks the thread, and then into showOnMain, which
 * builds a new Toast around a view from createView on every call. Gravity comes from the caller or
 * from STYLE, while offsets and margins always come from STYLE.
 */
package com.zalneria.android.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneria.android.framework.view.toast.style.WhiteToastStyle;

import org.xutils.x;

/**
 * Shows a toast on the application context in WhiteToastStyle's view. Calls from other threads are
 * posted to the main thread.
 */
public class ToastUtils {

    /**
     * One instance is shared by every call, and each toast asks it again for a view through
     * createView.
     */
    private static final WhiteToastStyle STYLE = new WhiteToastStyle();

    /**
     * At the style's gravity.
     */
    public static void showToast(String text) {
        show(text, STYLE.getGravity(), Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int gravity) {
        show(text, gravity, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text, int gravity) {
        show(text, gravity, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int gravity, final int duration) {
        // Comparing loopers tells whether the caller is already on the main thread, where the
        // toast is shown at once. From any other thread the work is posted to a Handler on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text, gravity, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(text, gravity, duration);
                }
            });
        }
    }

    private static void showOnMain(String text, int gravity, int duration) {
        Context context = x.app();
        TextView view = STYLE.createView(context);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        // Only the gravity may come from the caller; the x and y offsets are always the style's.
        toast.setGravity(gravity, STYLE.getXOffset(), STYLE.getYOffset());
        toast.setMargin(STYLE.getHorizontalMargin(), STYLE.getVerticalMargin());
        toast.show();
    }
}
