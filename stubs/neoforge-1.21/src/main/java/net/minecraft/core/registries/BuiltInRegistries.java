// Stand-in for Minecraft 1.21 BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only three registries, where Minecraft's holds many more.
 */
public class BuiltInRegistries {
    // in registration order: blocks before what refers to them
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<Block> BLOCK = add(Registries.BLOCK);
    public static final Registry<Item> ITEM = add(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE);

    private static <T> Registry<T> add(ResourceKey<Registry<T>> key) { return REGISTRY.register(key.location(), new Registry<>()); }
}
