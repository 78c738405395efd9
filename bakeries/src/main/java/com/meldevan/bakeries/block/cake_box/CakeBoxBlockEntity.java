/*
 * Holds the one-slot ItemStackHandler behind a cake box and stores it in the entity tag under the
 * key Inventory, for saving and for client sync. m_183515_ writes the handler and m_142466_ reads
 * it back. m_5995_ and m_58483_ build the sync tag and packet from the same data, and onDataPacket
 * passes the received tag into m_142466_. CakeBoxBlock reads and edits the slot through
 * getInventory and isEmpty, and it calls drops when the block changes.
 */
package com.meldevan.bakeries.block.cake_box;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class CakeBoxBlockEntity extends BlockEntity {
    /**
     * There is only slot 0, and every method here touches only that slot.
     */
    protected final ItemStackHandler inventory = new ItemStackHandler(1);

    public CakeBoxBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.CAKE_BOX_ENTITY.get(), pPos, pBlockState);
    }
    public void drops() {
        // The stack is wrapped in a one-slot SimpleContainer only so it can be passed to
        // Containers.m_19002_. The handler's own slot is not cleared, and when f_58857_ is null
        // nothing is dropped.
        SimpleContainer inventory = new SimpleContainer(1);
        inventory.m_6836_(0, this.inventory.getStackInSlot(0));
        if (f_58857_ != null) {
            Containers.m_19002_(f_58857_, f_58858_, inventory);
        }
    }
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt)
    {
        m_142466_(pkt.m_131708_());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without Inventory leaves the current slot as it is rather than clearing it.
        if (tag.m_128441_("Inventory")) {
            inventory.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
    }

    public boolean isEmpty(){
        return inventory.getStackInSlot(0).m_41619_();
    }

    public ItemStackHandler getInventory(){
        // Returns the live handler, so CakeBoxBlock's setStackInSlot changes what is saved and
        // dropped.
        return inventory;
    }
}
