/*
 * Static item helpers used by blocks and items: giving to a player, shrinking a stack unless the
 * player has instabuild, spawning item entities and dropping a handler's contents. shrinkAndReturn
 * builds on shrink, and the block-position spawn builds on the coordinate one.
 */
package com.meldevan.bakeries.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.IItemHandler;

public class ItemUtils {
    /**
     * Adds the stack to the player's inventory; whatever does not fit is dropped at the player.
     */
    public static void givePlayerItem(Player player, ItemStack stack) {
        player.m_150109_().m_150079_(stack);
    }

    /**
     * Players with instabuild (creative) keep their items.
     */
    public static void shrink(ItemStack stack, int count, Player player) {
        if (!player.m_150110_().f_35937_) stack.m_41774_(count);
    }

    public static ItemStack shrinkAndReturn(ItemStack stack, int count, Player player) {
        // Returns the same stack object. Shrinking 1 by 1 leaves it empty, except for instabuild
        // players, whose count stays 1.
        shrink(stack, count, player);
        return stack;
    }

    public static void spawnItemEntity(Level level, ItemStack stack, BlockPos pos) {
        // Spawns at the block's centre, +0.5 on each axis, with no motion.
        spawnItemEntity(level, stack, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new Vec3(0, 0, 0));
    }

    public static void spawnItemEntity(Level level, ItemStack stack, double x, double y, double z, Vec3 motion) {
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        // Sets the motion before the entity is added to the level.
        entity.m_20256_(motion);
        level.m_7967_(entity);
    }

    public static void dropItems(Level level, BlockPos pos, IItemHandler items) {
        // Sized to the handler so every slot index fits. The handler itself is not cleared here.
        SimpleContainer container = new SimpleContainer(items.getSlots());
        for (int i = 0; i < items.getSlots(); i++) container.m_6836_(i, items.getStackInSlot(i));
        Containers.m_19002_(level, pos, container);
    }
}
