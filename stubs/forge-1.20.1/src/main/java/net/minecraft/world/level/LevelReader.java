// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelReader (plain, not the game).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
