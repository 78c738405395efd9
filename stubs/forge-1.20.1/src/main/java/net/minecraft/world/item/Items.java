// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Items (plain, not the game): only the items a mod names,
// under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    /**
     * Plain Items here, unlike the game's BucketItems, so neither bucket carries a fluid.
     */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42409_ = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42421_ = register("wooden_shovel", new ShovelItem(Tiers.WOOD, 1.5F, -3.0F, new Item.Properties()));
    public static final Item f_42499_ = register("bone_meal", new Item(new Item.Properties()));
    /**
     * No food or glass-bottle remainder, unlike the game's honey bottle.
     */
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16)));

    private static Item register(String id, Item item) { return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item); }

    public static void bootstrap() {}
}
