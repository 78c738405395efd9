/*
 * Asks the server to place the mod's item block where the player aimed, by calling ItemBlock.useOn
 * with the sender's main hand and the sent hit result. The codec writes the hit result, then mode
 * as a VarInt, and reads them back in that order.
 */
package net.lorsara.rcglib.network.to_server;

import net.lorsara.rcglib.RcgLibMod;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketPlaceItemBlock(BlockHitResult hitResult, int mode) implements CustomPacketPayload {
    public static final Type<PacketPlaceItemBlock> TYPE = new Type<>(RcgLibMod.rl("place_item_block"));
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketPlaceItemBlock> STREAM_CODEC = StreamCodec.of((buf, packet) -> {
        buf.writeBlockHitResult(packet.hitResult);
        buf.writeVarInt(packet.mode);
    }, buf -> new PacketPlaceItemBlock(buf.readBlockHitResult(), buf.readVarInt()));

    @Override
    public Type<PacketPlaceItemBlock> type() {
        return TYPE;
    }

    public static void handle(PacketPlaceItemBlock payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // within reach, as the server checks a use on a block
            if (!player.getMainHandItem().isEmpty() && player.canInteractWithBlock(payload.hitResult.getBlockPos(), 1.0)) {
                // The registry entry is typed as Block, hence the cast; the context pairs the
                // server's player with the client's hit result.
                ItemBlock.useOn((ItemBlock) RcgLibBlocks.ITEM_BLOCK.get(), new UseOnContext(player, InteractionHand.MAIN_HAND, payload.hitResult));
            }
        });
    }
}
