// Stand-in for Forge 1.20.1 net.minecraftforge.common.ForgeHooks (plain, not Forge).
package net.minecraftforge.common;

import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    // Vanilla's furnace fuel table (AbstractFurnaceBlockEntity.getFuel), for the fuels the stand-in holds.
    private static final Map<Item, Integer> FUEL = Map.of(Items.f_42399_, 100);

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        return stack.m_41619_() ? 0 : FUEL.getOrDefault(stack.m_41720_(), 0);
    }
}
