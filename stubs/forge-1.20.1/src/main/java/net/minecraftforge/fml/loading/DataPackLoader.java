// Stand-in for the game's data-pack reload (recipes, item/block tags and block loot tables), as Forge 1.20.1 runs it (plain, not the game).
package net.minecraftforge.fml.loading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.crafting.CraftingHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Reads data/<ns>/recipes/**.json, data/<ns>/tags/{items,blocks}/**.json and data/<ns>/loot_tables/blocks/**.json from
// every classpath root. A recipe or loot table id found in several roots is taken from the first root; tag files merge across roots.
public class DataPackLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("DataPackLoader");
    // Block id -> its loot table, which gives a state's drops (Block.m_49635_).
    public static final Map<ResourceLocation, Function<BlockState, List<ItemStack>>> BLOCK_LOOT = new HashMap<>();

    public static void load() {
        Map<ResourceLocation, JsonObject> recipes = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        Map<ResourceLocation, List<JsonElement>> itemTags = new HashMap<>(), blockTags = new HashMap<>();
        Set<String> roots = new LinkedHashSet<>();
        for (String p : new String[]{"java.class.path", "surefire.test.class.path"})
            roots.addAll(List.of(System.getProperty(p, "").split(File.pathSeparator)));
        RecipeManager.INSTANCE.clear();
        BLOCK_LOOT.clear();
        for (String root : roots) {
            scan(new File(root), (path, text) -> {
                String[] p = path.split("/", 4); // data, ns, kind, rest
                if (p.length < 4 || !p[0].equals("data") || !p[3].endsWith(".json")) return;
                String rest = p[3].substring(0, p[3].length() - 5);
                try {
                    if (p[2].equals("recipes")) {
                        // The recipe's conditions entry is not checked here, so a recipe that
                        // Forge would skip for a failing condition is still loaded.
                        recipes.putIfAbsent(new ResourceLocation(p[1], rest), JsonParser.parseString(text).getAsJsonObject());
                    } else if (p[2].equals("tags") && (rest.startsWith("items/") || rest.startsWith("blocks/"))) {
                        // Tag files always append; the replace flag, which in the game discards
                        // values from earlier packs, is not read.
                        List<JsonElement> values = GsonHelper.m_13933_(JsonParser.parseString(text).getAsJsonObject(), "values").asList();
                        (rest.startsWith("items/") ? itemTags : blockTags).computeIfAbsent(new ResourceLocation(p[1], rest.substring(rest.indexOf('/') + 1)), k -> new ArrayList<>()).addAll(values);
                    } else if (p[2].equals("loot_tables") && rest.startsWith("blocks/")) {
                        BLOCK_LOOT.computeIfAbsent(new ResourceLocation(p[1], rest.substring(7)), k -> lootTable(JsonParser.parseString(text).getAsJsonObject()));
                    }
                } catch (RuntimeException e) {
                    LOGGER.error("Couldn't read data file {}", path, e);
                }
            });
        }
        fillTags(BuiltInRegistries.f_257033_, itemTags, ItemTags::create);
        fillTags(BuiltInRegistries.f_256975_, blockTags, BlockTags::create);
        recipes.forEach((id, json) -> {
            try {
                String type = GsonHelper.m_13906_(json, "type");
                RecipeSerializer<?> serializer = lookup(BuiltInRegistries.RECIPE_SERIALIZER, new ResourceLocation(type));
                if (serializer == null) LOGGER.info("Skipping recipe {}: unknown recipe serializer {}", id, type);
                else RecipeManager.INSTANCE.add(serializer.m_6729_(id, json));
            } catch (IllegalArgumentException | JsonParseException e) { // as the game: other exceptions fail the reload
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.toString());
            }
        });
    }

    private interface FileSink {
        void accept(String path, String text) throws IOException;
    }

    private static void scan(File root, FileSink sink) {
        try {
            if (root.isDirectory()) {
                Path base = root.toPath();
                if (!Files.isDirectory(base.resolve("data"))) return;
                try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                    for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator)
                        sink.accept(base.relativize(f).toString().replace(File.separatorChar, '/'), Files.readString(f));
                }
            } else if (root.isFile() && root.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root)) {
                    for (JarEntry e : jar.stream().filter(e -> e.getName().startsWith("data/") && !e.isDirectory()).sorted(Comparator.comparing(JarEntry::getName)).toList())
                        sink.accept(e.getName(), new String(jar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            LOGGER.error("Couldn't read data from {}", root, e);
        }
    }

    // Pools add up; each roll gives the pool's "minecraft:item" entries whose conditions hold, each counted by the last of its
    // "minecraft:set_count" functions whose conditions hold. The one condition read is "minecraft:block_state_property".
    private static Function<BlockState, List<ItemStack>> lootTable(JsonObject table) {
        List<Map.Entry<Item, JsonObject>> rolled = new ArrayList<>();
        // Every entry is added on every roll, and pool conditions and entry types are not read;
        // the game instead picks one entry per roll, by weight, among those whose conditions hold.
        for (JsonElement pool : GsonHelper.m_13933_(table, "pools"))
            for (int i = GsonHelper.m_13927_(pool.getAsJsonObject(), "rolls"); i > 0; i--)
                for (JsonElement entry : GsonHelper.m_13933_(pool.getAsJsonObject(), "entries"))
                    rolled.add(Map.entry(CraftingHelper.getItem(GsonHelper.m_13906_(entry.getAsJsonObject(), "name"), false), entry.getAsJsonObject()));
        return state -> {
            List<ItemStack> items = new ArrayList<>();
            for (Map.Entry<Item, JsonObject> entry : rolled) {
                if (!holds(entry.getValue(), state)) continue;
                int count = 1;
                for (JsonElement f : entry.getValue().has("functions") ? GsonHelper.m_13933_(entry.getValue(), "functions") : new JsonArray())
                    if (GsonHelper.m_13906_(f.getAsJsonObject(), "function").equals("minecraft:set_count") && holds(f.getAsJsonObject(), state))
                        count = GsonHelper.m_13927_(f.getAsJsonObject(), "count");
                items.add(new ItemStack(entry.getKey(), count));
            }
            return items;
        };
    }

    // Whether the state has every property value that the part's "minecraft:block_state_property" conditions name.
    private static boolean holds(JsonObject part, BlockState state) {
        // Conditions of any other kind, such as a tool match, pass here, while the game tests them
        // all.
        if (part.has("conditions")) for (JsonElement c : GsonHelper.m_13933_(part, "conditions"))
            if (GsonHelper.m_13906_(c.getAsJsonObject(), "condition").equals("minecraft:block_state_property"))
                for (Map.Entry<String, JsonElement> p : GsonHelper.m_13930_(c.getAsJsonObject(), "properties").entrySet())
                    if (!p.getValue().getAsString().equals(state.valueName(p.getKey()))) return false;
        return true;
    }

    private static <T> void fillTags(Registry<T> registry, Map<ResourceLocation, List<JsonElement>> raw, Function<ResourceLocation, TagKey<T>> key) {
        registry.tags.clear();
        Map<ResourceLocation, Set<T>> done = new HashMap<>();
        for (ResourceLocation id : raw.keySet()) {
            Set<T> values = resolve(id, registry, raw, done, new HashSet<>());
            if (values != null) registry.tags.put(key.apply(id), values);
        }
    }

    // Entries: "ns:id", "#ns:tag", or {"id": ..., "required": false}; a missing required entry drops the tag, as in the game.
    private static <T> Set<T> resolve(ResourceLocation id, Registry<T> registry, Map<ResourceLocation, List<JsonElement>> raw,
                                      Map<ResourceLocation, Set<T>> done, Set<ResourceLocation> visiting) {
        if (done.containsKey(id)) return done.get(id);
        if (!raw.containsKey(id) || !visiting.add(id)) return null;
        Set<T> out = new LinkedHashSet<>();
        for (JsonElement e : raw.get(id)) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            boolean required = o == null || !o.has("required") || o.get("required").getAsBoolean();
            String ref = o != null ? GsonHelper.m_13906_(o, "id") : e.getAsString();
            Set<T> found;
            if (ref.startsWith("#")) found = resolve(new ResourceLocation(ref.substring(1)), registry, raw, done, visiting);
            else {
                T value = lookup(registry, new ResourceLocation(ref));
                found = value == null ? null : Set.of(value);
            }
            if (found != null) out.addAll(found);
            else if (required) {
                LOGGER.error("Couldn't load tag {} as it is missing following references: {}", id, ref);
                out = null;
                break;
            }
        }
        done.put(id, out);
        return out;
    }

    private static <T> T lookup(Registry<T> registry, ResourceLocation id) {
        T value = registry.m_7745_(id);
        return value != null && id.equals(registry.m_7981_(value)) ? value : null;
    }
}
