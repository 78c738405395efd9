/*
 * Keeps the glass drink cup's five-slot inventory. addItem fills the first empty ingredient slot,
 * isInventoryFull tells callers when to stop, and tick checks the filled slots against coffee
 * recipes. On a match every slot is cleared and the result is placed in slot 4, which blocks
 * further brewing until that slot is empty again.
 */
package com.meldevan.bakeries.block.glass_drink_cup;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.recipe.CoffeeRecipe;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slots 0-3 take the ingredients in the order they are added; a matching coffee recipe uses them
 * up and puts its result in slot 4.
 */
public class GlassDrinkCupBlockEntity extends SyncedBlockEntity {
    protected final ItemStackHandler inventory = new ItemStackHandler(5);

    public GlassDrinkCupBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.DRINK_CUP_ENTITY.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, GlassDrinkCupBlockEntity entity) {
        // Nothing runs while a result waits, or when slot 0 is empty, which, since slots are
        // filled in order, means no ingredient at all.
        if (!entity.inventory.getStackInSlot(4).m_41619_() || entity.inventory.getStackInSlot(0).m_41619_()) {
            return;
        }
        SimpleContainer input = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            input.m_6836_(i, entity.inventory.getStackInSlot(i));
        }
        level.m_7465_().m_44015_(CoffeeRecipe.Type.INSTANCE, input, level).ifPresent(recipe -> {
            // Clearing comes before the result is set, because removeItems also empties slot 4.
            // The input container still holds the old stacks, since the slots are replaced rather
            // than shrunk, so the result is built from them.
            entity.removeItems();
            entity.inventory.setStackInSlot(4, recipe.m_5874_(input, null));
            entity.update();
        });
    }

    /**
     * No more items go in once the four ingredient slots are taken or a result waits in slot 4.
     */
    public boolean isInventoryFull() {
        // addItem fills slot 3 last, so a filled slot 3 means all four ingredient slots are taken.
        return !inventory.getStackInSlot(3).m_41619_() || !inventory.getStackInSlot(4).m_41619_();
    }

    public void addItem(ItemStack single, Player player) {
        // When all four slots hold items, nothing is stored and update is not called.
        for (int i = 0; i < 4; i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                inventory.setStackInSlot(i, single);
                update();
                return;
            }
        }
    }

    public void removeItems() {
        // getSlots covers all five slots, the result slot included.
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    public void drops(GlassDrinkCupBlockEntity entity) {
        ItemUtils.dropItems(f_58857_, f_58858_, inventory);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
    }
}
