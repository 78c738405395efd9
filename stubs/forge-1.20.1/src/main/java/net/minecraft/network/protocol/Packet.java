// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.Packet (plain, not the game).
package net.minecraft.network.protocol;

// Nothing is sent over a wire in the stand-in: a packet is only what it carries.
public interface Packet<T> {
}
