// Stand-in for Minecraft 1.20.1 net.minecraft.core.registries.BuiltInRegistries (plain, not the game).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class BuiltInRegistries {
    // Created in the game's order, so registration fires sounds, fluids and effects before blocks, blocks before items.
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>("sound_event", null);
    public static final Registry<Fluid> FLUID = new Registry<>("fluid", "empty");
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>("mob_effect", null);
    public static final Registry<Block> f_256975_ = new Registry<>("block", "air");
    /**
     * There is no default here, unlike the game, whose entity type registry defaults to pig; an
     * unknown id gives null here.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("entity_type", null);
    public static final Registry<Item> f_257033_ = new Registry<>("item", "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type", null);
    public static final Registry<MenuType<?>> MENU = new Registry<>("menu", null);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = new Registry<>("recipe_type", null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>("recipe_serializer", null);
}
