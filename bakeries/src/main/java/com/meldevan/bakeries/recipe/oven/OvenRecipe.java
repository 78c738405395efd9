/*
 * Defines the oven recipe and how it is read from JSON and sent over the network. The JSON reader
 * requires output, ingredient, time and both temperature bounds, and the perfect temperature is
 * optional. The network methods write and read the same fields in one fixed order, so they must
 * change together.
 */
package com.meldevan.bakeries.recipe.oven;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class OvenRecipe extends AbstractOvenRecipe {

    public OvenRecipe(ResourceLocation id, ItemStack output, int time, int minTemperature, int maxTemperature, int perfectTemperature, Ingredient recipeItems) {
        super(OvenRecipe.Type.INSTANCE, OvenRecipe.Serializer.INSTANCE, id, output, time, minTemperature, maxTemperature, perfectTemperature, recipeItems);
    }

    /**
     * The private constructor keeps INSTANCE the only Type, which the recipe hands to its base
     * class.
     */
    public static class Type implements RecipeType<OvenRecipe> {
        private Type() { }
        public static final OvenRecipe.Type INSTANCE = new OvenRecipe.Type();
        public static final String ID = "oven";
    }

    public static class Serializer implements RecipeSerializer<OvenRecipe> {
        public static final OvenRecipe.Serializer INSTANCE = new OvenRecipe.Serializer();
        /**
         * The path "oven" is the name under which BakeriesRecipeSerializers registers this
         * INSTANCE.
         */
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "oven");

        @Override
        public OvenRecipe m_6729_(ResourceLocation pRecipeId, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            // The ingredient may be a JSON array of alternatives or a single object.
            JsonElement element = GsonHelper.m_13885_(json, "ingredient") ? GsonHelper.m_13933_(json, "ingredient") : GsonHelper.m_13930_(json, "ingredient");
            // perfect_temperature is optional; a missing one is -1, "no perfect temperature".
            int perfect = json.has("perfect_temperature") ? GsonHelper.m_13927_(json, "perfect_temperature") : -1;
            // time, min_temperature and max_temperature have no default here, so a recipe missing
            // any of them fails to load.
            return new OvenRecipe(pRecipeId, output, GsonHelper.m_13927_(json, "time"), GsonHelper.m_13927_(json, "min_temperature"),
                    GsonHelper.m_13927_(json, "max_temperature"), perfect, Ingredient.m_288218_(element, false));
        }

        @Override
        public OvenRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf buf) {
            // The read order must mirror the writer: time, min, max, perfect, then the ingredient,
            // then the output.
            int time = buf.readInt();
            int min = buf.readInt();
            int max = buf.readInt();
            int perfect = buf.readInt();
            Ingredient ingredient = Ingredient.m_43940_(buf);
            // The output is read here, after the ingredient, though it is the second argument.
            // Reading it before the ingredient would misread the buffer.
            return new OvenRecipe(pRecipeId, buf.m_130267_(), time, min, max, perfect, ingredient);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, OvenRecipe recipe) {
            buf.writeInt(recipe.time);
            buf.writeInt(recipe.min_temperature);
            buf.writeInt(recipe.max_temperature);
            buf.writeInt(recipe.perfect_temperature);
            recipe.recipeItems.m_43923_(buf);
            // Writes the output last, matching the reader.
            buf.m_130055_(recipe.m_8043_(null));
        }
    }
}
