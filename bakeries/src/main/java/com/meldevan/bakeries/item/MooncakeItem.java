/*
 * Handles using a mooncake item on a block. A click on a matching block adds a layer to the stack
 * there; any other click places a new block. Both paths write a one-item copy of the held stack
 * into the block entity's slot for that layer.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.block.mooncake.MooncakeBlock;
import com.meldevan.bakeries.block.mooncake.MooncakeBlockEntity;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places its mooncake block holding this item as the first layer, or lays it on top of a clicked
 * stack of the same block below four layers. Each layer keeps the item itself, tags included.
 */
public class MooncakeItem extends BlockItem {

    public MooncakeItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Copies before any shrink, so the stored layer keeps the held item's tags even when the
        // hand empties. For example, a held stack of 5 gives a layer of count 1.
        ItemStack layer = pContext.m_43722_().m_41777_().m_41620_(1);
        // PILE counts layers, and the old value is the free slot. For example, PILE 2 becomes 3
        // and the item goes into slot 2. At 4 the block is full, and the click falls through to
        // normal placement.
        if (state.m_60713_(this.m_40614_()) && state.m_61143_(MooncakeBlock.PILE) < 4) {
            int pile = state.m_61143_(MooncakeBlock.PILE);
            level.m_7731_(pos, state.m_61124_(MooncakeBlock.PILE, pile + 1), 3);
            // Players with instabuild keep the item, but the layer is still added.
            ItemUtils.shrink(pContext.m_43722_(), 1, pContext.m_43723_());
            level.m_247517_(null, pos, SoundEvents.f_12591_, SoundSource.BLOCKS);
            return setLayer(level, pos, pile, layer);
        }
        // The placement position can differ from the clicked one, so the layer goes to the
        // position the context reports.
        BlockPlaceContext place = new BlockPlaceContext(pContext);
        InteractionResult result = this.m_40576_(place);
        // Only a result that consumed the action counts as placed, and its layer goes in slot 0.
        // Any other result is returned unchanged, with nothing stored.
        return result.m_19077_() ? setLayer(level, place.m_8083_(), 0, layer) : result;
    }

    /**
     * If no MooncakeBlockEntity is at pos, nothing is stored, yet the sided success is still
     * returned.
     */
    private InteractionResult setLayer(Level level, BlockPos pos, int slot, ItemStack layer) {
        if (level.m_7702_(pos) instanceof MooncakeBlockEntity mooncake) {
            mooncake.getItems().setStackInSlot(slot, layer);
            mooncake.update();
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
