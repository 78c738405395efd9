/*
 * Lets an item report its crafting yield: stacks flagged PerfectFermentation yield
 * getCraftingCount, and every other stack yields one.
 */
package com.meldevan.bakeries.api.item;

import net.minecraft.world.item.ItemStack;

public interface IFermentationItem {
    int getCraftingCount();

    default boolean isPerfectFermentation(ItemStack stack) {
        // Both calls must return true for the key, so if either is false the stack counts as not
        // perfect.
        return stack.m_41784_().m_128441_("PerfectFermentation") && stack.m_41784_().m_128471_("PerfectFermentation");
    }

    default int fermentationCraftingCount(ItemStack stack) {
        if (this.isPerfectFermentation(stack)) {
            return this.getCraftingCount();
        } else {
            return 1;
        }
    }
}
