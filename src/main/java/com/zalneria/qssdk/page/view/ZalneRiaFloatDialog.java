/*
 * Turns a Dialog into a small floating button window that sits at a screen edge over the host
 * activity and lets touches outside it pass through. onCreate sets up the window, places it from
 * the constructor hints and starts a timer; the timer's ticks fade the icon and then tuck it half
 * off the edge. Touches stop that countdown, drag the window with the finger, snap it to an edge
 * on release and restart the countdown, and a tap on the revealed button opens the container
 * activity. The touch listener and the handler share params, timer, timeCount and the press
 * counter.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.xutils.x;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ZalneRiaFloatDialog extends Dialog {

    private Activity activity;
    private ImageView floatButton;


    //浮动按钮是否二次点击
    private int secondTouchOnFloatView = 0;

    //按钮显示的准备
    private int timeCount = 8;


    /**
     * Vertical gap between the window's params.y and the view's measured screen top; it is taken
     * on each press and subtracted while dragging so the button stays centred under the finger.
     */
    private int Y_PianYi = 0;


    private WindowManager.LayoutParams params;
    private int mScreenHeight;
    private int mScreenWidth;
    private boolean isLandspace;
    /**
     * Safe insets from ConfigHandler: topSafePos is read only in portrait and sideSafePos only in
     * landscape.
     */
    private int sideSafePos; // left or right
    private int topSafePos;

    /**
     * Placement hints: jh_x equal to 1 means the left edge and any other value the right edge;
     * jh_y is a fraction of screen height.
     */
    private float jh_x;
    private float jh_y;

    public ZalneRiaFloatDialog(Activity context, float x, float y) {
        super(context, ResourceIdUtil.getStyle("ZalneRia_Dialog"));
        this.activity = context;
        jh_x = x;
        jh_y = y;
    }

    private float initialTouchX;
    private float initialTouchY;


    private Timer timer;

    /**
     * Restarts the fade countdown: any running timer is dropped and the count goes back to 20.
     * After 1500 ms a tick is posted every 50 ms; the TimerTask runs on the Timer's own thread, so
     * it only sends a message and leaves all view work to handler.
     */
    private void startTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timeCount = 20;

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        }, 1500, 50);

    }

    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        view = LayoutInflater.from(activity).inflate(ResourceIdUtil.getLayout("qs_float_dialog"), null);
        setContentView(view);

        floatButton = (ImageView) findViewById(ResourceIdUtil.getId("qs_floatButton"));

        // Loads the icon by URL through xUtils; any exception in the config chain is swallowed and
        // the layout's default image stays.
        try {
            String iconUrl = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getIcon_resource().getIcon();
            x.image().bind(floatButton, iconUrl);
        } catch (Exception e) {

        }

        // This empty listener still matters: it makes the ImageView clickable, so its own touch
        // handling consumes ACTION_DOWN and the later MOVE and UP events keep reaching the touch
        // listener, which returns false on DOWN.
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        floatButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch stops the fade and restores full opacity, since step 20 gives alpha
                // 255.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                setFloatButtonAlpha(20);



                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // The counter is reset to 0 only when the button tucks away, so the first
                        // press after that just slides it out, and only the second press can open
                        // the page.
                        secondTouchOnFloatView++;
                        if (secondTouchOnFloatView < 2) {
                            // The slide-in lasts 100 ms: on the left half it starts 40 px to the
                            // left, on the right half it starts width minus 30 px to the right.
                            if (params.x <= mScreenWidth / 2) {
                                AnimationSet set = new AnimationSet(true);
                                int x = -40;
                                TranslateAnimation translateAnimation = new TranslateAnimation(x, 0, 0, 0);
                                set.setDuration(100);
                                set.addAnimation(translateAnimation);
                                set.setFillAfter(true);
                                view.startAnimation(set);
                            } else {
                                AnimationSet set = new AnimationSet(true);
                                int x = view.getWidth() - 30;
                                TranslateAnimation translateAnimation = new TranslateAnimation(x, 0, 0, 0);
                                set.setDuration(100);
                                set.addAnimation(translateAnimation);
                                set.setFillAfter(true);
                                view.startAnimation(set);
                            }
                        }

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        Y_PianYi = Math.abs(params.y - location[1]);

                        return false;
                    case MotionEvent.ACTION_UP:
                        updatePostion();
                        timeCount = 20;
                        startTimer();
                        // Release snaps the window to an edge and restarts the fade; movement
                        // under 10 px on both axes counts as a tap, which opens function code 6
                        // only from the second press on.
                        if (Math.abs(event.getRawX() - initialTouchX) < 10 && Math.abs(event.getRawY() - initialTouchY) < 10) {
                            if (secondTouchOnFloatView >= 2) {

                                Intent intent = new Intent();
                                Bundle bd = new Bundle();
                                bd.putInt("FUNCTION_CODE", 6);
                                intent.putExtras(bd);
                                intent.setClass(activity, ContainerActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);

                            }
                        } else {
                            LogUtils.d("button已移动");
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //手指移动时，悬浮窗跟随手指
                        params.x = (int) event.getRawX() - view.getWidth() / 2;
                        // Example: rawY 500, view height 100 and offset 24 give params.y = 500 -
                        // 50 - 24 = 426.
                        params.y = (int) event.getRawY() - view.getHeight() / 2 - Y_PianYi;
                        getWindow().setAttributes(params);
                        return false;
                }
                return false;
            }
        });

        setCancelable(false);

        Window win = getWindow();
        params = win.getAttributes();
        params.format = PixelFormat.RGBA_8888;
        //不能被点击获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        // keep track of potentially safe area
        params.gravity = Gravity.LEFT | Gravity.TOP;
        Display display = win.getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();


        // Height greater than width counts as portrait; in landscape the side inset is mRight when
        // mLeft is 0 and mLeft otherwise.
        if (mScreenHeight > mScreenWidth) {
            isLandspace = false;
            topSafePos = ConfigHandler.getInstance().getmTop();
        } else {
            if (ConfigHandler.getInstance().getmLeft() == 0) {
                sideSafePos = ConfigHandler.getInstance().getmRight();
            } else {
                sideSafePos = ConfigHandler.getInstance().getmLeft();
            }
            isLandspace = true;
        }

        // Example: jh_x 1 and jh_y 0.3 on a 1080 by 1920 portrait screen put the window at x 0, y
        // 576.
        if (jh_x == 1) {
            params.x = 0;
        } else {
            params.x = mScreenWidth;
        }

        params.y = (int) (mScreenHeight * jh_y);

        win.setAttributes(params);


        startTimer();
    }


    /**
     * Maps a countdown step to alpha as 255 - (20 - step) * 7, so step 20 gives 255 and step 1
     * gives 122. mutate() keeps the change from reaching other users of the shared drawable state.
     */
    private void setFloatButtonAlpha(int step) {
        Drawable drawable = floatButton.getDrawable();

        drawable.mutate();

        int alpha = 255 - ((20 - step) * 7);

        drawable.setAlpha(alpha);


    }


    /**
     * 松手后吸附到屏幕边缘
     */
    private void updatePostion() {

        // move view to safe area in screen
        if (!isLandspace) {
            // Portrait: height is params.y less half the view. At or below 0 the window moves to
            // topSafePos; past the limit it is pinned, e.g. screen 1920, view 100 and y 1900 give
            // 1850 > 1820, so y becomes 1870.
            int height = params.y - view.getHeight() / 2;
            if (height <= 0) {
                params.y = topSafePos;
            } else if (height > mScreenHeight - view.getHeight()) {
                params.y = mScreenHeight - view.getHeight() / 2;
            }

            // x then snaps to 0 or to the full screen width, depending on which half params.x is
            // in.
            if (params.x <= mScreenWidth / 2) {
                params.x = 0;
                getWindow().setAttributes(params);
            } else {
                params.x = mScreenWidth;
                getWindow().setAttributes(params);
            }
        } else {
            // Landscape keeps y and snaps x to the side inset on the left half, or to the full
            // width on the right half.
            if (params.x <= mScreenWidth / 2) {
                params.x = sideSafePos;
                getWindow().setAttributes(params);
            } else {
                params.x = mScreenWidth;
                getWindow().setAttributes(params);
            }
        }
    }

    /**
     * 定时器
     */
    @SuppressWarnings("deprecation")
    Handler handler = new Handler() {

        // Built without a looper argument, so it runs on the looper of the thread that constructs
        // the dialog, where the Timer thread's messages get handled.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers timeCount and fades the icon. Steps run from 19 down to 1, so alpha
            // falls from 248 to 122, and the last tick comes 1500 + 18 * 50 = 2400 ms after the
            // timer starts.
            switch (msg.arg1) {
                case 0:
                    if (timeCount > 0) {
                        timeCount--;

                        setFloatButtonAlpha(timeCount);
                        // At 1 the button slides half its width off its nearer edge over 500 ms
                        // and stays there, the press counter resets, and the timer stops.
                        if (timeCount == 1) {

                            if (params.x <= mScreenWidth / 2) {
                                AnimationSet set = new AnimationSet(true);
                                int x = -view.getWidth() / 2;
                                TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, 0);
                                set.setDuration(500);
                                set.addAnimation(translateAnimation);
                                set.setFillAfter(true);
                                view.startAnimation(set);
                            } else if (params.x > mScreenWidth / 2) {
                                Log.d("kxd", "params.x 右" + view.getWidth());
                                AnimationSet set = new AnimationSet(true);
                                int x = view.getWidth() / 2;
                                TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, 0);

                                set.setDuration(500);
                                set.addAnimation(translateAnimation);
                                set.setFillAfter(true);
                                view.startAnimation(set);
                            }
                            secondTouchOnFloatView = 0;

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
