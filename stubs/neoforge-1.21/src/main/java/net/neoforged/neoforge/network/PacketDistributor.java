// Stand-in for NeoForge 1.21 PacketDistributor.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    // to the integrated server: encoded and decoded through the registered codec, then handled on the registered thread
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<CustomPacketPayload> registration = PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        CustomPacketPayload received = registration.codec().decode(buf);
        // Only the integrated server is reached here, whereas NeoForge sends through the client's
        // connection to whichever server it has joined.
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        IPayloadContext context = new IPayloadContext() {
            public Player player() { return server.player; }

            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                server.execute(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        };
        // NETWORK handlers run inline on the calling thread here, not on a netty thread as in
        // NeoForge.
        if (registration.thread() == HandlerThread.NETWORK) registration.handler().handle(received, context);
        else server.execute(() -> registration.handler().handle(received, context));
    }
}
