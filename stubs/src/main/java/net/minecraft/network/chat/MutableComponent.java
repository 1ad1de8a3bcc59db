// Stand-in host API (see README).
package net.minecraft.network.chat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    public Style m_7383_() { return style; }
    public List<Component> m_7360_() { return siblings; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : Language.getInstance().m_6834_(key));
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /**
     * Plain text here; the game's toString gives a debug form with contents, siblings and style.
     */
    @Override
    public String toString() { return getString(); }
}
