/*
 * Asks the server to fill an empty item block entity at a position from the sender's main hand.
 * The codec encodes the position, then the stack; handle queues its work for the main thread and
 * changes nothing unless an ItemBlockEntity at that position is still empty.
 */
package net.lorsara.rcglib.network.to_server;

import net.lorsara.rcglib.RcgLibMod;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketPlaceItem(BlockPos pos, ItemStack stack) implements CustomPacketPayload {
    public static final Type<PacketPlaceItem> TYPE = new Type<>(RcgLibMod.rl("place_item"));
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketPlaceItem> STREAM_CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, PacketPlaceItem::pos, ItemStack.OPTIONAL_STREAM_CODEC, PacketPlaceItem::stack, PacketPlaceItem::new);

    @Override
    public Type<PacketPlaceItem> type() {
        return TYPE;
    }

    // the server player's hand is what goes in, not the stack the client sent
    public static void handle(PacketPlaceItem payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // The empty check keeps a repeated packet from overwriting an item already stored
            // there.
            if (player.level().getBlockEntity(payload.pos) instanceof ItemBlockEntity blockEntity && blockEntity.getItem().isEmpty()) {
                blockEntity.setItem(player.getMainHandItem().copy());
                // Outside creative the whole stack goes, not one item: 16 held apples all enter
                // the block and the hand empties.
                if (!player.getAbilities().instabuild) {
                    player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                }
            }
        });
    }
}
