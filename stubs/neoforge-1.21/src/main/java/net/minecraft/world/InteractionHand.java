// Stand-in for Minecraft 1.21 InteractionHand.
package net.minecraft.world;

/**
 * No OFF_HAND, unlike the game.
 */
public enum InteractionHand { MAIN_HAND }
