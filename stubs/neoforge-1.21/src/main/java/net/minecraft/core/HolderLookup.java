// Stand-in for Minecraft 1.21 HolderLookup.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
