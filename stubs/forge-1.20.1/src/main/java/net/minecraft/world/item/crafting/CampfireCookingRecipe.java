// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.CampfireCookingRecipe (plain, not the game).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's CampfireCookingRecipe, this keeps no group, cooking book category or
 * experience.
 */
public class CampfireCookingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final int cookingTime;

    public CampfireCookingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    public boolean m_5818_(Container container, Level level) {
        return ingredient.test(container.m_8020_(0));
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return result.m_41777_();
    }

    public boolean m_8004_(int width, int height) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(ingredient);
        return list;
    }

    public int m_43753_() {
        return cookingTime;
    }

    public ResourceLocation m_6423_() {
        return id;
    }

    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44094_;
    }

    public RecipeType<?> m_6671_() {
        return RecipeType.f_44111_;
    }

    public static class Serializer implements RecipeSerializer<CampfireCookingRecipe> {
        /**
         * Reads only ingredient, result and cookingtime; the game also reads group, category and
         * experience, which are not read here.
         */
        public CampfireCookingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_288218_(GsonHelper.m_13885_(json, "ingredient")
                    ? GsonHelper.m_13933_(json, "ingredient") : GsonHelper.m_13930_(json, "ingredient"), false);
            if (!json.has("result")) throw new JsonSyntaxException("Missing result, expected to find a string or object");
            // Forge reads "result" as an item id or as an item-stack object.
            ItemStack result = json.get("result").isJsonObject() ? ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")) : item(GsonHelper.m_13906_(json, "result"));
            return new CampfireCookingRecipe(id, ingredient, result, GsonHelper.m_13824_(json, "cookingtime", 100));
        }

        // An item id result as the game reads it; an unknown one is no JSON error, so it fails the whole reload.
        private static ItemStack item(String s) {
            ResourceLocation id = new ResourceLocation(s);
            if (!BuiltInRegistries.f_257033_.containsKey(id)) throw new IllegalStateException("Item: " + s + " does not exist");
            return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(id));
        }

        /**
         * The buffer holds only ingredient, result and cooking time, in the order the writer below
         * uses; the game's serializer also sends group, category and experience, so its packets do
         * not match these.
         */
        public CampfireCookingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return new CampfireCookingRecipe(id, ingredient, result, buf.m_130242_());
        }

        public void m_6178_(FriendlyByteBuf buf, CampfireCookingRecipe recipe) {
            recipe.ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
            buf.m_130130_(recipe.cookingTime);
        }
    }
}
