// Stand-in host API (see README).
package net.minecraft.network.chat;
/**
 * Keeps only click events.
 */
public record Style(ClickEvent clickEvent) {
    public static final Style f_131099_ = new Style(null);

    public Style m_131142_(ClickEvent event) { return new Style(event); }
    public ClickEvent m_131182_() { return clickEvent; }
}
