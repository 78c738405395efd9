package com.meldevan.bakeries.api.block;

import com.meldevan.bakeries.init.BakeriesMenuTypes;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The menu of the work blocks: the block entity's slots, then the player's inventory (rows, then hotbar).
 */
public class BakeriesWorkMenu extends AbstractContainerMenu {
    private final BlockEntity blockEntity;
    private final int size;

    public BakeriesWorkMenu(int id, Inventory inventory, IItemHandler items, BlockEntity blockEntity) {
        super(BakeriesMenuTypes.WORK_MENU.get(), id);
        this.blockEntity = blockEntity;
        this.size = items.getSlots();
        // Block slots run nine per row from (8, 18), 18 pixels apart; slot 10 sits in row 1,
        // column 1 at (26, 36).
        for (int i = 0; i < size; i++) {
            this.m_38897_(new SlotItemHandler(items, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        // Menu indexes size to size+26 hold inventory slots 9 to 35, the three rows; size+27 to
        // size+35 hold slots 0 to 8, the hotbar at y 142.
        for (int i = 0; i < 36; i++) {
            int slot = (i + 9) % 36;
            this.m_38897_(new Slot(inventory, slot, 8 + slot % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // As a chest: block slots go to the player's inventory from its end, the player's into the block.
        if (index < size ? !this.m_38903_(stack, size, this.f_38839_.size(), true) : !this.m_38903_(stack, 0, size, false)) {
            return ItemStack.f_41583_;
        }
        // An emptied source slot is cleared, otherwise marked changed; returning empty when
        // nothing moved ends the transfer.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }

    /**
     * A work block plays its close sound as the menu closes, as a barrel does.
     */
    @Override
    public void m_6877_(Player player) {
        // The parent close runs first; the sound plays at the block's position, not the player's.
        super.m_6877_(player);
        if (blockEntity instanceof BakeriesWorkBlock work && work.getCloseSound() != null) {
            player.m_9236_().m_5594_(null, blockEntity.m_58899_(), work.getCloseSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return Container.m_272074_(blockEntity, player);
    }
}
