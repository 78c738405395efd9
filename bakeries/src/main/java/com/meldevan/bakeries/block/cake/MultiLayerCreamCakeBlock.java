/*
 * A cake block with only a facing property that must stand on a suitable block and is cut whole
 * with a knife. A knife click removes the block, drops eight CREAM_CAKE_CUBE items, damages the
 * knife unless the player's f_35937_ flag is set and plays a sound. Any other click goes to the
 * parent handler. The IKnifeCutBlock methods report the same slice item and count, with no slice
 * property.
 */
package com.meldevan.bakeries.block.cake;

import com.meldevan.bakeries.api.block.BCakeBlock;
import com.meldevan.bakeries.api.block.IKnifeCutBlock;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MultiLayerCreamCakeBlock extends HorizontalDirectionalBlock implements IKnifeCutBlock {

    public MultiLayerCreamCakeBlock() {
        // Properties come from BCakeBlock.CAKE, with m_60953_ given a function that returns 1 for
        // every state.
        super(BCakeBlock.CAKE.m_60953_(l -> 1));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext){
        // One box for every state, so facing never changes the shape; it spans 3 to 13
        // horizontally and 0 to 13 vertically.
        return m_49796_(3,0,3,13,13,13);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack hand = pPlayer.m_21120_(pHand);
        //手持刀的情况下，切开蛋糕并掉落奶油蛋糕块
        if(isKnifeItem(hand)){
            // The block is removed first, then eight cubes spawn at the same position; the count
            // matches getSliceItemCount.
            pLevel.m_7471_(pPos,false);
            ItemUtils.spawnItemEntity(pLevel, new ItemStack(BakeriesItems.CREAM_CAKE_CUBE.get(), 8), pPos);
            if(!pPlayer.m_150110_().f_35937_) {
                // One point of damage; the lambda passes the hand that was used to m_21190_ on the
                // player.
                hand.m_41622_(1, pPlayer, p -> p.m_21190_(pHand));
            }
            pLevel.m_5594_(null, pPos, SoundEvents.f_12639_, SoundSource.PLAYERS, 0.8F, 0.8F);
            return InteractionResult.SUCCESS;
        }
        else {
            // Non-knife clicks get no cake-specific handling; the parent decides the result.
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing is taken from the placement context's m_8125_.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Only updates from below are checked: if m_7898_ now fails, the block becomes the default
        // state of Blocks.f_50016_, while updates from other sides go to the parent.
        return pFacing == Direction.DOWN && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    /**
     * 放置位置限制
     */
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Only the block directly below is tested, with m_280296_; the cake's own state and facing
        // play no part.
        return pLevel.m_8055_(pPos.m_7495_()).m_280296_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_);
    }

    @Override
    public Property<Integer> getSliceProperty() {
        // Null because the state holds only facing and no slice count.
        return null;
    }

    @Override
    public int getMaxSlice() {
        // Nothing in this class reads this value, and a knife click removes the whole cake at
        // once.
        return 4;
    }

    @Override
    public int getSliceItemCount() {
        // Matches the eight cubes the knife branch of m_6227_ spawns, so the two values move
        // together.
        return 8;
    }

    @Override
    public Item getSliceItem() {
        return BakeriesItems.CREAM_CAKE_CUBE.get();
    }
}
