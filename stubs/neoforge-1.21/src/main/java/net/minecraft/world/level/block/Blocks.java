// Stand-in for Minecraft 1.21 Blocks: the vanilla blocks a run names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", Properties.of().air().replaceable());
    public static final Block STONE = register("stone", Properties.of());
    public static final Block SHORT_GRASS = register("short_grass", Properties.of().replaceable());

    private static Block register(String id, Properties properties) { return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), new Block(properties)); }
}
