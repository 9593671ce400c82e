/*
 * Part of the backend stand-in (see BackendServer): the placeholder files it serves in place of the
 * real backend's images and downloads. Everything is made in code; nothing is fetched.
 */
package qsbackend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Placeholders {

    private static final int DOWNLOAD_SIZE = 256 * 1024;

    private Placeholders() {
    }

    /**
     * A PNG of the given size holding one filled ellipse on a transparent ground; its colour
     * follows from the name, so each image has its own.
     */
    static byte[] png(String name, int width, int height) {
        System.setProperty("java.awt.headless", "true");
        int colour = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f).getRGB();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        double rx = width / 2.0;
        double ry = height / 2.0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x + 0.5 - rx) / rx;
                double dy = (y + 0.5 - ry) / ry;
                image.setRGB(x, y, dx * dx + dy * dy <= 1 ? colour : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The content of the download of that name: 256 KiB of bytes seeded by the name, the same on
     * every call.
     */
    static byte[] download(String name) {
        byte[] bytes = new byte[DOWNLOAD_SIZE];
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }
}
