// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkHooks (plain, not Forge).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks {
    // Opens the menu on the server player; the position would only go to the client screen.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.m_5893_(provider);
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf extra = new FriendlyByteBuf(Unpooled.buffer());
        if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(extra);
        return new SpawnEntity(entity, extra);
    }

    // Forge's spawn message: the entity and the extra data it wrote for the client.
    public record SpawnEntity(Entity entity, FriendlyByteBuf extra) implements Packet<ClientGamePacketListener> {
    }
}
