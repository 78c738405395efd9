// Stand-in for NeoForge 1.21 PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Only play-to-server payloads can be registered here; NeoForge's registrar also offers
 * play-to-client, bidirectional and configuration registration.
 */
public class PayloadRegistrar {
    // the play-to-server payloads by id (NetworkRegistry in the game)
    public static final Map<ResourceLocation, Registration<CustomPacketPayload>> TO_SERVER = new LinkedHashMap<>();
    private final HandlerThread thread;

    public PayloadRegistrar(HandlerThread thread) { this.thread = thread; }
    public PayloadRegistrar executesOn(HandlerThread thread) { return new PayloadRegistrar(thread); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_SERVER.putIfAbsent(type.id(), (Registration) new Registration<>(codec, handler, thread)) != null) throw new IllegalStateException("Duplicate payload " + type.id());
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, HandlerThread thread) {}
}
