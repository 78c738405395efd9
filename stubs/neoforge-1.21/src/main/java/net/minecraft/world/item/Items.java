// Stand-in for Minecraft 1.21 Items: the vanilla items a run names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item APPLE = register("apple"), BREAD = register("bread");

    private static Item register(String id) { return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new Item()); }
}
