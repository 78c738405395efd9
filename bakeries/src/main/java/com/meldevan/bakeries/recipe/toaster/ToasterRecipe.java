/*
 * Concrete toaster recipe, together with its type marker and the serializer that builds
 * ToasterRecipe instances from recipe JSON or a network buffer. Each recipe passes the single
 * Type.INSTANCE and Serializer.INSTANCE to its super constructor, along with id, output, time and
 * ingredient. The serializer creates recipes through a CookieBaker factory, here the constructor
 * reference. Its buffer format is time, ingredient count, ingredients, output stack, and the read
 * side must consume them in that same order.
 */
package com.meldevan.bakeries.recipe.toaster;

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

public class ToasterRecipe extends AbstractToasterRecipe {

    public ToasterRecipe(ResourceLocation id, ItemStack output, int time, Ingredient recipeItems) {
        super(ToasterRecipe.Type.INSTANCE, ToasterRecipe.Serializer.INSTANCE, id, output, time, recipeItems);
    }

    public static class Type implements RecipeType<ToasterRecipe> {
        // 这将是我们配方的“类型”，这类似于我们所有配方类型“类”实例，用于区分和我们类型匹配的配方到底是哪些。
        private Type() { }
        /**
         * The private constructor leaves this field as the only Type object. Its ID string matches
         * the path of Serializer.ID, "toaster".
         */
        public static final ToasterRecipe.Type INSTANCE = new ToasterRecipe.Type();
        public static final String ID = "toaster";
    }

    /**
     * 序列化器
     * @param <T>
     */
    public static class Serializer<T extends AbstractToasterRecipe> implements RecipeSerializer<T> {
        /**
         * Serializer的唯一内部实例
         */
        public static final ToasterRecipe.Serializer INSTANCE = new ToasterRecipe.Serializer<>(ToasterRecipe::new);
        /**
         * 序列化@{@link ToasterRecipe.Serializer}@和反序列化的唯一注册标识
         */
        public static final ResourceLocation ID = new ResourceLocation("bakeries", "toaster");
        /**
         * Its create method takes id, output, time and ingredient in the constructor's order,
         * which lets ToasterRecipe::new be used as the factory for INSTANCE.
         */
        private final ToasterRecipe.Serializer.CookieBaker<T> factory;
        private Serializer(ToasterRecipe.Serializer.CookieBaker<T> pFactory) {
            this.factory = pFactory;
        }
        @SuppressWarnings("UnstableApiUsage")
        @Override
        public T m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // 添加，读取一个我们创建的配方json并解析配方类型，也就是处理这个json文件到底是要干什么
            // 获取产物的json数据
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            // 获取烘烤时间
            int time = GsonHelper.m_13927_(pSerializedRecipe, "time");
            // 获取原料集合的json数据
            JsonElement element = GsonHelper.m_13885_(pSerializedRecipe, "ingredient") ? GsonHelper.m_13933_(pSerializedRecipe, "ingredient") : GsonHelper.m_13930_(pSerializedRecipe, "ingredient");
            // As in the sieve serializer, the element comes from one of two lookups chosen by
            // m_13885_ on the "ingredient" key, and both forms reach this one m_288218_ call.
            Ingredient ingredient = Ingredient.m_288218_(element, false);
            // Example: a JSON with "time": 200 yields factory.create(id, output, 200, ingredient),
            // which is a ToasterRecipe whose time is 200.
            return this.factory.create(pRecipeId, output, time, ingredient);
        }

        @Override
        public @Nullable T m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf buf) {
            // 从数据包或跨线程读取一个配方，从原料列表，时间，产物构建一个返回T对象
            // 原料列表的长度在正常情况下始终固定为1
            int time = buf.readInt();
            // The first int read is the time, and this second one is the ingredient count. The
            // count is dropped because exactly one ingredient is read next.
            buf.readInt();
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack output = buf.m_130267_();
            return this.factory.create(pRecipeId, output, time, ingredient);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, T recipe) {
            // 发包，从T类的对象获取配方的所有内容，并向包中写入相关数据
            buf.writeInt(recipe.time);
            // 配方原料列表的长度在正常情况下始终固定为1
            buf.writeInt(recipe.m_7527_().size());
            // Every element of m_7527_ is written, but m_8005_ reads back only one, so this list
            // must hold a single ingredient for both sides to stay aligned.
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // The output stack goes last, so m_8005_ reads it with m_130267_ only after the time,
            // count and ingredient.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }

        /**
         * 用于创建配方实例的工厂
         * @param <T>
         */
        interface CookieBaker<T extends AbstractToasterRecipe> {
            T create(ResourceLocation id, ItemStack output, int time, Ingredient ingredient);
        }

    }
}
