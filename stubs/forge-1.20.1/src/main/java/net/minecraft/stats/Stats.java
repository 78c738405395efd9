// Stand-in for Minecraft 1.20.1 net.minecraft.stats.Stats (plain, not the game): custom stats are their ids.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12971_ = new ResourceLocation("open_barrel");
}
