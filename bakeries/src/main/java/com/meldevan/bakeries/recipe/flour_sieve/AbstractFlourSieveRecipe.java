/*
 * Base for single-input sieve recipes. It holds one ingredient and one output stack, and it
 * matches by testing only slot 0 of the container. The output is handed back through m_41777_. The
 * recipe type and serializer are taken from the constructor rather than fixed here, so a subclass
 * decides which registry entries each instance reports.
 */
package com.meldevan.bakeries.recipe.flour_sieve;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * 筛面机的抽象配方类
 */
public abstract class AbstractFlourSieveRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final ResourceLocation id;
    protected final ItemStack output;
    protected final Ingredient recipeItems;

    public AbstractFlourSieveRecipe(RecipeType<?> recipeType, RecipeSerializer<?> serializer, ResourceLocation id, ItemStack output, Ingredient recipeItems) {
        this.type = recipeType;
        this.serializer = serializer;
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(@NotNull Container pInv, Level pLevel) {
        // A level for which m_5776_ is true never matches, whatever the container holds. Otherwise
        // only the stack at index 0 is tested, so items in any other slot are ignored.
        if (pLevel.m_5776_()) return false;
        return this.recipeItems.test(pInv.m_8020_(0));
    }

    @Override
    public @NotNull ItemStack m_5874_(@NotNull Container pContainer, @NotNull RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    /**
     * 该方法进行了重写，请务必理解你写下这段代码的意思，保证你的配方没有毛病
     */
    @Override
    public @NotNull NonNullList<Ingredient> m_7527_() {
        // A new list holding exactly one ingredient is built on every call. Because of this, the
        // count the serializer writes is always 1 for this class.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.recipeItems);
        return ingredients;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // 直接返回 true
        return true;
    }

    /**
     * The access argument is never read, which is why the serializer can call this with null.
     */
    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess access) {
        return this.output.m_41777_();
    }

    @Override
    public @NotNull ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public @NotNull RecipeType<?> m_6671_() {
        return this.type;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return this.serializer;
    }
}
