// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.Font (plain, not the game).
package net.minecraft.client.gui;

public class Font {
    // Fixed width: 6 px per char (5 px glyph + 1 px spacing), the default font's usual advance.
    public int m_92895_(String text) { return text.length() * 6; }
}
