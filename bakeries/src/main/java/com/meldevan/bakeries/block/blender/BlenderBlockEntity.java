/*
 * Runs the blender on the server. Each craftTick copies the ingredient slots into a container,
 * looks up a matching BlenderRecipe, and checks the container slot and the room in the result
 * slot. POWERED follows that check, and progress counts working ticks. Reaching CRAFT_TIME
 * consumes the inputs and inserts the result. Items and progress are saved to NBT, and the slots
 * open in the shared work menu.
 */
package com.meldevan.bakeries.block.blender;

import com.meldevan.bakeries.api.block.BakeriesWorkBlock;
import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.recipe.BlenderRecipe;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slots 0-8 hold the ingredients, slot 9 the recipe's container, slot 10 the result. While a recipe
 * matches, its container is there and the result fits, the blender runs (POWERED) for CRAFT_TIME ticks,
 * then uses one of each ingredient and one container.
 */
public class BlenderBlockEntity extends SyncedBlockEntity implements MenuProvider, BakeriesWorkBlock {
    public static final int CONTAINER_SLOT = 9;
    public static final int RESULT_SLOT = 10;
    public static final int CRAFT_TIME = 100;
    /**
     * Any slot change calls update(), so clients see the new contents and the change is saved.
     */
    private final ItemStackHandler items = new ItemStackHandler(11) {
        @Override
        protected void onContentsChanged(int slot) {
            update();
        }
    };
    private int progress;

    public BlenderBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.BLENDER_ENTITY.get(), pPos, pBlockState);
    }

    // The client sees the blending through POWERED; nothing runs there.
    public static void clientTick(Level level, BlockPos pos, BlockState state, BlenderBlockEntity blender) {
    }

    public static void craftTick(Level level, BlockPos pos, BlockState state, BlenderBlockEntity blender) {
        // A copy of the ingredient slots as a Container, since the recipe lookup needs one; slots
        // 9 and 10 stay out.
        SimpleContainer inputs = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) inputs.m_6836_(i, blender.items.getStackInSlot(i));
        BlenderRecipe recipe = level.m_7465_().m_44015_(BlenderRecipe.Type.INSTANCE, inputs, level).orElse(null);
        ItemStack result = recipe == null ? ItemStack.f_41583_ : recipe.m_5874_(inputs, null);
        // The insert is only simulated here: an empty remainder means the whole result fits in
        // slot 10.
        boolean working = recipe != null && blender.hasContainer(recipe.getContainer())
                && blender.items.insertItem(RESULT_SLOT, result, true).m_41619_();
        if (state.m_61143_(BlenderBlock.POWERED) != working) level.m_7731_(pos, state.m_61124_(BlenderBlock.POWERED, working), 3);
        // Any tick without a match, container or room resets progress, so an interrupted blend
        // starts over. It takes 100 working ticks in a row to finish one.
        blender.progress = working ? blender.progress + 1 : 0;
        if (blender.progress >= CRAFT_TIME) {
            // The recipe is non-null here, because progress only grows while working, which needs
            // a match. One item comes from each ingredient slot, with empty slots giving nothing.
            // Containers are removed by the recipe container's count, so a container of 2 removes
            // 2.
            for (int i = 0; i < 9; i++) blender.items.extractItem(i, 1, false);
            blender.items.extractItem(CONTAINER_SLOT, recipe.getContainer().m_41613_(), false);
            blender.items.insertItem(RESULT_SLOT, result, false);
            blender.progress = 0;
        }
    }

    private boolean hasContainer(ItemStack container) {
        ItemStack held = items.getStackInSlot(CONTAINER_SLOT);
        // An empty container requirement always passes; otherwise the slot must hold the same
        // item, at least as many of it.
        return container.m_41619_() || held.m_150930_(container.m_41720_()) && held.m_41613_() >= container.m_41613_();
    }

    public void drops(BlenderBlockEntity blender) {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.bakeries.blender");
    }

    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        return new BakeriesWorkMenu(pContainerId, pInventory, items, this);
    }

    /**
     * The blender opens and closes silently.
     */
    public SoundEvent getOpenSound() {
        return null;
    }

    public SoundEvent getCloseSound() {
        return null;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128405_("Progress", progress);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Inventory"));
        progress = tag.m_128451_("Progress");
    }
}
