// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.ShapedRecipe (plain, not the game).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;

public class ShapedRecipe {
    // As Forge patches it: "item", "count" and "nbt", air refused.
    public static ItemStack m_151274_(JsonObject json) {
        return CraftingHelper.getItemStack(json, true, true);
    }
}
