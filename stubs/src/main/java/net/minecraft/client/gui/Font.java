// Stand-in host API (see README).
package net.minecraft.client.gui;
public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return text == null ? 0 : text.length() * 6; }
}
