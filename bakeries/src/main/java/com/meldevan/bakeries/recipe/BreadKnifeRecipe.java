/*
 * Recipe turning one input, tested against slot 0 only, into a list of result stacks. m_5874_ and
 * m_8043_ expose just the first result, while getOutput returns the whole list. The Serializer
 * reads the input from the first entry of the JSON ingredients array and the results from the
 * output array, and on the network writes the ingredient, a count, then each stack, read back in
 * that order.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BreadKnifeRecipe implements Recipe<SimpleContainer> {
    private final Ingredient inputItems;
    private final NonNullList<ItemStack> output;
    private final ResourceLocation id;

    public BreadKnifeRecipe(Ingredient ingredient, NonNullList<ItemStack> output, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Other slots are ignored, so extra items in the container never prevent a match.
        return this.inputItems.test(pContainer.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Needs at least one output; an empty list makes get(0) throw.
        return this.output.get(0).m_41777_();
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        // A fresh single-entry list is built each call, so edits to it do not reach the recipe.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.inputItems);
        return ingredients;
    }

    public NonNullList<ItemStack> getOutput() {
        // Returns the stored list itself, not a copy.
        return this.output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // Unlike m_5874_, this returns the stored stack itself rather than a copy, so callers must
        // not mutate it.
        return this.output.get(0);
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<BreadKnifeRecipe> {
        public static final BreadKnifeRecipe.Type INSTANCE = new BreadKnifeRecipe.Type();
        public static final String ID = "bread_knife";
    }

    public static class Serializer implements RecipeSerializer<BreadKnifeRecipe> {
        public static final BreadKnifeRecipe.Serializer INSTANCE = new BreadKnifeRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "bread_knife");

        @Override
        public BreadKnifeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            NonNullList<ItemStack> outputs = readResults(GsonHelper.m_13933_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();
            // Only the first ingredient entry is read and the rest are ignored; an empty array
            // makes JsonArray.get throw.
            inputs.add(Ingredient.m_43917_(ingredients.get(0)));
            return new BreadKnifeRecipe(inputs.get(0), outputs, pRecipeId);
        }

        private static NonNullList<ItemStack> readResults(JsonArray resultArray) {
            NonNullList<ItemStack> results = NonNullList.m_122779_();
            Iterator iterator = resultArray.iterator();
            while(iterator.hasNext()) {
                // The cast requires every output entry to be a JSON object; any other element
                // throws ClassCastException.
                JsonObject result = (JsonObject)iterator.next();
                results.add(ShapedRecipe.m_151274_(result));
            }
            return results;
        }

        @Override
        @Nullable
        public BreadKnifeRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            Ingredient ingredient = Ingredient.m_43940_(pBuffer);
            // m_130242_ must stay paired with the m_130130_ write in m_6178_, and the ingredient
            // must come before the count.
            int outputCount = pBuffer.m_130242_();
            // The list is pre-filled with f_41583_ placeholders so each index can be set.
            NonNullList<ItemStack> outputs = NonNullList.m_122780_(outputCount, ItemStack.f_41583_);
            for (int i = 0; i < outputCount; i++) {
                outputs.set(i, pBuffer.m_130267_());
            }
            return new BreadKnifeRecipe(ingredient, outputs, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, BreadKnifeRecipe pRecipe) {
            // Field order here must mirror m_8005_: ingredient, then result count, then each
            // result stack.
            pRecipe.inputItems.m_43923_(pBuffer);
            pBuffer.m_130130_(pRecipe.output.size());
            for (ItemStack stack : pRecipe.output)
                pBuffer.m_130055_(stack);
        }
    }
}
