/*
 * Registers the recipe types in one deferred register, in the same pattern as the serializers. One
 * type is created anonymously and kept as a handle. The others are singleton INSTANCE objects
 * named by each recipe's Type.ID string and registered in a static block that runs after REGISTRY
 * is initialized.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.recipe.BlenderRecipe;
import com.meldevan.bakeries.recipe.BreadKnifeRecipe;
import com.meldevan.bakeries.recipe.CoffeeRecipe;
import com.meldevan.bakeries.recipe.DoughCraftingRecipe;
import com.meldevan.bakeries.recipe.FermentationBoxRecipe;
import com.meldevan.bakeries.recipe.FermentationRecipe;
import com.meldevan.bakeries.recipe.PizzaRecipe;
import com.meldevan.bakeries.recipe.StoneKilnRecipe;
import com.meldevan.bakeries.recipe.flour_sieve.FlourSieveRecipe;
import com.meldevan.bakeries.recipe.oven.OvenRecipe;
import com.meldevan.bakeries.recipe.toaster.ToasterRecipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesRecipeTypes {
    /**
     * Shares the bakeries namespace, so a Type.ID of "oven" becomes bakeries:oven.
     */
    public static final DeferredRegister<RecipeType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "bakeries");

    /**
     * The empty anonymous subclass gives a distinct RecipeType object; code finds it through this
     * handle.
     */
    public static final RegistryObject<RecipeType<FermentationBoxRecipe>> FERMENTATION_BOX = REGISTRY.register("fermentation_box", () -> new RecipeType<>() {});

    static {
        // Type.ID is a plain String here, not a ResourceLocation as in the serializers. For
        // OvenRecipe it is "oven", the same path as its serializer.
        REGISTRY.register(BlenderRecipe.Type.ID, () -> BlenderRecipe.Type.INSTANCE);
        REGISTRY.register(BreadKnifeRecipe.Type.ID, () -> BreadKnifeRecipe.Type.INSTANCE);
        REGISTRY.register(CoffeeRecipe.Type.ID, () -> CoffeeRecipe.Type.INSTANCE);
        REGISTRY.register(FermentationRecipe.Type.ID, () -> FermentationRecipe.Type.INSTANCE);
        REGISTRY.register(PizzaRecipe.Type.ID, () -> PizzaRecipe.Type.INSTANCE);
        REGISTRY.register(StoneKilnRecipe.Type.ID, () -> StoneKilnRecipe.Type.INSTANCE);
        REGISTRY.register(FlourSieveRecipe.Type.ID, () -> FlourSieveRecipe.Type.INSTANCE);
        REGISTRY.register(DoughCraftingRecipe.Type.ID, () -> DoughCraftingRecipe.Type.INSTANCE);
        REGISTRY.register(ToasterRecipe.Type.ID, () -> ToasterRecipe.Type.INSTANCE);
        REGISTRY.register(OvenRecipe.Type.ID, () -> OvenRecipe.Type.INSTANCE);
    }
}
