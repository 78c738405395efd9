/*
 * Describes a coffee recipe as an ordered list of Ingredient tests plus one output ItemStack and a
 * ResourceLocation id. It has nested singleton Type and Serializer objects, which m_6671_ and
 * m_7707_ hand back. The Serializer builds instances from JSON by reading an 'output' member and
 * an 'ingredients' array of at most four entries. Over a FriendlyByteBuf it moves them as an int
 * count, then the ingredients, then the output stack. m_5818_ pairs ingredient i with container
 * index i, so the order of the JSON array is the slot order.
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

public class CoffeeRecipe implements Recipe<SimpleContainer> {
    /**
     * Position in this list is the container index that m_5818_ checks against. m_7527_ returns
     * the list itself, and the writer's count sets its size.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;

    public CoffeeRecipe(NonNullList<Ingredient> ingredient, ItemStack output, ResourceLocation id) {
        this.inputItems = ingredient;
        this.output = output;
        this.id = id;
    }

    /**
     * Returns false outright while level.f_46443_ is set. Otherwise ingredient i must accept
     * container.m_8020_(i) for every i. Indices past the ingredient count are never looked at, and
     * an empty ingredient list matches. Example: with two ingredients, only indices 0 and 1 are
     * tested.
     */
    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        if (level.f_46443_) {
            return false;
        }
        for (int i = 0; i < inputItems.size(); i++) {
            if (!inputItems.get(i).test(container.m_8020_(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The container plays no part, and the same output.m_41777_() result as m_8043_ comes back for
     * any input.
     */
    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    /**
     * Accepts every width and height, so no grid size rules this recipe out.
     */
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
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<CoffeeRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "coffee";
    }

    public static class Serializer implements RecipeSerializer<CoffeeRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "coffee");

        @Override
        public CoffeeRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // The 'output' member goes through ShapedRecipe.m_151274_ to become the result stack
            // before the ingredient array is examined.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();

            // The cup has four ingredient slots, so the JSON path, as the network read path,
            // refuses more than 4.
            if (ingredients.size() > 4) {
                throw new JsonParseException("Too many ingredients for coffee recipe! The max is 4");
            }
            // Array order is kept, so the first JSON entry is the one tested against index 0 in
            // m_5818_.
            for (int i = 0; i < ingredients.size(); i++) {
                inputs.add(Ingredient.m_43917_(ingredients.get(i)));
            }

            return new CoffeeRecipe(inputs, output, recipeId);
        }

        @Nullable
        @Override
        public CoffeeRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Reads the count that the writer put first. It then builds a list of that many
            // entries seeded with Ingredient.f_43901_, so each index can be set in order below.
            int ingredientCount = buffer.readInt();
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);

            // The limit is checked on the list already built from the count. A count of 5
            // therefore throws here before any ingredient bytes are consumed.
            if (inputs.size() > 4) {
                throw new JsonParseException("Too many ingredients for coffee recipe! The max is 4");
            }

            for (int i = 0; i < ingredientCount; i++) {
                inputs.set(i, Ingredient.m_43940_(buffer));
            }
            // The output stack follows the ingredients, matching the order in which m_6178_ writes
            // them.
            ItemStack output = buffer.m_130267_();
            return new CoffeeRecipe(inputs, output, recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CoffeeRecipe recipe) {
            // Writes the count, each ingredient in list order, then the output. m_8005_ reads them
            // back in exactly this order, so a change on one side needs the same change on the
            // other.
            buffer.writeInt(recipe.inputItems.size());
            for (Ingredient ingredient : recipe.m_7527_()) {
                ingredient.m_43923_(buffer);
            }
            // m_8043_ ignores its argument here, so passing null only selects the output copy.
            buffer.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
