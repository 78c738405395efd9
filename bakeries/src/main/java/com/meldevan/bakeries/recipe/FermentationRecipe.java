/*
 * Defines a fermentation recipe with up to six ingredients, one output stack and an optional
 * container stack, plus a singleton Type and Serializer. m_5818_ ignores slot positions: it
 * collects every stack that is not m_41619_ and pairs each with a distinct ingredient. The
 * Serializer reads 'output', 'ingredients' and an optional 'container' from JSON. Over the network
 * it writes the count, ingredients, output, then container, and the reader consumes them in the
 * same order. getContainer exposes the container stack alongside the output.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraftforge.common.crafting.CraftingHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FermentationRecipe implements Recipe<SimpleContainer> {

    /**
     * Compared as an unordered collection in m_5818_, so slot order plays no part.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;
    /**
     * Set to ItemStack.f_41583_ whenever the supplied stack is m_41619_. JSON with no 'container'
     * member and an m_41619_ stack from the network therefore end up the same.
     */
    private final ItemStack container;


    public FermentationRecipe(NonNullList<Ingredient> ingredient, ItemStack output, ItemStack container, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.id = id;
        if (container.m_41619_()){
            this.container = ItemStack.f_41583_;
        } else {
            this.container = container;
        }
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Returns false whenever level.f_46443_ is set, before any slot is read.
        if (level.f_46443_) {
            return false;
        }

        // Ingredient order does not matter: every non-empty slot must match a distinct ingredient.
        List<ItemStack> inputs = new ArrayList<>();
        // Scans all m_6643_() indices and keeps only stacks that are not m_41619_, so gaps between
        // filled slots do not matter.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack item = container.m_8020_(i);
            if (!item.m_41619_()) {
                inputs.add(item);
            }
        }

        // A stack count that differs from the ingredient count fails at once. Example: three
        // ingredients with four filled slots returns false without testing any stack.
        if (inputs.size() != inputItems.size()) {
            return false;
        }

        // A working copy, so matched ingredients can be removed without changing inputItems.
        List<Ingredient> ingredientsToCheck = new ArrayList<>(inputItems);

        // Each stack takes the first remaining ingredient that accepts it, and that ingredient is
        // removed so it cannot serve a second stack. Example: with ingredients [A, B] and stacks
        // x, y, if x passes A, then A is dropped and y must pass B.
        for (ItemStack input : inputs) {
            boolean matched = false;
            for (Ingredient ingredient : ingredientsToCheck) {
                if (ingredient.test(input)) {
                    matched = true;
                    ingredientsToCheck.remove(ingredient);
                    // Leaving the loop right after remove stops the for-each from going on over
                    // the modified list. ArrayList would reject that with a
                    // ConcurrentModificationException.
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }
        // Reached only when every stack found its own ingredient. Because the counts are equal, no
        // ingredient is left over.
        return true;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    public ItemStack getContainer() {
        return this.container.m_41777_();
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
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<FermentationRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "fermentation";
    }

    public static class Serializer implements RecipeSerializer<FermentationRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "fermentation");

        @Override
        public FermentationRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();

            // With more than six entries, the whole recipe is rejected with JsonParseException
            // before any ingredient is parsed.
            if (ingredients.size() > 6) {
                throw new JsonParseException("Too many ingredients for fermentation recipe! The max is 6");
            }

            for (int i = 0; i < ingredients.size(); i++) {
                inputs.add(Ingredient.m_43917_(ingredients.get(i)));
            }
            ItemStack container;
            // The 'container' member is optional, and without it the recipe's container is
            // f_41583_.
            if(GsonHelper.m_13900_(serializedRecipe, "container")){
                 container = CraftingHelper.getItemStack(GsonHelper.m_13930_(serializedRecipe, "container"), true);
            }else {
                 container = ItemStack.f_41583_;
            }
            return new FermentationRecipe(inputs, output, container,recipeId);
        }

        @Nullable
        @Override
        public FermentationRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // The count that m_6178_ writes first sizes a list seeded with Ingredient.f_43901_.
            // Its entries are then replaced one by one.
            int ingredientCount = buffer.readInt();
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);

            for (int i = 0; i < ingredientCount; i++) {
                inputs.set(i, Ingredient.m_43940_(buffer));
            }
            ItemStack output = buffer.m_130267_();
            // The container stack is read last, after the output, matching the writer.
            ItemStack container = buffer.m_130267_();
            return new FermentationRecipe(inputs,output, container, recipeId);
        }
        @Override
        public void m_6178_(FriendlyByteBuf buffer, FermentationRecipe recipe) {
            // The order is count, ingredients, output, container, and m_8005_ depends on this
            // exact sequence.
            buffer.writeInt(recipe.inputItems.size());
            for (Ingredient ingredient : recipe.m_7527_()) {
                ingredient.m_43923_(buffer);
            }
            // m_8043_ ignores the null argument and supplies the output copy written here.
            buffer.writeItemStack(recipe.m_8043_(null), false);
            buffer.m_130055_(recipe.container);
        }
    }
}
