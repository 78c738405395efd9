// Stand-in for Minecraft 1.21 DataComponentType.
package net.minecraft.core.component;

public interface DataComponentType<T> {}
