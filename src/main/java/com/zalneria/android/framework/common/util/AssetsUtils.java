/*
 * Reads files bundled in the app's assets, either as text or as a Drawable. getAssetsFileData
 * opens the asset and passes the stream to convertFileToString, which joins the lines. getDrawable
 * decodes the asset straight into an image.
 */
package com.zalneria.android.framework.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import org.xutils.common.util.IOUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {


    /**
     * 获取assets 文件 内容，读取失败时返回null
     */
    public static String getAssetsFileData(String fileName, Context context) {
        // Stays null when the asset cannot be opened, so null means missing or unreadable, while
        // an empty file yields "".
        String data = null;
        InputStream in = null;
        LogUtils.d("read assets file ：" + fileName + " start");
        try {
            in = context.getAssets().open(fileName);

            data = convertFileToString(in);
        } catch (IOException e) {
            LogUtils.e("read config " + fileName + " Exception: " + e.getMessage());
        } finally {
            if (null != in) {
                IOUtil.closeQuietly(in);
            }
        }
        return data;
    }

    /**
     * Lines are appended with no separator, so an asset holding "a\nb" comes back as "ab". A read
     * error midway is logged, and the text gathered so far is returned.
     */
    private static String convertFileToString(InputStream data) {
        BufferedReader bReader = null;
        StringBuffer sBuffer = new StringBuffer();
        try {
            bReader = new BufferedReader(new InputStreamReader(data, "UTF-8"));
            String line = null;
            while (null != (line = bReader.readLine())) {
                if (line == null)
                    line = "";
                sBuffer.append(line);
            }
            data.close();
            bReader.close();
        } catch (IOException e) {
            LogUtils.e("read config  IOException" + e.getMessage());
        } catch (Exception e) {
            LogUtils.e("read config  Exception: " + e.getMessage());
        }
        LogUtils.d("read file result: " + sBuffer.toString());
        return sBuffer.toString();
    }

    public static Drawable getDrawable(Context context, String name) {
        // try-with-resources closes the stream once decoding ends. An open failure prints the
        // trace and returns null.
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromResourceStream(context.getResources(), null, in, name);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

}
