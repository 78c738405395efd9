// Stand-in for Minecraft 1.21 EquipmentSlot.
package net.minecraft.world.entity;

/**
 * Only the main hand; the game has other slots too.
 */
public enum EquipmentSlot { MAINHAND }
