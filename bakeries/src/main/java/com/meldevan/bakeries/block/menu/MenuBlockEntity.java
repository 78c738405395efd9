/*
 * Holds the single item a menu block shows, in a one-slot handler saved and loaded under the
 * Inventory key. addItem replaces the shown item and calls update, and deleteItem empties the
 * slot.
 */
package com.meldevan.bakeries.block.menu;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Shows one item. The item is a copy of the one held, so it is neither taken from the player nor
 * dropped or given back.
 */
public class MenuBlockEntity extends SyncedBlockEntity {
    public final ItemStackHandler inventory = new ItemStackHandler(1);

    public MenuBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.MENU_ENTITY.get(), pPos, pBlockState);
    }

    public void addItem(ItemStack stack, Level level, BlockPos pos, BlockState state) {
        // The level, position and state arguments are not read, and any item already shown is
        // overwritten.
        inventory.setStackInSlot(0, stack);
        update();
    }

    public void deleteItem(Level level, BlockPos pos, BlockState state) {
        inventory.setStackInSlot(0, ItemStack.f_41583_);
        m_155232_(level, pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // The handler's own NBT form is nested under Inventory, and load reads it back into the
        // same handler.
        pTag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("Inventory"));
    }
}
