// Stand-in for Minecraft 1.21 ServerLevel.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public ServerLevel() { super(false); }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { changed.add(pos); }

    // what ChunkHolder.broadcastChanges sends: block updates, then each block entity's update packet
    public void broadcastChanges(Level client) {
        for (BlockPos pos : changed) {
            client.setBlock(pos, getBlockState(pos), 19);
            BlockEntity own = getBlockEntity(pos), theirs = client.getBlockEntity(pos);
            ClientboundBlockEntityDataPacket packet = own == null || theirs == null ? null : own.getUpdatePacket();
            if (packet != null) theirs.loadWithComponents(packet.getTag(), client.registryAccess());
        }
        changed.clear();
    }
}
