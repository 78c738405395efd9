// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.block.model.ItemTransforms (plain, not the game).
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {}
