/*
 * Block for the dough crafting table, which has a block entity and renders its model. Using it on
 * the server opens the entity's menu, and replacing it with a different block spills the entity's
 * container contents.
 */
package com.meldevan.bakeries.block.dough_crafting_table;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Opens the table's 27-slot chest menu on the server, as the cupboard does.
 */
public class DoughCraftingTableBlock extends BaseEntityBlock {

    public DoughCraftingTableBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // On the client the use only reports success, and the menu is opened by the server.
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // If the entity at the position is missing or of another type, nothing opens, yet the use
        // is still consumed.
        if (pLevel.m_7702_(pPos) instanceof DoughCraftingTableBlockEntity table) {
            pPlayer.m_5893_(table);
            pPlayer.m_36220_(Stats.f_12971_);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // A change to another state of this same block keeps the contents, and only a different
        // block drops them.
        if (!pState.m_60713_(pNewState.m_60734_()) && pLevel.m_7702_(pPos) instanceof Container container) {
            Containers.m_19002_(pLevel, pPos, container);
            pLevel.m_46717_(pPos, this);
        }
        // The parent call comes last because it removes the block entity, whose items must be
        // dropped first.
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock renders nothing by default, so the model shape is requested here.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new DoughCraftingTableBlockEntity(pPos, pState);
    }
}
