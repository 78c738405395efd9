// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.Ingredient (plain, not the game).
package net.minecraft.world.item.crafting;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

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
        // Forge marks a custom ingredient with a size of -1 followed by its type id; here that
        // loop simply runs zero times, giving an empty ingredient.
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
        return getIngredient(json, canBeEmpty);
    }

    // Forge's CraftingHelper.getIngredient, which reads every ingredient (arrays may nest; its own spelling kept);
    // only the "minecraft:item" type is known here.
    private static Ingredient getIngredient(JsonElement json, boolean canBeEmpty) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Json cannot be null");
        if (json.isJsonArray()) {
            List<Object> values = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) values.addAll(getIngredient(e, canBeEmpty).values);
            if (values.isEmpty() && !canBeEmpty)
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            return new Ingredient(values);
        }
        if (!json.isJsonObject()) throw new JsonSyntaxException("Expcted ingredient to be a object or array of objects");
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? GsonHelper.m_13906_(o, "type") : "minecraft:item";
        if (type.isEmpty()) throw new JsonSyntaxException("Ingredient type can not be an empty string");
        if (!new ResourceLocation(type).equals(new ResourceLocation("item"))) throw new JsonSyntaxException("Unknown ingredient type: " + type);
        return new Ingredient(List.of(value(o)));
    }

    private static Object value(JsonObject json) {
        if (json.has("item") && json.has("tag"))
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) { // ShapedRecipe.itemFromJson
            String s = GsonHelper.m_13906_(json, "item");
            ResourceLocation id = ResourceLocation.m_135820_(s);
            if (id == null || !BuiltInRegistries.f_257033_.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + s + "'");
            Item item = BuiltInRegistries.f_257033_.m_7745_(id);
            if (item == Items.f_41852_) throw new JsonSyntaxException("Empty ingredient not allowed here");
            return item;
        }
        if (json.has("tag")) return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(GsonHelper.m_13906_(json, "tag")));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }
}
