/*
 * Sends a custom payload from the client to the server by delegating to NeoForge's
 * PacketDistributor.
 */
package net.lorsara.rcglib.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

public class NetWorkUtils {
    public static void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }
}
