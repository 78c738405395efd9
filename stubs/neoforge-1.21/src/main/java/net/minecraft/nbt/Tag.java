// Stand-in for Minecraft 1.21 Tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
