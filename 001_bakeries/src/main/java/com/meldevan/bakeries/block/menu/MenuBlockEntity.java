package com.meldevan.bakeries.block.menu;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Shows one item. The item is a copy of the one held, so it is neither taken from the player nor
 * dropped or given back.
 */
public class MenuBlockEntity extends BlockEntity {
    public final ItemStackHandler inventory = new ItemStackHandler(1);

    public MenuBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.MENU_ENTITY.get(), pPos, pBlockState);
    }

    public void addItem(ItemStack stack, Level level, BlockPos pos, BlockState state) {
        inventory.setStackInSlot(0, stack);
        m_155232_(level, pos, state);
        level.m_7260_(pos, state, state, 3);
    }

    public void deleteItem(Level level, BlockPos pos, BlockState state) {
        inventory.setStackInSlot(0, ItemStack.f_41583_);
        m_155232_(level, pos, state);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("Inventory"));
    }
}
