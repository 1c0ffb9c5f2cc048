// Stand-in for Minecraft's chat Component (stubs/).
package net.minecraft.network.chat;

public interface Component {
    /** A translatable text reads as its key: the stand-in server holds no language. */
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0], false); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args, false); }

    static MutableComponent m_237119_() { return literal(""); }

    static MutableComponent literal(String text) { return new MutableComponent(text, new Object[0], true); }
}
