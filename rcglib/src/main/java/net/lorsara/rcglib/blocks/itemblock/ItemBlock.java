/*
 * Defines a block that holds one item in an ItemBlockEntity. The static useOn places the block
 * from an item's use, and onRemove drops the stored stack once the block is removed.
 */
package net.lorsara.rcglib.blocks.itemblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlock extends Block implements EntityBlock {
    public ItemBlock(Properties properties) {
        super(properties);
    }

    /**
     * Each placed block gets its own entity, which starts out holding an empty stack.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemBlockEntity(pos, state);
    }

    // the held item drops when the block goes, as a lectern's book does
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The pattern match fails when there is no entity or it is of another type, and then
        // nothing is dropped.
        if (level.getBlockEntity(pos) instanceof ItemBlockEntity blockEntity) {
            // This runs before super.onRemove, so the entity and its item are still readable here.
            popResource(level, pos, blockEntity.getItem());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    // placed as a BlockItem places its block, but never against air (a miss)
    public static InteractionResult useOn(ItemBlock block, UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        Level level = placeContext.getLevel();
        BlockPos pos = placeContext.getClickedPos();
        // Because && binds tighter than ||, this returns PASS when the clicked block would be
        // replaced and is air, or when the spot cannot be placed in at all.
        if (placeContext.replacingClickedOnBlock() && level.getBlockState(pos).isAir() || !placeContext.canPlace()) {
            return InteractionResult.PASS;
        }
        // The default state is set with UPDATE_ALL, so neighbours and clients are told; the new
        // entity holds nothing until setItem is called.
        level.setBlock(pos, block.defaultBlockState(), UPDATE_ALL);
        return InteractionResult.SUCCESS;
    }
}
