/*
 * Base for toaster recipes: one ingredient tested against a container's slot 0, and a fixed
 * output. The type and serializer are passed in by each subclass and handed back unchanged, so
 * registry lookups and sync use what the subclass supplies.
 */
package com.meldevan.bakeries.recipe.toaster;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Both getters return copies of output, so a caller can change or consume the result without
 * altering the recipe.
 */
public abstract class AbstractToasterRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final ResourceLocation id;
    protected final ItemStack output;
    protected final int time;
    protected final Ingredient recipeItems;

    public AbstractToasterRecipe(RecipeType<?> recipeType, RecipeSerializer<?> serializer, ResourceLocation id, ItemStack output, int time, Ingredient recipeItems) {
        this.type = recipeType;
        this.serializer = serializer;
        this.id = id;
        this.output = output;
        this.time = time;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(Container pInv, Level pLevel) {
        // Only slot 0 is tested; any other slots of the container are ignored.
        return this.recipeItems.test(pInv.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        // Returns a copy, so changing the crafted stack never alters the stored output.
        return this.output.m_41777_();
    }

    // Exactly one entry: the serializer writes the size and reads back a single ingredient.
    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.recipeItems);
        return ingredients;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Reports fitting any grid size, since matching looks only at slot 0.
        return true;
    }

    // Ignores the access, so the serializer may pass null.
    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        // The recipe's id is the one its serializer was given when reading.
        return this.id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return this.type;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return this.serializer;
    }
}
