// Stand-in for Minecraft 1.21 ItemEntity: an item lying in the level (components named as the getters).
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public record ItemEntity(Vec3 position, ItemStack getItem) {}
