// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.FlintAndSteelItem (plain, not the game): blocks that a mod
// lights handle it themselves; setting fire is not modelled.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
