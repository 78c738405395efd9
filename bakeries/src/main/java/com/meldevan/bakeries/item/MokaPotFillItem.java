/*
 * An item built with m_41487_(1) and m_41495_ given the registered MOKA_POT item, which must
 * already be available when this constructor runs. Each of its three overrides returns a constant
 * that ignores the stack.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.init.BakeriesItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MokaPotFillItem extends Item {
    public MokaPotFillItem() {
        super(new Properties().m_41487_(1).m_41495_(BakeriesItems.MOKA_POT.get()));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 5592575;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        return 13;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }
}
