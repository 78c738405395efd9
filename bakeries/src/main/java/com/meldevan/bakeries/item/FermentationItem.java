package com.meldevan.bakeries.item;

import com.meldevan.bakeries.api.item.IFermentationItem;

import net.minecraft.world.item.Item;

/**
 * A fermented dough: a perfectly fermented one crafts getCraftingCount times the dough crafting result.
 */
public class FermentationItem extends Item implements IFermentationItem {
    /**
     * No bound is checked, so zero or negative counts are stored and returned as given.
     */
    private final int craftingCount;

    public FermentationItem(Properties pProperties, int craftingCount) {
        super(pProperties);
        this.craftingCount = craftingCount;
    }

    @Override
    public int getCraftingCount() {
        return craftingCount;
    }
}
