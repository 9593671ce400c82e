/*
 * Image and date helpers: they scale a drawable resource, format timestamps, render a view or
 * account details to PNG files in the app's external files folder, and keep a once-per-day check
 * in preferences. Both image savers name their files qs_<name>_<yyyyMMddHHmmss>.png. They then add
 * the file to the media store and broadcast a media scan for it.
 */
package com.zalneria.qssdk.page.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import org.xutils.x;
import org.xutils.common.util.IOUtil;
import com.zalneria.android.framework.common.util.SPUtils;
import com.zalneria.qssdk.constants.QSContant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZalneRiaUtils {


    /**
     * 缩放图片
     */
    public static Drawable zoomImage(Context mContext, int id, int newWidth, int newHeight) {
        // Scales to exactly the given width and height, so the aspect ratio is not kept; for
        // example, a 200x100 image asked for 50x50 comes out square.
        Resources res = mContext.getResources();
        Bitmap bgimage = BitmapFactory.decodeResource(res, id);
        Bitmap newbitmap = Bitmap.createScaledBitmap(bgimage, newWidth, newHeight, true);
        return new BitmapDrawable(res, newbitmap);
    }

    /**
     * 时间戳转日期 timeStamp
     *
     * @param pattern 格式化日期的格式，默认yyyy-MM-dd HH:mm:ss
     * @return 格式化后的日期
     */
    public static String timeStampToDate(long timeStamp, String pattern) {
        String defaultPattern = "yyyy-MM-dd HH:mm:ss";
        // A null or empty pattern falls back to the default, and the device's default locale and
        // time zone apply.
        if (pattern == null || pattern.isEmpty()) {
            pattern = defaultPattern;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(new Date(timeStamp));
    }

    /**
     * 保存账号Photo
     */
    public static void saveAccountPic(View rootView, String accountName) {

        // Captures the view at the display's full width and height, whatever the view's own size,
        // and writes it as a PNG. If the file cannot be opened, it returns before the media steps.
        WindowManager manager = (WindowManager) x.app().getSystemService(Context.WINDOW_SERVICE);
        int widthP = manager.getDefaultDisplay().getWidth();
        int heightP = manager.getDefaultDisplay().getHeight();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);

        String fileName = "qs_" + accountName + "_" + time + ".png";
        // 文件路径 此路径为app自身的私有文件空间
        String filepath = x.app().getExternalFilesDir(null) + "/" + fileName;
        Bitmap bitmap = Bitmap.createBitmap(widthP, heightP, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootView.draw(canvas);
        File f = new File(filepath);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // 第一个参数代表图片格式，这里是PNG格式；第二个参数是图片质量，100代表最好质量；
        // 第三个参数是输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        IOUtil.closeQuietly(out);
        // A failed gallery insert is only logged, and the scan broadcast below is still sent.
        try {


            // 插入公用图片文件夹
            MediaStore.Images.Media.insertImage(x.app().getContentResolver(),
                    f.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 发送广播告知刷新媒体库
        Uri uri = Uri.fromFile(f);
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        x.app().sendBroadcast(intent);
    }

    /**
     * 生成QS账号图片
     */
    public static void createPic(String idname, String password, String userName) {
        // Draws a 400x400 white card: a title at text size 50 at (50,50), then the account and
        // password lines at size 25 at x 10 and y 150 and 250. It saves the card the same way as
        // saveAccountPic. userName only names the file; idname is the account shown.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(20);
        paint.setTextSize(50.0f);
        canvas.drawColor(Color.WHITE);
        canvas.drawText("快速游戏账号", 50, 50, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(20);
        paint.setTextSize(25.0f);

        canvas.drawText("帐号：" + idname, 10, 150, paint);
        canvas.drawText("密码：" + password, 10, 250, paint);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);
        // 文件名称
        String fileName = "qs_" + userName + "_" + time + ".png";
        // 文件路径 此路径为app自身的私有文件空间
        String filepath = x.app().getExternalFilesDir(null) + "/" + fileName;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filepath);

        } catch (FileNotFoundException e) {

            e.printStackTrace();
            return;
        }
        // 第一个参数代表图片格式，这里是PNG格式；第二个参数是图片质量，100代表最好质量；
        // 第三个参数是输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        IOUtil.closeQuietly(out);

        File f = new File(filepath);
        try {
            // 插入公用图片文件夹
            MediaStore.Images.Media.insertImage(x.app().getContentResolver(),
                    f.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 发送广播告知刷新媒体库
        Uri uri = Uri.fromFile(f);
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        x.app().sendBroadcast(intent);
    }


    /**
     * 查询今天是否已记录过，首次调用时记录当天日期并返回false
     */
    public static boolean isCurrentDay() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String today = formatter.format(curDate);

        // The stored value defaults to 0000-00-00, which no formatted day equals, so the very
        // first call returns false. The first call on each new day saves that day and returns
        // false, and later calls on the same day return true.
        String date = SPUtils.getInstance(QSContant.QS_IS_CURRENT_DAY).getString(QSContant.QS_IS_CURRENT_DAY, "0000-00-00");
        if (!today.equals(date)) {
            SPUtils.getInstance(QSContant.QS_IS_CURRENT_DAY).put(QSContant.QS_IS_CURRENT_DAY, today);
            return false;
        } else {
            return true;
        }
    }
}
