package com.meldevan.bakeries.item;

import com.meldevan.bakeries.block.custom_cake.CustomCakeBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Adds only the static helper below; placement and everything else come unchanged from BlockItem.
 */
public class CustomCakeItem extends BlockItem {
    public CustomCakeItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * Parts and name go under "BlockEntityTag", which a placed block item hands back to its block entity.
     */
    public static void setCustomCakeNBT(CustomCakeBlockEntity cake, ItemStack stack) {
        cake.saveCake(stack.m_41698_("BlockEntityTag"));
    }
}
