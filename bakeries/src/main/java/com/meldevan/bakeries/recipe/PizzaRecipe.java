/*
 * Defines a data-driven recipe for a SimpleContainer that matches slot by slot: ingredient i must
 * accept the stack in slot i. The JSON reader takes an output stack and at most four ingredients.
 * The network writer sends an int count, each ingredient and then the output, and the network
 * reader reads them back in that order. A level with f_46443_ set never matches.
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

public class PizzaRecipe implements Recipe<SimpleContainer> {
    private final ItemStack output;
    /**
     * Ordered ingredients; index i is paired with container slot i in m_5818_, and either reader
     * stores at most four.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ResourceLocation id;

    public PizzaRecipe(NonNullList<Ingredient> ingredient, ItemStack output, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.id = id;
    }

    /**
     * Returns true only when every ingredient accepts its slot. Slots past the list length are
     * never checked, so items there do not block a match, and an empty list matches any container.
     */
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.f_46443_) {
            return false;

        } else {
            for(int i = 0; i < this.inputItems.size(); ++i) {
                if (!this.inputItems.get(i).test(pContainer.m_8020_(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        // Returns the field itself, so m_6178_ iterates over the same list whose size it wrote.
        return this.inputItems;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts any dimensions, because matching reads fixed slot indices rather than a grid
        // shape.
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

    public static class Serializer implements RecipeSerializer<PizzaRecipe> {
        /**
         * Shared instance returned by m_7707_; ID pairs with it as bakeries:pizza.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("bakeries", "pizza");

        @Override
        public PizzaRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(
                    GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();

            if (ingredients.size() > 4) {
                throw new JsonParseException("Too many ingredients for pizza recipe! The max is 4");
            }
            for (int i = 0; i < ingredients.size(); i++) {
                inputs.add(Ingredient.m_43917_(ingredients.get(i)));
            }
            return new PizzaRecipe(inputs, output, pRecipeId);
        }

        @Nullable
        @Override
        public PizzaRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            int ingredientCount = pBuffer.readInt();
            // Network data may hold no more than 4 ingredients, as the JSON reader allows.
            if (ingredientCount > 4)
            {
                throw new JsonParseException("Too many ingredients for pizza recipe! The max is 4");
            }
            // Filled with Ingredient.f_43901_ first so that every index exists before set replaces
            // it.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
            for (int i = 0; i < ingredientCount; i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            ItemStack output = pBuffer.m_130267_();
            return new PizzaRecipe(inputs, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, PizzaRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }

    public static class Type implements RecipeType<PizzaRecipe>
    {
        /**
         * Shared instance returned by m_6671_; ID matches the serializer's path.
         */
        public static final Type INSTANCE = new Type();
        public static final String ID = "pizza";
    }
}
