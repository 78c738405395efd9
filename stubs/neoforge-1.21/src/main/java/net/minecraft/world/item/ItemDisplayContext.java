// Stand-in for Minecraft 1.21 ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Only FIXED of the game's display contexts.
 */
public enum ItemDisplayContext { FIXED }
