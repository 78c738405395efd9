// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Rarity (plain, not the game).
package net.minecraft.world.item;

public enum Rarity {
    /**
     * The game also has COMMON, UNCOMMON and EPIC.
     */
    RARE
}
