// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.ChestMenu (plain, not the game).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        if (container.m_6643_() < rows * 9)
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + rows * 9);
        this.container = container;
        containerRows = rows;
        container.m_5856_(inventory.f_35978_);
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 0, 0));
        addPlayerSlots(inventory);
    }

    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x3, containerId, inventory, container, 3);
    }

    public Container m_39261_() { return container; }

    @Override
    public boolean m_6875_(Player player) { return container.m_6542_(player); }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMove(index, containerRows * 9); }

    @Override
    public void m_6877_(Player player) { container.m_5785_(player); }
}
