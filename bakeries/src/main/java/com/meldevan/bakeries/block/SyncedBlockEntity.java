/*
 * Block entity base that sends its saved data to clients: the update tag is the save data and the
 * update packet is built from this entity. update() marks the entity changed, then sends a block
 * update with the unchanged state so the data reaches clients.
 */
package com.meldevan.bakeries.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity whose saved data also goes to clients; update() marks it changed and sends it.
 */
public class SyncedBlockEntity extends BlockEntity {
    public SyncedBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    public void update() {
        // Before the entity has a level there is nothing to save or send, so the call does
        // nothing.
        if (this.f_58857_ == null)
            return;
        BlockState state = this.f_58857_.m_8055_(this.f_58858_);
        m_155232_(this.f_58857_, this.f_58858_, state);
        // Old and new state are the same, so the block stays as it is and only the entity data is
        // resent, with flags 3.
        this.f_58857_.m_7260_(this.f_58858_, state, state, 3);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
