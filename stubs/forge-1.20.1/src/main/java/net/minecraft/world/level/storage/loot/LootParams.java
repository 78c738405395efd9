// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootParams (plain, not the game).
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LootParams {
    // What a block's drops are asked with: where it broke, and its block entity (may be null).
    public static class Builder {
        public final ServerLevel level;
        public final BlockPos pos;
        public final BlockEntity blockEntity;

        public Builder(ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
            this.level = level;
            this.pos = pos;
            this.blockEntity = blockEntity;
        }
    }
}
