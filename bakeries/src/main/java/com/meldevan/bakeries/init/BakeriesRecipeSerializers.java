/*
 * Registers the recipe serializers in one deferred register. Two are built fresh by their
 * suppliers and kept as handles. The rest are singleton INSTANCE objects held by the recipe
 * classes and registered from a static block without handles. OvenRecipe passes its own
 * Serializer.INSTANCE to its base class, so the object registered here is the one its recipes
 * report.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.recipe.BlenderRecipe;
import com.meldevan.bakeries.recipe.BreadKnifeRecipe;
import com.meldevan.bakeries.recipe.CoffeeRecipe;
import com.meldevan.bakeries.recipe.DoughCraftingRecipe;
import com.meldevan.bakeries.recipe.FermentationBoxRecipe;
import com.meldevan.bakeries.recipe.FermentationRecipe;
import com.meldevan.bakeries.recipe.MooncakeRecipe;
import com.meldevan.bakeries.recipe.PizzaRecipe;
import com.meldevan.bakeries.recipe.StoneKilnRecipe;
import com.meldevan.bakeries.recipe.flour_sieve.FlourSieveRecipe;
import com.meldevan.bakeries.recipe.oven.OvenRecipe;
import com.meldevan.bakeries.recipe.toaster.ToasterRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesRecipeSerializers {
    /**
     * Every serializer joins this register under the bakeries namespace.
     */
    public static final DeferredRegister<RecipeSerializer<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "bakeries");

    /**
     * These suppliers construct the serializer, so this handle is the way to reach the registered
     * object.
     */
    public static final RegistryObject<RecipeSerializer<FermentationBoxRecipe>> FERMENTATION_BOX = REGISTRY.register("fermentation_box", FermentationBoxRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<MooncakeRecipe>> MOONCAKE = REGISTRY.register("mooncake", MooncakeRecipe.Serializer::new);

    static {
        // The static block runs after the field initializers above, in textual order, so REGISTRY
        // already exists. The entries join when the class loads, which must happen before the
        // register fires. Each name is the path of the serializer's own ID, in the register's
        // bakeries namespace. For example, OvenRecipe's bakeries:oven registers as "oven".
        REGISTRY.register(BlenderRecipe.Serializer.ID.m_135815_(), () -> BlenderRecipe.Serializer.INSTANCE);
        REGISTRY.register(BreadKnifeRecipe.Serializer.ID.m_135815_(), () -> BreadKnifeRecipe.Serializer.INSTANCE);
        REGISTRY.register(CoffeeRecipe.Serializer.ID.m_135815_(), () -> CoffeeRecipe.Serializer.INSTANCE);
        REGISTRY.register(FermentationRecipe.Serializer.ID.m_135815_(), () -> FermentationRecipe.Serializer.INSTANCE);
        REGISTRY.register(PizzaRecipe.Serializer.ID.m_135815_(), () -> PizzaRecipe.Serializer.INSTANCE);
        REGISTRY.register(StoneKilnRecipe.Serializer.ID.m_135815_(), () -> StoneKilnRecipe.Serializer.INSTANCE);
        REGISTRY.register(FlourSieveRecipe.Serializer.ID.m_135815_(), () -> FlourSieveRecipe.Serializer.INSTANCE);
        REGISTRY.register(DoughCraftingRecipe.Serializer.ID.m_135815_(), () -> DoughCraftingRecipe.Serializer.INSTANCE);
        REGISTRY.register(ToasterRecipe.Serializer.ID.m_135815_(), () -> ToasterRecipe.Serializer.INSTANCE);
        REGISTRY.register(OvenRecipe.Serializer.ID.m_135815_(), () -> OvenRecipe.Serializer.INSTANCE);
    }
}
