/*
 * Adds nothing to PileItem: every constructor argument, including the pile-amount property and
 * both flags, is passed through unchanged.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.api.item.PileItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class PaperCupItem extends PileItem {
    public PaperCupItem(Block block, IntegerProperty pileAmountProperty, Item.Properties properties, boolean useOnRelease, boolean multiplePlacement) {
        super(block, pileAmountProperty, properties, useOnRelease, multiplePlacement);
    }
}
