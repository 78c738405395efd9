// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.UseAnim (plain, not the game).
package net.minecraft.world.item;

public enum UseAnim {
    /**
     * The game has more, among them BLOCK, SPEAR and CROSSBOW.
     */
    NONE, EAT, DRINK, BOW
}
