/*
 * Shows a full-screen splash image from the app's assets on top of an activity for three seconds,
 * then removes itself and notifies a listener. The constructor inflates the layout and finds the
 * image view. loadSplashLogo then decodes the image, posts the attach to the main thread and
 * schedules the removal. The listener must be set before the delayed step runs, or finish is not
 * delivered.
 */
package com.zalneria.qssdk.page.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalneria.android.framework.common.util.ResourceIdUtil;

import java.io.InputStream;

/**
 * 闪屏图片View
 */

public class SplashView extends RelativeLayout {

    private ImageView viewBg;
    private Context mContext;
    /**
     * Holds this view so the anonymous Runnable below can pass it to addContentView, because
     * inside the Runnable this refers to the Runnable.
     */
    private SplashView splashView;
    /**
     * Bound to the main looper, so both the attach and the removal run on the UI thread.
     */
    private Handler handler;
    private OnSplashFinishListener mOnSplashFinishListener;

    public SplashView(Context context) {
        super(context);
        mContext = context;
        splashView = this;
        handler = new Handler(Looper.getMainLooper());

        initView();
    }

    private void initView() {

        int layoutId = ResourceIdUtil.getLayout("qssdk_splashview");
        viewBg = (ImageView) LayoutInflater.from(getContext()).inflate(
                layoutId, this).findViewById(
                ResourceIdUtil.getId("iv_loading"));
    }

    /**
     * 加载闪屏logo
     */
    public void loadSplashLogo(final Activity activity) {
        // Decodes the asset first, then queues the attach and, 3000 ms later, the removal on the
        // same handler.
        try {
            //打开 assets/qs_splash_image/ 文件夹中的splash.png
            InputStream splash = mContext.getAssets().open("qs_splash_image/splash.png");
            Bitmap bitmap = BitmapFactory.decodeStream(splash);
            splash.close();
            viewBg.setImageBitmap(bitmap);

            // 加载当前闪屏界面
            handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.addContentView(splashView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });

            // 延时3秒后移除当前闪屏界面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Removes the view before notifying the listener, so the listener already sees
                    // the activity without the splash.
                    removeView();
                    if (mOnSplashFinishListener != null) {
                        mOnSplashFinishListener.finish();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // Any failure, such as a missing asset, skips the splash and calls finish at once.
            e.printStackTrace();
            if (mOnSplashFinishListener != null) {
                mOnSplashFinishListener.finish();
            }
        }

    }

    /**
     * Assumes the view is attached, because getParent is cast and used without a null check.
     */
    public void removeView() {
        ((ViewGroup) getParent()).removeView(this);
    }

    public void setOnSplashListener(OnSplashFinishListener mOnSplashFinishListener) {
        this.mOnSplashFinishListener = mOnSplashFinishListener;
    }

    public interface OnSplashFinishListener {
        public void finish();
    }
}
