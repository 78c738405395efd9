// Stand-in for Forge 1.20.1 net.minecraftforge.registries.RegistryObject (plain, not Forge).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge, equality is by identity, not by id, so two objects for one id differ.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Registry<? super T> registry;
    T value;

    RegistryObject(ResourceLocation id, Registry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, Registry<T> registry) { return new RegistryObject<>(id, registry); }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (value == null && registry != null && registry.containsKey(id)) value = (T) registry.m_7745_(id);
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }

    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null || registry != null && registry.containsKey(id); }
}
