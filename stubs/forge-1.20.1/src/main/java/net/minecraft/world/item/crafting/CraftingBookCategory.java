// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.CraftingBookCategory (plain, not the game).
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    /**
     * The game also has BUILDING, REDSTONE and EQUIPMENT.
     */
    MISC
}
