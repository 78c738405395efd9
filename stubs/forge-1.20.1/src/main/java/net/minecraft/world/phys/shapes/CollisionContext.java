// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.CollisionContext (plain, not the game).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
