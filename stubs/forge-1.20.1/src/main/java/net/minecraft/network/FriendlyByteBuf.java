// Stand-in for Minecraft 1.20.1 net.minecraft.network.FriendlyByteBuf (plain, not the game).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.SwappedByteBuf;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Netty's swapping wrapper over the source's little-endian view: every call reaches the source, big-endian as in the game.
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source.order(ByteOrder.LITTLE_ENDIAN));
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0, size = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << size++ * 7;
            if (size > 5) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }

    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        // No length cap here; the game rejects strings longer than 32767 characters.
        byte[] bytes = new byte[m_130242_()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    // A position packed in a long: 26 bits of x, 26 of z, 12 of y.
    public BlockPos m_130135_() {
        long l = readLong();
        return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return writeItemStack(stack, true);
    }

    // Item id, count and tag; "limited" would send the item's share tag, which is its tag here.
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            // Sent by name; the game sends the item's numeric registry id as a VarInt.
            m_130085_(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
            writeByte(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(m_130281_()), readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    // The tag's binary form after a type byte (10 compound, 0 none), as the game writes it.
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        writeByte(tag == null ? 0 : 10);
        try {
            // The game writes an empty name before the payload; none is written here.
            if (tag != null) tag.m_6434_(new DataOutputStream(new ByteBufOutputStream(this)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    @Nullable
    public CompoundTag m_130260_() {
        try {
            return readByte() == 0 ? null : CompoundTag.read(new DataInputStream(new ByteBufInputStream(this)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
