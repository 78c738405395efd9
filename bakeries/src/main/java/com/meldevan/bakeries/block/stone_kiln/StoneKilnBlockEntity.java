/*
 * Runs the stone kiln's one-item slot through the stages of its recipe. addItem only accepts an
 * item with a recipe into an empty slot, tick cooks the current stage while the block is LIT, and
 * a caller checks isTurnOver before startTurnOver moves to the next stage. The turning countdown
 * pauses cooking and is counted down by both tick methods. The item, stage, progress and countdown
 * are saved and loaded under fixed keys.
 */
package com.meldevan.bakeries.block.stone_kiln;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.recipe.StoneKilnRecipe;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Holds one item with a stone kiln recipe. Each entry of the recipe's cooking times is one stage, cooked
 * while LIT; between stages the item waits to be turned over with the kiln shovel (a turn takes
 * TURN_TIME ticks). After the last stage the result pops out onto the kiln, as a campfire's does.
 */
public class StoneKilnBlockEntity extends SyncedBlockEntity {
    public static final int TURN_TIME = 10;
    private final ItemStackHandler inventory = new ItemStackHandler(1);
    private int stage;
    private int progress;
    private int turning;

    public StoneKilnBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.STONE_KILN_ENTITY.get(), pPos, pBlockState);
    }

    private Optional<StoneKilnRecipe> getRecipe(ItemStack stack) {
        return f_58857_.m_7465_().m_44015_(StoneKilnRecipe.Type.INSTANCE, new SimpleContainer(stack), f_58857_);
    }

    public boolean addItem(ItemStack stack) {
        // A stack is refused if it is empty, if the slot already holds an item, or if no kiln
        // recipe matches it.
        if (stack.m_41619_() || !inventory.getStackInSlot(0).m_41619_() || getRecipe(stack).isEmpty()) return false;
        // The whole stack is copied in, and this method does not shrink the caller's stack.
        inventory.setStackInSlot(0, stack.m_41777_());
        // All counters restart, so a new item never inherits the last one's stage.
        stage = progress = turning = 0;
        update();
        return true;
    }

    /**
     * Ready to be turned over: the current stage is cooked and another stage follows.
     */
    public boolean isTurnOver() {
        Optional<StoneKilnRecipe> recipe = getRecipe(inventory.getStackInSlot(0));
        // Example: with times {100, 60}, this is true after 100 lit ticks in stage 0. In stage 1,
        // the last, it is never true, because tick ends the cook there.
        return turning == 0 && recipe.isPresent() && stage < recipe.get().getTime().length - 1 && progress >= recipe.get().getTime()[stage];
    }

    /**
     * Callers must check isTurnOver first, as this method does not. A stage past the last entry
     * would index outside the recipe's time array in tick.
     */
    public void startTurnOver() {
        turning = TURN_TIME;
        stage++;
        progress = 0;
        update();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, StoneKilnBlockEntity kiln) {
        // Counts turning down the same way tick does, but without any cooking.
        if (kiln.turning > 0) kiln.turning--;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, StoneKilnBlockEntity kiln) {
        // While turning, nothing cooks, lit or not. With TURN_TIME 10, the next stage starts
        // cooking ten ticks after startTurnOver.
        if (kiln.turning > 0) {
            kiln.turning--;
            return;
        }
        ItemStack stack = kiln.inventory.getStackInSlot(0);
        Optional<StoneKilnRecipe> recipe = kiln.getRecipe(stack);
        if (!state.m_61143_(StoneKilnBlock.LIT) || recipe.isEmpty()) return;
        int[] time = recipe.get().getTime();
        // Progress stops at the stage's time, so an earlier stage waits there until it is turned
        // over.
        if (kiln.progress < time[kiln.stage]) kiln.progress++;
        // Only the last stage ends the cook: the result is spawned at the kiln and the slot is
        // cleared. Continuing the {100, 60} example, this fires once progress reaches 60 in stage
        // 1.
        if (kiln.progress >= time[kiln.stage] && kiln.stage == time.length - 1) {
            ItemUtils.spawnItemEntity(level, recipe.get().m_5874_(new SimpleContainer(stack), null), pos);
            kiln.inventory.setStackInSlot(0, ItemStack.f_41583_);
            kiln.stage = kiln.progress = 0;
            kiln.update();
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128405_("Stage", stage);
        tag.m_128405_("Progress", progress);
        tag.m_128405_("Turning", turning);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        stage = tag.m_128451_("Stage");
        progress = tag.m_128451_("Progress");
        turning = tag.m_128451_("Turning");
    }
}
