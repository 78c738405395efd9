// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tier (plain, not the game): only the uses a tool lasts.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
}
