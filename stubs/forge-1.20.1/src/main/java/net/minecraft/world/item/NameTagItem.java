// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.NameTagItem (plain, not the game): naming mobs is not modelled.
package net.minecraft.world.item;

public class NameTagItem extends Item {
    public NameTagItem(Properties properties) { super(properties); }
}
