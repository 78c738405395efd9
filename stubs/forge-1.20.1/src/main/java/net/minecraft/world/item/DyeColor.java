// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.DyeColor (plain, not the game).
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * The game has sixteen colors; this has only RED.
     */
    RED(16711680);
    private final int textColor;

    DyeColor(int textColor) { this.textColor = textColor; }
    public int m_41071_() { return textColor; }
}
