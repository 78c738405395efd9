/*
 * A pile block whose drops are olive oil items, one for each layer counted in the pile state.
 */
package com.meldevan.bakeries.block;

import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.init.BakeriesItems;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class OliveOilBlock extends PileBlock {

    public OliveOilBlock(){}
    public OliveOilBlock(Properties properties) {
        super(properties);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pParams) {
        // The drop count equals the pile size, so a pile of 3 yields a single stack of 3 olive
        // oil.
        int pile = pState.m_61143_(integerProperty);
        return List.of(new ItemStack(BakeriesItems.OLIVE_OIL.get(),pile));
    }
}
