// Stand-in for Minecraft 1.20.1 net.minecraft.core.registries.Registries (plain, not the game).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Reading these creates every BuiltInRegistries registry here; the game's keys stand alone.
 */
public class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = BuiltInRegistries.f_257033_.key;
    public static final ResourceKey<Registry<Block>> BLOCK = BuiltInRegistries.f_256975_.key;
}
