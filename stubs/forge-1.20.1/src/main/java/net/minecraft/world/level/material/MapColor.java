// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.MapColor (plain, not the game).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283864_ = new MapColor();
}
