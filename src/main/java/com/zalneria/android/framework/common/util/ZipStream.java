package com.zalneria.android.framework.common.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the archive comment of a zip file from its end-of-central-directory record. The file is
 * left open for the caller.
 */
public class ZipStream {

    // end of central directory 记录签名 "PK\5\6"
    private static final int EOCD_SIGNATURE = 0x06054b50;
    // 记录的固定长度，注释长度位于偏移 20
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;

    private final RandomAccessFile raf;

    public ZipStream(RandomAccessFile raf) {
        this.raf = raf;
    }

    /**
     * The comment as UTF-8 text, "" when the archive has none or no record is found.
     */
    public String getComment() throws IOException {
        long length = raf.length();
        if (length < EOCD_SIZE) {
            return "";
        }
        // The record plus the longest possible comment is 22 + 65535 = 65557 bytes. A file smaller
        // than that is read whole.
        int tail = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT_SIZE);
        byte[] buf = new byte[tail];
        raf.seek(length - tail);
        raf.readFully(buf);
        // The record sits at the end, followed only by its comment: search backwards for a
        // signature whose comment length reaches exactly the end of the file.
        for (int i = tail - EOCD_SIZE; i >= 0; i--) {
            if (readInt(buf, i) == EOCD_SIGNATURE) {
                // Little-endian unsigned 16-bit length, 0..65535.
                int commentLength = readShort(buf, i + 20);
                // Signature bytes that happen to sit inside the comment are skipped, because their
                // length does not end at the file end.
                if (i + EOCD_SIZE + commentLength == tail) {
                    // Comment bytes in another encoding decode to replacement characters.
                    return new String(buf, i + EOCD_SIZE, commentLength, StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static int readShort(byte[] b, int off) {
        // Masking with 0xff stops sign extension of the bytes: 0xff 0x00 reads as 255, not -1.
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
    }

    private static int readInt(byte[] b, int off) {
        // A value with bit 31 set comes out negative; the signature has bit 31 clear, so the
        // comparison still holds.
        return readShort(b, off) | (readShort(b, off + 2) << 16);
    }
}
