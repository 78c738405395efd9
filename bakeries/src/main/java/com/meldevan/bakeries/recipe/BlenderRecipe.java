/*
 * Shapeless blender recipe matching up to nine filled slots against an ingredient list, with an
 * output stack and an optional container stack. The Serializer builds recipes from JSON or the
 * network buffer, and its write method must emit fields in exactly the order its read method
 * consumes them: ingredient count, ingredients, output, container.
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
import net.minecraftforge.common.util.RecipeMatcher;

import org.jetbrains.annotations.NotNull;

public class BlenderRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;
    private final ItemStack container;

    public BlenderRecipe(NonNullList<Ingredient> ingredient, ItemStack output, ItemStack container, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.id = id;
        // Any container for which m_41619_ holds is replaced with the shared f_41583_ constant.
        if (container.m_41619_())
            this.container = ItemStack.f_41583_;
        else
            this.container = container;
    }

    @Override
    public boolean m_5818_(SimpleContainer inv, Level pLevel) {
        List<ItemStack> inputs = new ArrayList();
        int i = 0;

        // Only slots 0 to 8 are scanned and each filled one is collected, so positions do not
        // matter; e.g. two ingredients match berry in slot 4 and milk in slot 0, but a third
        // filled slot fails the count check.
        for(int j = 0; j < 9; ++j) {
            ItemStack itemstack = inv.m_8020_(j);
            if (!itemstack.m_41619_()) {
                ++i;
                inputs.add(itemstack);
            }
        }

        // The count check runs first; findMatches then needs a one-to-one assignment of collected
        // stacks to ingredients and returns null when none exists.
        return i == this.inputItems.size() && RecipeMatcher.findMatches(inputs, this.inputItems) != null;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Any grid size is accepted.
        return true;
    }

    public ItemStack getContainer() {
        // Returns a copy so callers can change the result without altering the recipe.
        return this.container.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // The registry argument is ignored, which lets the serializer pass null.
        return this.output.m_41777_();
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

    public static class Type implements RecipeType<BlenderRecipe> {
        public static final BlenderRecipe.Type INSTANCE = new BlenderRecipe.Type();
        public static final String ID = "blender";
    }

    public static class Serializer implements RecipeSerializer<BlenderRecipe> {
        public static final BlenderRecipe.Serializer INSTANCE = new BlenderRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "blender");

        @Override
        public BlenderRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();
            // Nine is the most m_5818_ can ever count, since it scans nine slots, so a longer list
            // could never match.
            if (ingredients.size() > 9) {
                throw new JsonParseException("Too many ingredients for blender recipe! The max is 9");
            } else {
                for(int i = 0; i < ingredients.size(); i++) {
                    inputs.add(Ingredient.m_43917_(ingredients.get(i)));
                }
                // The container key is optional; when absent the recipe gets the f_41583_ constant
                // as its container.
                ItemStack container = GsonHelper.m_13900_(pSerializedRecipe, "container") ? CraftingHelper.getItemStack(GsonHelper.m_13930_(pSerializedRecipe, "container"), true) : ItemStack.f_41583_;
                return new BlenderRecipe(inputs, output, container, pRecipeId);
            }
        }

        @Override
        public BlenderRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            int ingredientCount = pBuffer.readInt();
            // The list is pre-sized with placeholder entries so each slot can be set by index.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
            for (int i = 0; i < ingredientCount; i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            ItemStack output = pBuffer.m_130267_();
            ItemStack container = pBuffer.m_130267_();
            return new BlenderRecipe(inputs, output, container, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, BlenderRecipe pRecipe) {
            // writeInt is fixed-width and pairs with readInt in m_8005_; changing one side alone
            // shifts every field read after it.
            pBuffer.writeInt(pRecipe.inputItems.size());
            for(Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            pBuffer.m_130055_(pRecipe.m_8043_(null));
            pBuffer.m_130055_(pRecipe.container);
        }
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        return this.inputItems;
    }
}
