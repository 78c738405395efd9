/*
 * Defines a shapeless crafting recipe that matches one round mould, one item in the forge:flour
 * tag, one Items.f_42787_ and up to six food items, and rejects anything else. m_5874_ walks the
 * grid again on the same terms and collects the item of each food slot that is not a base
 * ingredient or a mooncake. It joins their registry ids with '&' into the ItemId tag of a raw
 * mooncake. The serializer keeps only the recipe id, so no recipe data is read from JSON or sent
 * over the network.
 */
package com.meldevan.bakeries.recipe;

import com.google.gson.JsonObject;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesRecipeSerializers;
import com.meldevan.bakeries.item.MooncakeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MooncakeRecipe implements CraftingRecipe
{
    /**
     * Recipe id given by the serializer and returned unchanged by m_6423_.
     */
    private final ResourceLocation id;
    public MooncakeRecipe(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public CraftingBookCategory m_245232_()
    {
        return CraftingBookCategory.MISC;
    }

    /**
     * Counts each kind of ingredient in one pass and returns false as soon as a slot holds
     * something that fits no branch. Branch order matters: a mould, flour or f_42787_ item is
     * counted as that ingredient even if it is also food. For example, mould, flour, f_42787_ and
     * two single food items give counts 1, 1, 1, 2 and match, while a second flour makes flour 2
     * and fails.
     */
    @Override
    public boolean m_5818_(CraftingContainer pInventory, Level pLevel)
    {
        int mould = 0;
        int flour = 0;
        int sugar = 0;
        int food = 0;
        for (int slot = 0; slot < pInventory.m_6643_(); slot++)
        {
            ItemStack input = pInventory.m_8020_(slot);
            if (input.m_150930_(BakeriesItems.ROUND_MOULD.get()))
            {
                mould++;
            }
            else if (input.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "flour"))))
            {
                flour++;
            }
            else if (input.m_150930_(Items.f_42787_))
            {
                sugar++;
            }
            else if (input.getFoodProperties(null) != null
                    && !input.m_150930_(BakeriesItems.MOONCAKE.get()))
            {
                // Each filling slot must hold a stack whose m_41613_ is exactly 1; any other value
                // rejects the grid.
                if (input.m_41613_() != 1)
                {
                    return false;
                }
                food++;
            }
            else if (!input.m_41619_())
            {
                // Any other item, a mooncake among them, is no part of the recipe.
                return false;
            }
        }
        // No food at all still matches, so a base with no filling crafts; a seventh filling fails
        // the food <= 6 test.
        return mould == 1 && flour == 1 && sugar == 1 && food <= 6;
    }

    /**
     * Depends on m_5818_ having passed, so every slot it skips is a base ingredient, a mooncake or
     * m_41619_, and every other food slot is a filling. Each slot is recorded once, so two slots
     * of the same food add its id twice.
     */
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess pRegistryAccess)
    {
        List<Item> inputs = new ArrayList<>();
        // Built from the same forge:flour tag that m_5818_ checks, so flour is skipped here
        // exactly when it was counted there.
        Ingredient flourTag = Ingredient.m_204132_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "flour")));
        for (int slot = 0; slot < container.m_6643_(); slot++)
        {
            ItemStack input = container.m_8020_(slot);
            // only food other than the base ingredients and mooncakes counts as filling
            if (input.m_41619_())
            {

            }
            else if (input.m_150930_(BakeriesItems.ROUND_MOULD.get()))
            {

            }
            else if (flourTag.test(input))
            {

            }
            else if (input.m_150930_(Items.f_42787_))
            {

            }
            else if (input.m_150930_(BakeriesItems.MOONCAKE.get()))
            {

            }
            else if (input.getFoodProperties(null) != null)
            {
                inputs.add(input.m_41720_());
            }
        }
        ItemStack output = new ItemStack(BakeriesItems.RAW_MOONCAKE.get(), 1);
        // If RAW_MOONCAKE is not a MooncakeItem, the stack is returned with no ItemId tag.
        if (output.m_41720_() instanceof MooncakeItem)
        {
            CompoundTag tag = output.m_41784_();
            StringBuilder buffer = new StringBuilder();
            // Each id gets an '&' prefix, so two fillings a:x and b:y give "&a:x&b:y", and no
            // fillings give an empty string.
            inputs.forEach(item -> {
                buffer.append("&").append(BuiltInRegistries.f_257033_.m_7981_(item).toString());
            });
            tag.m_128359_("ItemId", buffer.toString());
        }
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Any grid with at least two slots passes, e.g. 1x2 gives 2, although m_5818_ still needs
        // three base items to match.
        return pWidth * pHeight >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // A plain raw mooncake with no ItemId tag, unlike the stacks m_5874_ builds.
        return new ItemStack(BakeriesItems.RAW_MOONCAKE.get());
    }

    @NotNull
    public NonNullList<Ingredient> m_7527_() {
        // Lists only the three base ingredients, since the fillings vary from craft to craft.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(Ingredient.m_43929_(BakeriesItems.ROUND_MOULD.get()));
        ingredients.add(Ingredient.m_204132_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "flour"))));
        ingredients.add(Ingredient.m_43929_(Items.f_42787_));
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BakeriesRecipeSerializers.MOONCAKE.get();
    }

    /**
     * Reads nothing from JSON or the buffer, and m_6178_ writes nothing, so both sides rebuild the
     * recipe from its id alone.
     */
    public static class Serializer implements RecipeSerializer<MooncakeRecipe>
    {

        @Override
        public MooncakeRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            return new MooncakeRecipe(pRecipeId);
        }

        @Override
        public MooncakeRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            return new MooncakeRecipe(pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, MooncakeRecipe pRecipe) {

        }
    }
}
