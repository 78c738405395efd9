/*
 * Registers the mod's two blocks, item_block (an ItemBlock) and mix_food_block (a MixFoodBlock),
 * each with default block properties; each supplier runs only when REGISTER, once attached to the
 * mod event bus, fires during block registration.
 */
package net.lorsara.rcglib.init;

import net.lorsara.rcglib.RcgLibMod;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RcgLibBlocks {
    public static final DeferredRegister.Blocks REGISTER = DeferredRegister.createBlocks(RcgLibMod.MODID);
    public static final DeferredBlock<Block> ITEM_BLOCK = REGISTER.register("item_block", () -> new ItemBlock(BlockBehaviour.Properties.of()));
    public static final DeferredBlock<Block> MIX_FOOD_BLOCK = REGISTER.register("mix_food_block", () -> new MixFoodBlock(BlockBehaviour.Properties.of()));
}
