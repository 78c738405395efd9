// Stand-in for Minecraft 1.21 ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

/**
 * Count is final here, while the game's stack can grow, shrink and split.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        buf.writeVarInt(stack.isEmpty() ? 0 : stack.count);
        // Writes the item id as a string and no data components, unlike the game's codec.
        if (!stack.isEmpty()) buf.writeUtf(stack.id());
    }, buf -> {
        int count = buf.readVarInt();
        return count <= 0 ? EMPTY : byId(buf.readUtf(), count);
    });
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id());
        tag.putInt("count", count);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return byId(tag.getString("id"), tag.getInt("count")); }

    private String id() { return BuiltInRegistries.ITEM.getKey(item).toString(); }

    private static ItemStack byId(String id, int count) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        return item == null ? EMPTY : new ItemStack(item, count);
    }
}
