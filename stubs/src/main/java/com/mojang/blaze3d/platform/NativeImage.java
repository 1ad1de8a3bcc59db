// Stand-in host API (see README).
package com.mojang.blaze3d.platform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) { this.image = image; }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        return new NativeImage(image);
    }

    public int m_84982_() { return image.getWidth(); }
    public int m_85084_() { return image.getHeight(); }

    /**
     * Does nothing here; the real class frees its native pixel memory.
     */
    @Override
    public void close() {}
}
