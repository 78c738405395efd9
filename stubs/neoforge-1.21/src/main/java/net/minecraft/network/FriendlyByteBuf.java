// Stand-in for Minecraft 1.21 FriendlyByteBuf: wraps a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeVarInt(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
        return this;
    }

    /**
     * Unlike Minecraft, there is no five-byte limit, so an overlong VarInt is not rejected.
     */
    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while (b < 0);
        return value;
    }

    public void writeUtf(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String readUtf() { return source.readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString(); }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // Three ints, where Minecraft packs the position into one long.
        source.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }

    public void writeBlockHitResult(BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        Vec3 at = hit.getLocation();
        writeBlockPos(pos).writeVarInt(hit.getDirection().ordinal());
        // Minecraft also writes the inside flag after the offsets.
        source.writeFloat((float) (at.x() - pos.getX())).writeFloat((float) (at.y() - pos.getY())).writeFloat((float) (at.z() - pos.getZ()));
    }

    public BlockHitResult readBlockHitResult() {
        BlockPos pos = readBlockPos();
        Direction direction = Direction.values()[readVarInt()];
        return new BlockHitResult(new Vec3(pos.getX() + source.readFloat(), pos.getY() + source.readFloat(), pos.getZ() + source.readFloat()), direction, pos);
    }
}
