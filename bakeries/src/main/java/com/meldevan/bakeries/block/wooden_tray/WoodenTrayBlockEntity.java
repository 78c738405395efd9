/*
 * Keeps the wooden tray's contents in a two-slot ItemStackHandler. addItem fills it and
 * takeOutItem empties it, and both end with update() from SyncedBlockEntity. The handler is
 * written to and read back from the "Inventory" tag, and drops passes it whole to
 * ItemUtils.dropItems.
 */
package com.meldevan.bakeries.block.wooden_tray;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Two single items, slot 0 filled first and emptied last.
 */
public class WoodenTrayBlockEntity extends SyncedBlockEntity {
    /**
     * Through addItem and takeOutItem, slot 1 holds a stack only while slot 0 holds one too.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(2);

    public WoodenTrayBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.WOODEN_TRAY_ENTITY.get(), pPos, pBlockState);
    }

    // An empty tray toggles RENDER_BLOCK, a loaded one hands an item back.
    public boolean isEmpty() {
        return inventory.getStackInSlot(0).m_41619_() && inventory.getStackInSlot(1).m_41619_();
    }

    /**
     * Stores the stack as given in the first slot whose m_41619_ check holds. If both slots are
     * taken, it returns false and changes nothing.
     */
    public boolean addItem(ItemStack single, Level level, BlockPos pos, BlockState state) {
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                inventory.setStackInSlot(i, single);
                update();
                return true;
            }
        }
        return false;
    }

    public void takeOutItem(Player player, Level level, BlockPos pos, BlockState state) {
        // Picks slot 1 unless its m_41619_ check holds. So if A and then B are added, B comes out
        // first and A second.
        int i = inventory.getStackInSlot(1).m_41619_() ? 0 : 1;
        ItemUtils.givePlayerItem(player, inventory.getStackInSlot(i));
        inventory.setStackInSlot(i, ItemStack.f_41583_);
        update();
    }

    public void drops(WoodenTrayBlockEntity blockEntity) {
        ItemUtils.dropItems(f_58857_, f_58858_, inventory);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // m_142466_ reads this same "Inventory" key back, so renaming it on one side alone loses
        // the tray's contents on reload.
        pTag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("Inventory"));
    }
}
