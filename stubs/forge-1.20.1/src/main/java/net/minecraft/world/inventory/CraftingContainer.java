// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.CraftingContainer (plain, not the game): a crafting grid
// of width x height stacks, row by row.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer extends SimpleContainer {
    private final int width, height;

    public CraftingContainer(int width, int height) {
        super(width * height);
        this.width = width;
        this.height = height;
    }

    public int m_39347_() { return width; }
    public int m_39346_() { return height; }

    public List<ItemStack> m_280657_() {
        return java.util.stream.IntStream.range(0, m_6643_()).mapToObj(this::m_8020_).toList();
    }
}
