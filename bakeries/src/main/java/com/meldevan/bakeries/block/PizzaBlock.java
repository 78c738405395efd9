/*
 * Models a flat, four-bite food block placed on a horizontal facing. Interaction goes through eat,
 * which applies this block's nutrition and saturation values to the player, advances the SLICE
 * counter and removes the block after the last bite. State setup depends on m_7926_ registering
 * both f_54117_ and SLICE, because the constructor, placement and eat all set those properties.
 * Placement and neighbour updates both rely on m_7898_'s check of the block at pos.m_7495_().
 */
package com.meldevan.bakeries.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class PizzaBlock extends HorizontalDirectionalBlock {

    /**
     * Counts bites already taken, from 0 (whole) to 3; eat compares it against getSlice() - 1, so
     * that value must not exceed 3.
     */
    public static final IntegerProperty SLICE = IntegerProperty.m_61631_("slice", 0, 3);

    /**
     * Passed unchanged, together with saturationModifier, to the player's m_36324_() data on every
     * bite.
     */
    public final int nutrition;
    public final float saturationModifier;
    public Supplier<Item> SLICE_ITEM;

    /**
     * Spans 1 to 15 on both horizontal axes and 0 to 2 vertically, and is returned for every state
     * regardless of SLICE or facing.
     */
    protected static final VoxelShape BOX = Block.m_49796_(1, 0, 1, 15, 2, 15);

    public PizzaBlock(BlockBehaviour.Properties pProperties, int nutrition, float saturationModifier) {
        super(pProperties);
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;

        // New blocks start uneaten and facing NORTH; placement then overrides only the facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(SLICE, 0).m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return BOX;
    }

    //eat
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // Delegates all handling to eat.
        return this.eat(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public InteractionResult eat(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // If the player check with false fails, nothing changes and the interaction passes on.
        if(!pPlayer.m_36391_(false)) {
            return InteractionResult.PASS;
        }

        pPlayer.m_36324_().m_38707_(this.nutrition, this.saturationModifier);

        pLevel.m_142346_(pPlayer, GameEvent.f_157806_, pPos);
        int sliceState = pState.m_61143_(SLICE);
        // Worked case with getSlice() = 4: SLICE goes 0 → 1 → 2 → 3 on the first three bites; on
        // the fourth, 3 < 3 is false and the block is removed.
        if (sliceState < this.getSlice() - 1) {
            // still pieces left
            pLevel.m_7731_(pPos, pState.m_61124_(SLICE, sliceState + 1), 3);
        } else {
            // whole pizza is eaten
            pLevel.m_7471_(pPos, false);
        }
        // Runs after either branch, so the last bite also plays the sound.
        pLevel.m_5594_(null, pPos, SoundEvents.f_11912_, SoundSource.PLAYERS, 0.8F, 0.8F);

        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Only the facing comes from the context; SLICE stays 0 from the default state.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    public int getSlice() {
        return 4;
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_, SLICE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public @NotNull BlockState m_7417_(@NotNull BlockState stateIn, @NotNull Direction facing, @NotNull BlockState facingState, @NotNull LevelAccessor level, @NotNull BlockPos currentPos, @NotNull BlockPos facingPos) {
        // Only a DOWN-side update re-runs m_7898_; if it fails, the block becomes
        // Blocks.f_50016_'s default state, and otherwise the parent's handling applies.
        return facing == Direction.DOWN && !stateIn.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(stateIn, facing, facingState, level, currentPos, facingPos);
    }

}
