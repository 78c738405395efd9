// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.HopperMenu (plain, not the game).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class HopperMenu extends AbstractContainerMenu {
    private final Container hopper;

    public HopperMenu(int containerId, Inventory inventory, Container container) {
        super(MenuType.HOPPER, containerId);
        if (container.m_6643_() < 5) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected 5");
        hopper = container;
        container.m_5856_(inventory.f_35978_);
        for (int i = 0; i < 5; i++) m_38897_(new Slot(container, i, 0, 0));
        addPlayerSlots(inventory);
    }

    @Override
    public boolean m_6875_(Player player) { return hopper.m_6542_(player); }

    @Override
    public ItemStack m_7648_(Player player, int index) { return quickMove(index, hopper.m_6643_()); }

    @Override
    public void m_6877_(Player player) { hopper.m_5785_(player); }
}
