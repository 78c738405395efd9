/*
 * Defines a storage block that faces the placer's horizontal look, defaults to NORTH and creates a
 * CupboardBlockEntity in m_142194_. When pLevel.f_46443_ is set, using the block only answers
 * SUCCESS. Otherwise it hands the block entity to pPlayer.m_5893_ and bumps a stat, unless
 * pPlayer.m_6144_ is true. When the block at the position is replaced by a different one, a
 * Container block entity there scatters its contents before super runs.
 */
package com.meldevan.bakeries.block.cupboard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CupboardBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public CupboardBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // NORTH is the FACING of the default state, which m_5573_ starts from before it sets the
        // placer's direction.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // The menu opens only for a CupboardBlockEntity when m_6144_ is false, yet on this
            // side the method returns CONSUME in every case, even when no menu was opened.
            if (blockEntity instanceof CupboardBlockEntity && !pPlayer.m_6144_()){
                pPlayer.m_5893_((CupboardBlockEntity) blockEntity);
                pPlayer.m_36220_(Stats.f_12971_);
            }
            return InteractionResult.CONSUME;
        }
    }
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is the placer's horizontal look.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }
    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // m_60713_ compares against the new state's block, so a new state of this same block keeps
        // the items. The drop and m_46717_ happen before super is called.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof Container) {
                Containers.m_19002_(pLevel, pPos, (Container)blockEntity);
                pLevel.m_46717_(pPos, this);
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    //方向属性声明注册
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new CupboardBlockEntity(pPos, pState);
    }
}
