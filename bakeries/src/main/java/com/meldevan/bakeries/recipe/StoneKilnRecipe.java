/*
 * Defines a single-input kiln recipe that also carries an array of cooking times. Matching tests
 * only ingredient 0 against slot 0, and never on a level with f_46443_ set. The JSON reader takes
 * the first entry of ingredients, plus cooking_time given either as an array or as one integer. On
 * the network the order is an int ingredient count, a time count and the times (written with
 * m_130130_, read with m_130242_), the ingredient and then the output. getTime exposes the stored
 * times.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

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

public class StoneKilnRecipe implements Recipe<SimpleContainer> {
    /**
     * One entry per element of a cooking_time array, or one entry for a single number; an empty
     * JSON array leaves it empty.
     */
    private final int[] time;
    private final ItemStack output;
    private final NonNullList<Ingredient> inputItems;
    private final ResourceLocation id;

    public StoneKilnRecipe(NonNullList<Ingredient> ingredient, ItemStack output, int[] pCookingTime, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.time = pCookingTime;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.f_46443_) {
            return false;

        } else {
            return this.inputItems.get(0).test(pContainer.m_8020_(0));
        }
    }

    /**
     * Returns the array itself, so a caller that writes into it changes this recipe's times.
     */
    public int[] getTime() {
        return this.time;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        return this.inputItems;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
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



    public static class Type implements RecipeType<StoneKilnRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "stone_kiln";
    }

    public static class Serializer implements RecipeSerializer<StoneKilnRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("bakeries", "stone_kiln");

        @Override
        public StoneKilnRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(
                    GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            int[] pCookingTime;
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();
            // An array gives one time per element, e.g. [100, 200] becomes {100, 200}; a plain
            // number such as 200 becomes {200}; a missing key throws.
            if(pSerializedRecipe.has("cooking_time") && pSerializedRecipe.get("cooking_time").isJsonArray())
            {
                JsonArray time = GsonHelper.m_13933_(pSerializedRecipe, "cooking_time");
                pCookingTime = new int[time.size()];
                for(int i = 0; i < time.size(); i++)
                {
                    pCookingTime[i] = time.get(i).getAsInt();
                }
            }
            else if (pSerializedRecipe.has("cooking_time"))
            {
                pCookingTime = new int[]{GsonHelper.m_13927_(pSerializedRecipe, "cooking_time")};
            }
            else
            {
                throw new JsonParseException("Missing cooking_time in recipe");
            }

            inputs.add(Ingredient.m_43917_(ingredients.get(0)));
            return new StoneKilnRecipe(inputs, output, pCookingTime, pRecipeId);
        }

        @Nullable
        @Override
        public StoneKilnRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            int ingredientCount = pBuffer.readInt();
            if (ingredientCount > 1)
            {
                throw new JsonParseException("Too many ingredients for stone kiln recipe! The max is 1");
            }
            int timeLength = pBuffer.m_130242_();
            // Rejects a negative length, or one larger than the bytes left, before the array is
            // allocated; e.g. a length of 1000 with 40 bytes left throws.
            if (timeLength < 0 || timeLength > pBuffer.readableBytes())
            {
                throw new JsonParseException("Invalid cooking_time length for stone kiln recipe: " + timeLength);
            }
            int[] pCookingTime = new int[timeLength];
            for(int i = 0; i < timeLength; i++)
            {
                pCookingTime[i] = pBuffer.m_130242_();
            }
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
            inputs.set(0, Ingredient.m_43940_(pBuffer));

            ItemStack output = pBuffer.m_130267_();
            return new StoneKilnRecipe(inputs, output, pCookingTime, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, StoneKilnRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            pBuffer.m_130130_(pRecipe.time.length);
            for(int time : pRecipe.time)
            {
                pBuffer.m_130130_(time);
            }
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
