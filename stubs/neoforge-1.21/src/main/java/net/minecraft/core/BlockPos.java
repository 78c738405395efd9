// Stand-in for Minecraft 1.21 BlockPos: the components are named as the game's getters.
package net.minecraft.core;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int getX, int getY, int getZ) {
    public static final StreamCodec<FriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(FriendlyByteBuf::writeBlockPos, FriendlyByteBuf::readBlockPos);

    public BlockPos relative(Direction direction) { return new BlockPos(getX + direction.x, getY + direction.y, getZ + direction.z); }
}
