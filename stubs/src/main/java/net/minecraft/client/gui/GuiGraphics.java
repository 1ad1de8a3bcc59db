// Stand-in host API (see README).
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** Draws into a BufferedImage, one pixel per GUI unit, through the pose stack's 2D transform. */
public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    private final BufferedImage image;
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    public BufferedImage image() { return image; }
    public PoseStack m_280168_() { return pose; }

    private Graphics2D transformed() {
        Matrix4f m = pose.matrix();
        // Only the 2D scale, shear and translation of the pose matrix apply; the game uses the
        // full 4x4 matrix, depth included.
        g.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        return g;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D t = transformed();
        t.setColor(new Color(argb, true));
        t.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** A texture that isn't there draws the missing-texture magenta. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        BufferedImage tex = TEXTURES.computeIfAbsent(texture, GuiGraphics::load);
        if (tex == null) {
            m_280509_(x, y, x + width, y + height, 0xFFF800F8);
            return;
        }
        int sx = (int) (u * tex.getWidth() / texWidth), sy = (int) (v * tex.getHeight() / texHeight);
        int sw = width * tex.getWidth() / texWidth, sh = height * tex.getHeight() / texHeight;
        transformed().drawImage(tex, x, y, x + width, y + height, sx, sy, sx + sw, sy + sh, null);
    }

    private static BufferedImage load(ResourceLocation texture) {
        var resource = Minecraft.m_91087_().m_91098_().m_213713_(texture);
        if (resource.isEmpty()) return null;
        try (InputStream in = resource.get().m_215507_()) {
            return ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Text colours without alpha are drawn opaque, as the game's font does. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        if (text == null) return 0;
        Graphics2D t = transformed();
        t.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        // No drop shadow, though the game's drawString draws one by default; glyphs come from a
        // monospaced AWT font.
        t.drawString(text, x, y + font.f_92710_ - 1);
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { m_280488_(font, text, x - font.m_92895_(text) / 2, y, color); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }
}
