// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeManager (plain, not the game).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

// One manager for the whole run, filled by DataPackLoader (add/clear).
public class RecipeManager {
    public static final RecipeManager INSTANCE = new RecipeManager();
    private final Map<ResourceLocation, Recipe<?>> byKey = new LinkedHashMap<>();

    // The vanilla recipe types and serializers the stand-in knows, under their vanilla ids (class initialisation,
    // at the latest when DataPackLoader first reaches INSTANCE).
    static {
        BuiltInRegistries.RECIPE_TYPE.register(new ResourceLocation("crafting"), RecipeType.f_44107_);
        BuiltInRegistries.RECIPE_TYPE.register(new ResourceLocation("campfire_cooking"), RecipeType.f_44111_);
        BuiltInRegistries.RECIPE_SERIALIZER.register(new ResourceLocation("campfire_cooking"), RecipeSerializer.f_44094_);
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : byKey.values()) if (r.m_6671_() == type) out.add((T) r);
        return out;
    }

    public void add(Recipe<?> recipe) {
        byKey.put(recipe.m_6423_(), recipe);
    }

    public void clear() {
        byKey.clear();
    }
}
