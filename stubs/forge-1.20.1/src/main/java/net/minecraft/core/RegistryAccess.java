// Stand-in for Minecraft 1.20.1 net.minecraft.core.RegistryAccess (plain, not the game): a parameter type only.
package net.minecraft.core;

public interface RegistryAccess {
}
