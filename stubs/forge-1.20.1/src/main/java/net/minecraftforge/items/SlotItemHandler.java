// Stand-in for Forge 1.20.1 net.minecraftforge.items.SlotItemHandler (plain, not Forge): a menu slot over an item handler.
// As in Forge, setChanged reaches only the slot's empty container: the handler does not hear of in-place changes.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

    /**
     * Works only on an ItemStackHandler; Forge casts to IItemHandlerModifiable instead.
     */
    @Override
    public void m_5852_(ItemStack stack) {
        ((ItemStackHandler) itemHandler).setStackInSlot(index, stack);
    }

    @Override
    public int m_6641_() { return itemHandler.getSlotLimit(index); }

    @Override
    public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }

    @Override
    public ItemStack m_6201_(int amount) { return itemHandler.extractItem(index, amount, false); }
}
