// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeType (plain, not the game).
package net.minecraft.world.item.crafting;

// Registered under their vanilla ids when RecipeManager is initialised.
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>() {};
    RecipeType<CampfireCookingRecipe> f_44111_ = new RecipeType<>() {};
}
