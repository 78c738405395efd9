/*
 * Defines a single-input recipe tied to the block from BakeriesBlocks.DOUGH_CRAFTING_TABLE, which
 * m_8042_ returns as an ItemStack. Only container index 0 is tested. When that stack's item
 * implements IFermentationItem, m_5874_ scales the result count by the item's
 * fermentationCraftingCount. The Serializer reads 'ingredient', a 'result' registry id string and
 * a 'count' from JSON. Over the network it moves the ingredient, then the result stack.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonObject;
import com.meldevan.bakeries.api.item.IFermentationItem;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DoughCraftingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    final Ingredient ingredient;
    final ItemStack result;

    public DoughCraftingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result){
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @NotNull
    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Builds a new one-element list on each call, holding only the single ingredient.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(ingredient);
        return ingredients;
    }

    @Override
    public boolean m_5818_(Container container, @NotNull Level level) {
        // Only index 0 of the container is consulted, and any other slots are free to hold
        // anything.
        return ingredient.test(container.m_8020_(0));
    }

    @NotNull
    @Override
    public ItemStack m_5874_(@NotNull Container container, @NotNull RegistryAccess registryAccess) {
        ItemStack input =  container.m_8020_(0);
        // When the stack at index 0 is not m_41619_ and its m_41720_ is an IFermentationItem, the
        // result count is scaled by that item's fermentationCraftingCount for this exact stack.
        // Example: a result with m_41613_ of 2 and a crafting count of 3 passes 6 to m_41764_. Any
        // other input returns the plain result copy.
        if (!input.m_41619_() && input.m_41720_() instanceof IFermentationItem fermentationItem){
            int multiplication = fermentationItem.fermentationCraftingCount(input);
            ItemStack resultOut = result.m_41777_();
            resultOut.m_41764_(resultOut.m_41613_() * multiplication);
            return resultOut;
        }
        return result.m_41777_();
    }

    /**
     * Accepts any grid size.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @NotNull
    @Override
    public ItemStack m_8043_(@NotNull RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @NotNull
    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    @NotNull
    @Override
    public ItemStack m_8042_() {
        // A new ItemStack of the dough crafting table block is built on each call.
        return new ItemStack(BakeriesBlocks.DOUGH_CRAFTING_TABLE.get());
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    public static class Type implements RecipeType<DoughCraftingRecipe> {
        public static final String ID = "dough_crafting_table";
        /**
         * The private constructor leaves INSTANCE as the only Type object.
         */
        private Type() {
        }
        public static final DoughCraftingRecipe.Type INSTANCE = new DoughCraftingRecipe.Type();
    }

    public static class Serializer implements RecipeSerializer<DoughCraftingRecipe> {
        public static final DoughCraftingRecipe.Serializer INSTANCE = new DoughCraftingRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "dough_crafting_table");
        @Override
        @NotNull
        public DoughCraftingRecipe m_6729_(@NotNull ResourceLocation recipeId, @NotNull JsonObject json) {
            Ingredient ingredient;
            // m_13885_ decides which GsonHelper reader fetches 'ingredient'. Both branches feed
            // Ingredient.m_288218_ with false as its second argument.
            if (GsonHelper.m_13885_(json, "ingredient")) {
                ingredient = Ingredient.m_288218_(GsonHelper.m_13933_(json, "ingredient"), false);
            } else {
                ingredient = Ingredient.m_288218_(GsonHelper.m_13930_(json, "ingredient"), false);
            }
            // 'result' is a registry id string resolved through BuiltInRegistries.f_257033_, and
            // 'count' sets the stack size directly, so the JSON has no nested output object.
            String resultId = GsonHelper.m_13906_(json, "result");
            int count = GsonHelper.m_13927_(json, "count");
            ItemStack result = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(resultId)), count);
            return new DoughCraftingRecipe(recipeId, ingredient, result);
        }

        @Override
        public DoughCraftingRecipe m_8005_(@NotNull ResourceLocation recipeId, @NotNull FriendlyByteBuf buffer) {
            // Reads the ingredient before the result stack, the same order in which m_6178_ writes
            // them.
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            return new DoughCraftingRecipe(recipeId, ingredient, result);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buffer, DoughCraftingRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }
    }
}
