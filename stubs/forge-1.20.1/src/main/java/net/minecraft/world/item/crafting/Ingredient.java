// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.Ingredient (plain, not the game).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.CraftingHelper;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<?> values; // each an Item or a TagKey<Item>; tags are read when tested

    private Ingredient(List<?> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        for (Object v : values)
            if (v instanceof Item item ? stack.m_150930_(item) : stack.m_204117_((TagKey<Item>) v)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    public List<ItemStack> m_43908_() {
        List<ItemStack> out = new ArrayList<>();
        for (Object v : values)
            if (v instanceof Item item) out.add(new ItemStack(item));
            else BuiltInRegistries.f_257033_.tags.getOrDefault((TagKey<Item>) v, Set.of()).forEach(i -> out.add(new ItemStack(i)));
        return out;
    }

    // Tags go over the network as the items they hold, as in the game.
    public void m_43923_(FriendlyByteBuf buf) {
        List<ItemStack> items = m_43908_();
        buf.m_130130_(items.size());
        items.forEach(buf::m_130055_);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) items.add(buf.m_130267_().m_41720_());
        return new Ingredient(items);
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList());
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(tag));
    }

    public static Ingredient m_43917_(@Nullable JsonElement json) {
        return m_288218_(json, true);
    }

    public static Ingredient m_288218_(@Nullable JsonElement json, boolean canBeEmpty) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(List.of(value(json.getAsJsonObject())));
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        JsonArray array = json.getAsJsonArray();
        if (array.isEmpty() && !canBeEmpty)
            throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        List<Object> values = new ArrayList<>();
        for (JsonElement e : array) values.add(value(GsonHelper.m_13918_(e, "item")));
        return new Ingredient(values);
    }

    private static Object value(JsonObject json) {
        if (json.has("item") && json.has("tag"))
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) return CraftingHelper.getItem(GsonHelper.m_13906_(json, "item"), true);
        if (json.has("tag")) return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(GsonHelper.m_13906_(json, "tag")));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }
}
