// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent (plain, not the game).
// No language is loaded, so a translatable reads as its key, as the game reads a key it has no translation for.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    /**
     * The format is ignored, unlike the game, which applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override
    public String getString() { return text; }
}
