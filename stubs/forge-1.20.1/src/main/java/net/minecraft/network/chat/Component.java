// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Component (plain, not the game).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    default String m_130668_(int maxLength) {
        String s = getString();
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
