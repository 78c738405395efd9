// Stand-in for Minecraft 1.20.1 net.minecraft.ChatFormatting (plain, not the game).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two colours here; the game's enum has many more.
     */
    GRAY, BLUE
}
