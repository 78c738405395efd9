/*
 * Runs the toaster. addItem puts single items into its two slots with their cooking times,
 * changeState and getItem set the shared progress counter, and tick counts progress while the
 * block state is LIT. Once progress reaches the longer of the two cooking times, every slot with a
 * campfire recipe is replaced by its result, the times and progress reset, and the state becomes
 * FINISH. getItem then gives the slots to the player and clears them.
 */
package com.meldevan.bakeries.block.toaster;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Two slices, each with its campfire cooking time. While LIT the toast time counts up; when it reaches
 * the longest cooking time, each slice becomes its campfire result and the toaster turns FINISH.
 */
public class ToasterBlockEntity extends SyncedBlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(2);
    /**
     * Cooking time of each slot in ticks, indexed like the slots. It is set by addItem and reset
     * to 0 when toasting finishes.
     */
    private final int[] cookingTime = new int[2];
    private int progress;

    public ToasterBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.TOASTER_ENTITY.get(), pPos, pBlockState);
    }

    public Optional<CampfireCookingRecipe> getCampfireRecipe(ItemStack stack) {
        return f_58857_.m_7465_().m_44015_(RecipeType.f_44111_, new SimpleContainer(stack), f_58857_);
    }

    public boolean addItem(ItemStack stack, int time) {
        for (int i = 0; i < items.getSlots(); i++) {
            if (items.getStackInSlot(i).m_41619_()) {
                // One item is split off the given stack, so the caller's stack shrinks by one.
                // With both slots taken, nothing is stored and false is returned.
                items.setStackInSlot(i, stack.m_41620_(1));
                cookingTime[i] = time;
                update();
                return true;
            }
        }
        return false;
    }

    public void getItem(Player player) {
        for (int i = 0; i < items.getSlots(); i++) {
            // Every slot is cleared whether it held an item or not, and progress restarts at 0.
            if (!items.getStackInSlot(i).m_41619_()) ItemUtils.givePlayerItem(player, items.getStackInSlot(i));
            items.setStackInSlot(i, ItemStack.f_41583_);
        }
        progress = 0;
        update();
    }

    /**
     * Sets the toast time in ticks; 0 starts toasting from the beginning.
     */
    public void changeState(int time) {
        progress = time;
        update();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, ToasterBlockEntity toaster) {
        // progress grows by one per tick only in the LIT state, and other states leave it as it
        // is.
        if (state.m_61143_(ToasterBlock.STATE) == ToasterBlock.State.LIT) toaster.progress++;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ToasterBlockEntity toaster) {
        // The server reuses the client's counting step, so both sides advance progress the same
        // way.
        clientTick(level, pos, state, toaster);
        if (state.m_61143_(ToasterBlock.STATE) != ToasterBlock.State.LIT
                || toaster.progress < Math.max(toaster.cookingTime[0], toaster.cookingTime[1])) return;
        for (int i = 0; i < toaster.items.getSlots(); i++) {
            ItemStack stack = toaster.items.getStackInSlot(i);
            // Empty slots skip the lookup, and an item with no campfire recipe stays as it was.
            Optional<CampfireCookingRecipe> recipe = stack.m_41619_() ? Optional.empty() : toaster.getCampfireRecipe(stack);
            if (recipe.isPresent()) toaster.items.setStackInSlot(i, recipe.get().m_5874_(new SimpleContainer(stack), null));
            toaster.cookingTime[i] = 0;
        }
        toaster.progress = 0;
        // Flag 3 updates neighbours and sends the new FINISH state to clients.
        level.m_7731_(pos, state.m_61124_(ToasterBlock.STATE, ToasterBlock.State.FINISH), 3);
        toaster.update();
    }

    public void drops() {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128405_("Progress", progress);
        // Each slot's time is saved under its index, as CookingTime0 and CookingTime1.
        for (int i = 0; i < cookingTime.length; i++) tag.m_128405_("CookingTime" + i, cookingTime[i]);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Inventory"));
        progress = tag.m_128451_("Progress");
        for (int i = 0; i < cookingTime.length; i++) cookingTime[i] = tag.m_128451_("CookingTime" + i);
    }
}
