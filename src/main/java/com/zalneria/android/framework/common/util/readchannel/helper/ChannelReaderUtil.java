package com.zalneria.android.framework.common.util.readchannel.helper;

import android.content.Context;
import android.text.TextUtils;

import com.zalneria.android.framework.common.util.ZipStream;

import java.io.RandomAccessFile;

/**
 * Reads the channel id that packaging writes as the zip comment of the installed APK.
 */
public class ChannelReaderUtil {

    /**
     * @return the channel id, or null when the APK has no comment or cannot be read
     */
    public static String getChannel(Context context) {
        RandomAccessFile raf = null;
        try {
            // The path of the installed base APK, opened read-only.
            raf = new RandomAccessFile(context.getPackageResourcePath(), "r");
            String comment = new ZipStream(raf).getComment();
            // An empty comment becomes null, so callers only need to test for null.
            return TextUtils.isEmpty(comment) ? null : comment;
        } catch (Exception e) {
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
