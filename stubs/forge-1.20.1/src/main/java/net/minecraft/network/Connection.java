// Stand-in for Minecraft 1.20.1 net.minecraft.network.Connection (plain, not the game).
package net.minecraft.network;

/**
 * Empty here; the game's class wraps a Netty channel.
 */
public class Connection {
}
