/*
 * The carried item is kept as a saved compound under "Item" in the shovel's tag. addItem
 * overwrites any previous one, and removeItem deletes the key so isEmpty turns true again.
 */
package com.meldevan.bakeries.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tiers;

/**
 * A shovel carrying one item (a raw pizza) in its "Item" tag, to load the stone kiln.
 */
public class StoneKilnShovelItem extends ShovelItem {
    public StoneKilnShovelItem(Properties pProperties) {
        super(Tiers.WOOD, 1.5F, -3.0F, pProperties);
    }

    public boolean isEmpty(ItemStack shovel) {
        return getInventoryStack(shovel).m_41619_();
    }

    public void addItem(ItemStack shovel, ItemStack item) {
        shovel.m_41784_().m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    public ItemStack getInventoryStack(ItemStack shovel) {
        // With no "Item" key, an empty compound is loaded, which gives an empty stack.
        return ItemStack.m_41712_(shovel.m_41784_().m_128469_("Item"));
    }

    public void removeItem(ItemStack shovel) {
        shovel.m_41784_().m_128473_("Item");
    }
}
