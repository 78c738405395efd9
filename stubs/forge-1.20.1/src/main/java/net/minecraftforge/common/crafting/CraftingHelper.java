// Stand-in for Forge 1.20.1 net.minecraftforge.common.crafting.CraftingHelper (plain, not Forge).
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CraftingHelper {
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        return getItemStack(json, readNBT, false);
    }

    public static ItemStack getItemStack(JsonObject json, boolean readNBT, boolean disallowsAirInRecipe) {
        String name = GsonHelper.m_13906_(json, "item");
        ItemStack stack = new ItemStack(getItem(name, disallowsAirInRecipe), GsonHelper.m_13824_(json, "count", 1));
        if (readNBT && json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // An SNBT string is read as lenient JSON (quoted or bare keys; no 1b/2L number suffixes).
            stack.m_41751_(toTag(nbt.isJsonObject() ? nbt.getAsJsonObject() : JsonParser.parseString(GsonHelper.m_13906_(json, "nbt")).getAsJsonObject()));
        }
        return stack;
    }

    // Whole numbers become ints, others floats, booleans bytes; arrays hold compounds.
    private static CompoundTag toTag(JsonObject json) {
        // The game reads this JSON as SNBT, where 1.5 and 2.0 both become doubles and array
        // entries may be plain values; this stub turns 2.0 into an int and 1.5 into a float, and
        // reads each array entry as an object.
        CompoundTag tag = new CompoundTag();
        json.entrySet().forEach(e -> {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) tag.m_128365_(e.getKey(), toTag(v.getAsJsonObject()));
            else if (v.isJsonArray()) {
                ListTag list = new ListTag();
                v.getAsJsonArray().forEach(x -> list.add(toTag(GsonHelper.m_13918_(x, e.getKey()))));
                tag.m_128365_(e.getKey(), list);
            } else if (v.getAsJsonPrimitive().isBoolean()) tag.m_128379_(e.getKey(), v.getAsBoolean());
            else if (!v.getAsJsonPrimitive().isNumber()) tag.m_128359_(e.getKey(), v.getAsString());
            else if (v.getAsDouble() == Math.rint(v.getAsDouble())) tag.m_128405_(e.getKey(), v.getAsInt());
            else tag.m_128350_(e.getKey(), v.getAsFloat());
        });
        return tag;
    }

    public static Item getItem(String name, boolean disallowsAirInRecipe) {
        ResourceLocation id = new ResourceLocation(name);
        Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null || !id.equals(BuiltInRegistries.f_257033_.m_7981_(item)))
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        if (disallowsAirInRecipe && new ItemStack(item).m_41619_()) throw new JsonSyntaxException("Invalid item: " + name);
        return item;
    }
}
