// Stand-in for NeoForge 1.21 IPayloadHandler.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
