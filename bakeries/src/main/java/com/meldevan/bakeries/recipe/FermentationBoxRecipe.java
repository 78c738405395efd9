/*
 * Describes a single-ingredient fermentation box recipe: one Ingredient tested against container
 * index 0, one output stack, the id and a failItem. Its serializer and type come from the
 * BakeriesRecipeSerializers and BakeriesRecipeTypes holders rather than from static singletons.
 * The nested Serializer reads the first entry of the JSON 'ingredients' array and the 'output'
 * member. Over the network it sends the ingredient, then the output. failItem is carried in
 * neither form.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldevan.bakeries.init.BakeriesRecipeSerializers;
import com.meldevan.bakeries.init.BakeriesRecipeTypes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FermentationBoxRecipe implements Recipe<SimpleContainer> {
    private final Ingredient input;
    private final ItemStack output;
    private final ResourceLocation id;
    /**
     * Holds ItemStack.f_41583_ whenever the given stack is m_41619_. It always holds f_41583_ with
     * the three-argument constructor, which is the one both read paths call.
     */
    private final ItemStack failItem;

    public FermentationBoxRecipe(Ingredient input, ItemStack output, ResourceLocation id, ItemStack failItem) {
        this.input = input;
        this.output = output;
        this.id = id;
        // An m_41619_ stack is replaced by f_41583_, so every such stack ends up as the one shared
        // value.
        if (failItem.m_41619_()){
            this.failItem = ItemStack.f_41583_;
        } else {
            this.failItem = failItem;
        }
    }

    public FermentationBoxRecipe(Ingredient input, ItemStack output, ResourceLocation id) {
        this.input = input;
        this.output = output;
        this.id = id;
        this.failItem = ItemStack.f_41583_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Wraps the lone input in a new one-element list on each call.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(input);
        return ingredients;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Only index 0 is checked. Unlike the coffee and fermentation recipes, there is no
        // f_46443_ test on the level.
        return input.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Returns the same output copy as m_8043_ whatever the container holds.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Looked up from the registry holder on each call rather than read from a static field.
        return BakeriesRecipeSerializers.FERMENTATION_BOX.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return BakeriesRecipeTypes.FERMENTATION_BOX.get();
    }

    public static class Serializer implements RecipeSerializer<FermentationBoxRecipe> {

        @Override
        public FermentationBoxRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();

            // Only element 0 of 'ingredients' is parsed, and later entries are not read.
            inputs.add(Ingredient.m_43917_(ingredients.get(0)));

            return new FermentationBoxRecipe(inputs.get(0), output, recipeId);
        }

        @Nullable
        @Override
        public FermentationBoxRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Reads the ingredient, then the output, mirroring m_6178_. failItem is not in the
            // buffer, so the rebuilt recipe gets f_41583_ from the three-argument constructor.
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack output = buffer.m_130267_();
            return new FermentationBoxRecipe(ingredient, output, recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FermentationBoxRecipe recipe) {
            recipe.input.m_43923_(buffer);
            // m_8043_ ignores its argument, so null here just yields the output copy.
            buffer.m_130055_(recipe.m_8043_(null));
        }
    }
}
