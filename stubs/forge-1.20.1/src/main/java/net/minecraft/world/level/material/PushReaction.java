// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.PushReaction (plain, not the game).
package net.minecraft.world.level.material;

public enum PushReaction { DESTROY }
