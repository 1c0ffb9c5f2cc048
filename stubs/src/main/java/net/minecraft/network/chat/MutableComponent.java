// Stand-in for Minecraft's MutableComponent (stubs/): a literal text or a translation key with arguments, and a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private Style style = Style.f_131099_;

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public String getKey() { return literal ? null : text; }
    public Object[] getArgs() { return args; }
    public Style getStyle() { return style; }
    public String getString() { return text; }

    public MutableComponent m_130940_(ChatFormatting format) { return m_6270_(style.m_131140_(format)); }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }
}
