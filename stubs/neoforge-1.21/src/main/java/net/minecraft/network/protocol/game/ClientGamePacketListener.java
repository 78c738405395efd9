// Stand-in for Minecraft 1.21 ClientGamePacketListener.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
