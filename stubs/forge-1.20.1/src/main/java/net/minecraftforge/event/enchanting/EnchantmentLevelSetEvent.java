// Stand-in for Forge 1.20.1 net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent (plain, not Forge).
package net.minecraftforge.event.enchanting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final ItemStack itemStack;
    private int enchantLevel;

    // Forge's constructor; the table's level, position, row and power are not read by any caller.
    public EnchantmentLevelSetEvent(Level level, BlockPos pos, int enchantRow, int power, ItemStack itemStack, int enchantLevel) {
        this.itemStack = itemStack;
        this.enchantLevel = enchantLevel;
    }

    public ItemStack getItem() {
        return itemStack;
    }

    public int getEnchantLevel() {
        return enchantLevel;
    }

    public void setEnchantLevel(int level) {
        this.enchantLevel = level;
    }
}
