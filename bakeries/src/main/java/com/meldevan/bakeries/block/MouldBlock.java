/*
 * Defines a low, facing-aware block that stands for a placed mould item and remembers which item
 * to return. Using it gives a fresh stack of that item to the player, plays a sound and clears the
 * position. Placement sets the facing from the context, and the facing is the only state property
 * registered.
 */
package com.meldevan.bakeries.block;

import com.meldevan.bakeries.util.ItemUtils;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MouldBlock extends HorizontalDirectionalBlock{
    /**
     * Resolved with get() on every use, so the item only needs to exist by the time a player
     * interacts.
     */
    public final Supplier<Item> mould;
    public MouldBlock(Supplier<Item> mould) {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(0.5F, 0.5F));
        this.mould = mould;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The same 12 by 12 footprint, 7 units tall, is used for every facing.
        return m_49796_(2, 0, 2, 14, 7, 14);
    }

    // Using the placed mould hands it back to the player and removes the block without drops
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // A new one-item stack is made on each use, and it is handed over before the block is
        // removed.
        ItemUtils.givePlayerItem(pPlayer, new ItemStack(mould.get()));
        pLevel.m_5594_(null, pPos, SoundEvents.f_12062_, SoundSource.PLAYERS, 0.8F, 0.8F);
        pLevel.m_7471_(pPos, false);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing comes from the placement context; this works only because the facing is
        // registered in the state definition above.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }
}
