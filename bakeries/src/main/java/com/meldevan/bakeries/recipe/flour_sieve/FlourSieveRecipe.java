/*
 * Concrete sieve recipe, together with its type marker and the serializer that turns recipe JSON
 * or a network buffer into FlourSieveRecipe instances. Every constructed recipe passes the single
 * Type.INSTANCE and Serializer.INSTANCE to its super constructor. The serializer builds recipes
 * through a CookieBaker factory, here the constructor reference. Its buffer write and read must
 * mirror each other: an int count, then the ingredients, then the output stack.
 */
package com.meldevan.bakeries.recipe.flour_sieve;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.NotNull;

public class FlourSieveRecipe extends AbstractFlourSieveRecipe {

    public FlourSieveRecipe(ResourceLocation id, ItemStack output, Ingredient recipeItems) {
        super(FlourSieveRecipe.Type.INSTANCE, FlourSieveRecipe.Serializer.INSTANCE, id, output, recipeItems);
    }

    public static class Type implements RecipeType<FlourSieveRecipe> {
        // 这将是我们配方的“类型”，这类似于我们所有配方类型“类”实例，用于区分和我们类型匹配的配方到底是哪些。
        private Type() { }
        /**
         * The private constructor leaves this field as the only Type object. Its ID string matches
         * the path of Serializer.ID.
         */
        public static final FlourSieveRecipe.Type INSTANCE = new FlourSieveRecipe.Type();
        public static final String ID = "flour_sieve";
    }

    /**
     * 序列化器
     * @param <T>
     */
    public static class Serializer<T extends AbstractFlourSieveRecipe> implements RecipeSerializer<T> {
        /**
         * Serializer的唯一内部实例
         */
        public static final FlourSieveRecipe.Serializer INSTANCE = new FlourSieveRecipe.Serializer<>(FlourSieveRecipe::new);
        /**
         * 序列化@{@link Serializer}@和反序列化的唯一注册标识
         */
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "flour_sieve");
        /**
         * Its create method takes id, output and ingredient in the same order as the
         * FlourSieveRecipe constructor, which lets FlourSieveRecipe::new serve as the factory for
         * INSTANCE.
         */
        private final FlourSieveRecipe.Serializer.CookieBaker<T> factory;
        private Serializer(FlourSieveRecipe.Serializer.CookieBaker<T> pFactory) {
            this.factory = pFactory;
        }
        @SuppressWarnings("UnstableApiUsage")
        @Override
        public @NotNull T m_6729_(@NotNull ResourceLocation pRecipeId, @NotNull JsonObject pSerializedRecipe) {
            // 添加，读取一个我们创建的配方json并解析配方类型，也就是处理这个json文件到底是要干什么
            // 获取产物的json数据
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            // 获取原料集合的json数据
            JsonElement element = GsonHelper.m_13885_(pSerializedRecipe, "ingredient") ? GsonHelper.m_13933_(pSerializedRecipe, "ingredient") : GsonHelper.m_13930_(pSerializedRecipe, "ingredient");
            // The element comes from one of two GsonHelper lookups, chosen by m_13885_ on the
            // "ingredient" key, so either form ends up in this single m_288218_ call.
            Ingredient ingredient = Ingredient.m_288218_(element, false);
            return this.factory.create(pRecipeId, output, ingredient);
        }

        @Override
        public @Nullable T m_8005_(@NotNull ResourceLocation pRecipeId, @NotNull FriendlyByteBuf buf) {
            // 从数据包或跨线程读取一个配方，从原料列表和产物构建一个返回T对象
            // 原料列表的长度在正常情况下始终固定为1
            buf.readInt();
            // The int read just before is the count that m_6178_ writes, and it is discarded.
            // Exactly one ingredient is read, matching the one-element list from m_7527_, and the
            // output stack follows, as in the write order.
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack output = buf.m_130267_();
            return this.factory.create(pRecipeId, output, ingredient);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, T recipe) {
            // 发包，从T类的对象获取配方的所有内容，并向包中写入相关数据

            // 配方原料列表的长度在正常情况下始终固定为1
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // Null is passed here because m_8043_ in the sieve base ignores its argument and only
            // returns the stored output.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }

        /**
         * 用于创建配方实例的工厂
         * @param <T>
         */
        interface CookieBaker<T extends AbstractFlourSieveRecipe> {
            T create(ResourceLocation id, ItemStack output, Ingredient ingredient);
        }

    }
}
