// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.CraftingContainer (plain, not the game): a crafting grid
// of width x height stacks, row by row.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class CraftingContainer extends SimpleContainer {
    public CraftingContainer(int width, int height) { super(width * height); }
}
