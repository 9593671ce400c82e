package com.zalneria.android.framework.crypt;

import android.util.Base64;

import org.xutils.common.util.MD5;

import java.nio.charset.StandardCharsets;

public class EncryptUtils {

    /**
     * MD5 as lower-case hex.
     */
    public static String MD5(String str) {
        return MD5.md5(str);
    }

    /**
     * Base64 of the UTF-8 bytes, without line breaks.
     */
    public static String toBase64fromString(String str) {
        // NO_WRAP keeps the output on one line, so it can go into a header or form value without
        // stray line breaks.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
