package com.meldevan.bakeries.block.oven;

import com.meldevan.bakeries.api.block.BakeriesWorkBlock;
import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.recipe.oven.OvenRecipe;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slots 0-5 bake in place, slot 6 holds the fuel. Burning fuel keeps the oven LIT; the heat rises one
 * degree a tick while lit (up to MAX_HEAT) and falls one a tick while not, and a slot bakes only while the
 * heat is within its recipe's range.
 */
public class OvenBlockEntity extends SyncedBlockEntity implements MenuProvider, BakeriesWorkBlock {
    /**
     * Slots 0 to 5 bake, so FUEL_SLOT is also the number of baking slots.
     */
    public static final int FUEL_SLOT = 6;
    public static final int MAX_HEAT = 300;
    /**
     * Seven slots: six baking slots, then fuel at index 6.
     */
    private final ItemStackHandler items = new ItemStackHandler(7) {
        @Override
        protected void onContentsChanged(int slot) {
            // A changed slot starts baking again from nothing, as a furnace's input does.
            if (slot < FUEL_SLOT) progress[slot] = 0;
            update();
        }
    };
    /**
     * One counter per baking slot. The fuel slot has none.
     */
    private final int[] progress = new int[FUEL_SLOT];
    private int burnTime;
    private int heat;

    public OvenBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.OVEN_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven) {
        // Heat moves one step per tick and stays within 0 to MAX_HEAT. For example, a lit oven at
        // 300 stays at 300, and an unlit one at 0 stays at 0. Client and server run the same step
        // from LIT.
        oven.heat = Math.max(0, Math.min(MAX_HEAT, oven.heat + (state.m_61143_(OvenBlock.LIT) ? 1 : -1)));
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven) {
        // The fuel being burnt runs down even when nothing is baking.
        if (oven.burnTime > 0) oven.burnTime--;
        // As a furnace, fuel is only burnt while something waits to bake.
        int fuelTime = oven.burnTime == 0 && oven.hasInput() ? ForgeHooks.getBurnTime(oven.items.getStackInSlot(FUEL_SLOT), OvenRecipe.Type.INSTANCE) : 0;
        if (fuelTime > 0) {
            oven.burnTime = fuelTime;
            // Only one fuel item is used per refuel, and its item is remembered for the remainder
            // check.
            Item fuel = oven.items.extractItem(FUEL_SLOT, 1, false).m_41720_();
            // As a furnace, used-up fuel leaves its remainder (a lava bucket its bucket).
            if (oven.items.getStackInSlot(FUEL_SLOT).m_41619_() && fuel.m_41469_() != null) oven.items.setStackInSlot(FUEL_SLOT, new ItemStack(fuel.m_41469_()));
        }
        // The block state is written only when LIT has to change, which avoids a block update
        // every tick.
        if (state.m_61143_(OvenBlock.LIT) != oven.burnTime > 0) {
            state = state.m_61124_(OvenBlock.LIT, oven.burnTime > 0);
            level.m_7731_(pos, state, 3);
        }
        // Heat steps with the state as just updated, so a newly lit oven starts warming on this
        // same tick.
        clientTick(level, pos, state, oven);
        for (int i = 0; i < FUEL_SLOT; i++) {
            OvenRecipe recipe = oven.recipe(i);
            // A slot outside its recipe's heat range keeps its progress and resumes once the heat
            // is back in range.
            if (recipe == null || oven.heat < recipe.getMinTemperature() || oven.heat > recipe.getMaxTemperature()) continue;
            if (++oven.progress[i] >= recipe.getTime()) {
                ItemStack stack = oven.items.getStackInSlot(i);
                ItemStack result = recipe.m_5874_(new SimpleContainer(stack), null);
                // The result is for one item, so it is scaled by the stack size. For example, 4
                // inputs that each give 1 yield 4.
                result.m_41764_(result.m_41613_() * stack.m_41613_());
                // Setting the slot fires onContentsChanged, which sets its progress back to 0 for
                // the new contents.
                oven.items.setStackInSlot(i, result);
            }
        }
    }

    // The recipe that bakes a slot's items. As a furnace whose output is full does not cook, a slot whose whole bake would
    // pass the result's max stack size has none: it neither bakes nor burns fuel.
    private OvenRecipe recipe(int slot) {
        ItemStack stack = items.getStackInSlot(slot);
        SimpleContainer container = new SimpleContainer(stack);
        // Needs a level, so this may only be called once the entity is placed in a world.
        return f_58857_.m_7465_().m_44015_(OvenRecipe.Type.INSTANCE, container, f_58857_).filter(recipe -> {
            ItemStack result = recipe.m_5874_(container, null);
            // For example, with a result of 2 and a max stack of 64, a stack of 32 passes (64) and
            // a stack of 33 does not (66).
            return result.m_41613_() * stack.m_41613_() <= result.m_41741_();
        }).orElse(null);
    }

    private boolean hasInput() {
        for (int i = 0; i < FUEL_SLOT; i++) {
            // The first baking slot with a recipe is enough to allow burning.
            if (recipe(i) != null) return true;
        }
        return false;
    }

    public ItemStackHandler getItemHandler() {
        return items;
    }

    public void drops() {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    @Override
    public Component m_5446_() {
        // Menu title, as a translation key.
        return Component.m_237115_("block.bakeries.oven");
    }

    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        return new BakeriesWorkMenu(pContainerId, pInventory, items, this);
    }

    public SoundEvent getOpenSound() {
        return SoundEvents.f_12056_;
    }

    public SoundEvent getCloseSound() {
        return SoundEvents.f_12055_;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128405_("BurnTime", burnTime);
        tag.m_128405_("Heat", heat);
        // One key per baking slot, "Progress0" to "Progress5", read back under the same names.
        for (int i = 0; i < FUEL_SLOT; i++) tag.m_128405_("Progress" + i, progress[i]);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Inventory"));
        burnTime = tag.m_128451_("BurnTime");
        heat = tag.m_128451_("Heat");
        for (int i = 0; i < FUEL_SLOT; i++) progress[i] = tag.m_128451_("Progress" + i);
    }
}
