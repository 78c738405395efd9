// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent (plain, not the game).
// No language is loaded, so a translatable reads as its key, as the game reads a key it has no translation for.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text;
    public final boolean translatable;
    public final Object[] args;
    public final List<ChatFormatting> formats = new ArrayList<>();
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable
                && Arrays.equals(c.args, args) && c.formats.equals(formats) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(text, translatable, formats, siblings); }
}
