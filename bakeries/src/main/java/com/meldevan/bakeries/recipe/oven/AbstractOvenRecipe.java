/*
 * Base for oven recipes: one ingredient, an output stack, a bake time, and a temperature range
 * with an optional perfect temperature, all fixed at construction. A container matches when any of
 * its slots at indices 0 to 5 passes the ingredient test. The output is handed back through
 * m_41777_. Type and serializer come from the constructor, so a subclass picks them, and the
 * getters expose the time and temperatures to callers.
 */
package com.meldevan.bakeries.recipe.oven;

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
 * 烤箱的抽象配方类
 */
public abstract class AbstractOvenRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final ResourceLocation id;
    protected final ItemStack output;
    protected final int time;
    protected final int min_temperature;
    protected final int max_temperature;
    /**
     * Holds -1 when the recipe has no perfect temperature; isPresentPerfect checks for exactly
     * that value.
     */
    protected final int perfect_temperature;
    protected final Ingredient recipeItems;

    /**
     * The four ints come in the order time, minimum, maximum, perfect, and they are stored as
     * given. Nothing here keeps the minimum at or below the maximum, or the perfect value inside
     * that range.
     */
    public AbstractOvenRecipe(RecipeType<?> recipeType, RecipeSerializer<?> serializer, ResourceLocation id, ItemStack output, int time, int min_temperature, int max_temperature,int perfectTemperature, Ingredient recipeItems) {
        this.type = recipeType;
        this.serializer = serializer;
        this.id = id;
        this.output = output;
        this.time = time;
        this.min_temperature = min_temperature;
        this.max_temperature = max_temperature;
        this.perfect_temperature = perfectTemperature;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(@NotNull Container pInv, Level pLevel) {
        // A level with m_5776_ true never matches. The six tests run left to right and stop at the
        // first slot that passes, so the container is expected to expose indices 0 to 5.
        if (pLevel.m_5776_()) return false;
        //6个物品槽中任意一个与原料匹配即可
        return this.recipeItems.test(pInv.m_8020_(0)) ||
                this.recipeItems.test(pInv.m_8020_(1)) ||
                this.recipeItems.test(pInv.m_8020_(2)) ||
                this.recipeItems.test(pInv.m_8020_(3)) ||
                this.recipeItems.test(pInv.m_8020_(4)) ||
                this.recipeItems.test(pInv.m_8020_(5));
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
        // The list always has one element, the single ingredient, no matter how many of the six
        // slots hold it.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.recipeItems);
        return ingredients;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // 直接返回 true
        return true;
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess access) {
        return this.output.m_41777_();
    }

    //判断当前配方是否具有完美温度
    public boolean isPresentPerfect() {
        // Example: a perfect_temperature of -1 gives false, while 200 gives true. Any value other
        // than -1, including 0, counts as present.
        return this.perfect_temperature != -1;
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

    //自定义的一些方法
    public int getTime(){
        return this.time;
    }

    // 返回最高值
    public int getMaxTemperature(){
        return this.max_temperature;
    }

    public int getMinTemperature(){
        return this.min_temperature;
    }

    //下面的方法已经过时，尽量不要使用，应该使用新的命名规范
    @Deprecated
    public int getMin_temperature() {
        return min_temperature;
    }

    @Deprecated
    public int getMax_temperature() {
        return max_temperature;
    }

    public int getPerfectTemperature() {
        return perfect_temperature;
    }
}
