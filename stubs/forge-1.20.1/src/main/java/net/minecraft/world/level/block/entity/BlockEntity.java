// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BlockEntity (plain, not the game).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public Level m_58904_() { return f_58857_; }

    public void m_142339_(Level level) { f_58857_ = level; }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    public boolean isRemoved() { return f_58859_; }

    public void setRemoved() { f_58859_ = true; }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    // Forge: a client block entity reads the packet's tag as saved data.
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) m_142466_(tag);
    }

    public boolean m_7531_(int id, int param) { return false; }

    /**
     * Unlike the game, whose setChanged also calls level.blockEntityChanged(pos) to mark the chunk
     * as needing a save, this stub only updates neighbours' output signal.
     */
    public void m_6596_() {
        if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState);
    }

    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
        if (!state.m_60795_()) level.m_46717_(pos, state.m_60734_());
    }
}
