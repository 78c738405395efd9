/*
 * Registers the block entity types for the item block and the mix food block. Each type is tied to
 * exactly one block.
 */
package net.lorsara.rcglib.init;

import net.lorsara.rcglib.RcgLibMod;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RcgLibBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, RcgLibMod.MODID);
    /**
     * The supplier runs at registration time, so the block holder is read only once blocks exist;
     * build gets null because no data-fixer type is given.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItemBlockEntity>> ITEM_BLOCK_ENTITY = REGISTER.register("item_block",
            () -> BlockEntityType.Builder.of(ItemBlockEntity::new, RcgLibBlocks.ITEM_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MixFoodBlockEntity>> MIX_BLOCK_ENTITY = REGISTER.register("mix_food_block",
            () -> BlockEntityType.Builder.of(MixFoodBlockEntity::new, RcgLibBlocks.MIX_FOOD_BLOCK.get()).build(null));
}
