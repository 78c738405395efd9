package com.meldevan.bakeries.block.bread_rack;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class BreadRackBlockEntity extends BlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(4);

    public BreadRackBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.BREAD_RACK_ENTITY.get(), pPos, pBlockState);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    /**
     * Open or closed is kept in the block state, so clients and the model see it.
     */
    public void setOpen(boolean open) {
        f_58857_.m_7731_(f_58858_, f_58857_.m_8055_(f_58858_).m_61124_(GlassBreadRackBlock.OPEN, open), 3);
    }

    // Nothing moves on the client but the door, and the door follows the OPEN state.
    public static void clientTick(Level level, BlockPos pos, BlockState state, BreadRackBlockEntity blockEntity) {
    }

    /**
     * Event 0 is the rack opening (param 0) or closing (param 1).
     */
    @Override
    public boolean m_7531_(int pId, int pParam) {
        return pId == 0 || super.m_7531_(pId, pParam);
    }

    public void drops() {
        SimpleContainer inventory = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) {
            inventory.m_6836_(i, items.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    public void update() {
        BlockState state = f_58857_.m_8055_(f_58858_);
        m_155232_(f_58857_, f_58858_, state);
        f_58857_.m_7260_(f_58858_, state, state, 3);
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
        pTag.m_128365_("Items", items.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        items.deserializeNBT(pTag.m_128469_("Items"));
    }
}
