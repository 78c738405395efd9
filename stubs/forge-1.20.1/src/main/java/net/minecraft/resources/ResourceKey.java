// Stand-in for Minecraft 1.20.1 net.minecraft.resources.ResourceKey (plain, not the game).
package net.minecraft.resources;

import net.minecraft.core.Registry;

// Only registry keys are made here, so the parent (root) registry is not kept.
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation id) {
        return new ResourceKey<>(id);
    }
}
