/*
 * Supplies distribution identifiers for the installed app: a channel id from ChannelReaderUtil,
 * and the comment stored in the installed package's zip archive.
 */
package com.zalneria.android.framework.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalneria.android.framework.common.util.readchannel.helper.ChannelReaderUtil;

import java.io.File;
import java.io.RandomAccessFile;

public class ChannelUtils {
    public static String getAdChannelId(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        // A null or empty channel is reported as "0", so callers never receive an empty id.
        if (TextUtils.isEmpty(channel)) {
            channel = "0";
        }
        return channel;
    }

    public static String getPromoteInfo(Context context) {
        String path = context.getPackageResourcePath();
        LogUtils.d("path===" + path);
        // Opens the package at getPackageResourcePath read-only and returns the comment ZipStream
        // reports as is. Any exception yields "".
        try (RandomAccessFile raf = new RandomAccessFile(new File(path), "r")) {
            ZipStream zipStream = new ZipStream(raf);
            String comment = zipStream.getComment();
            LogUtils.d("zip comment = " + comment);
            return comment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
