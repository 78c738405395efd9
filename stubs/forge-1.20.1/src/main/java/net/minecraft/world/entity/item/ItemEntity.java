// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.item.ItemEntity (plain, not the game): no pick-up or merging.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    /**
     * No random starting motion or spin is given here, while Minecraft gives a dropped item both.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_() || ++age >= 6000) m_146870_();
    }
}
