/*
 * Places a pile block like any block item. When multiplePlacement is on and the clicked block is
 * this item's own pile below its maximum, it instead grows that pile by one, uses one item and
 * plays a sound. A full pile, another block, or multiplePlacement off falls back to normal
 * placement against the clicked face.
 */
package com.meldevan.bakeries.api.item;

import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Places its pile block, or adds one to a clicked pile of the same block (multiplePlacement).
 * Nothing says what useOnRelease changes, so it is not used.
 */
public class PileItem extends BlockItem {
    /**
     * Must be a property of the block, since it is read from the clicked state.
     */
    private final IntegerProperty pileAmountProperty;
    private final boolean multiplePlacement;

    public PileItem(Block block, IntegerProperty pileAmountProperty, Item.Properties properties, boolean useOnRelease, boolean multiplePlacement) {
        super(block, properties);
        this.pileAmountProperty = pileAmountProperty;
        this.multiplePlacement = multiplePlacement;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        BlockState state = level.m_8055_(pos);
        // The cast needs the block to be a PileBlock whenever multiplePlacement is true. For
        // example, at 4 of 4 this test fails and a new pile is placed beside it instead.
        if (multiplePlacement && state.m_60734_() == this.m_40614_() && state.m_61143_(pileAmountProperty) < ((PileBlock) this.m_40614_()).getMaxPile()) {
            level.m_7731_(pos, state.m_61124_(pileAmountProperty, state.m_61143_(pileAmountProperty) + 1), 3);
            ItemUtils.shrink(pContext.m_43722_(), 1, pContext.m_43723_());
            level.m_247517_(null, pos, SoundEvents.f_12591_, SoundSource.BLOCKS);
            return InteractionResult.SUCCESS;
        }
        return super.m_6225_(pContext);
    }
}
