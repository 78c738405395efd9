/*
 * Runs the fermentation barrel. On each tick, tick copies the six ingredient slots into a
 * container and looks up a fermentation recipe whose container item and result both fit, counting
 * ticks while one matches. After FERMENT_TIME matching ticks it produces one result, takes one
 * item from each ingredient slot and, when the recipe has one, one container. The menu works on
 * the same item handler, and the items and both counters are saved and loaded under fixed tag
 * keys.
 */
package com.meldevan.bakeries.block.fermentation_barrel;

import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.recipe.FermentationRecipe;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slots 0-5 hold the ingredients, slot 6 the container and slot 7 the result. A
 * recipe's container is the vessel it is served in, so it must wait in slot 6 and one is used up
 * with each result, as a cooking pot serves into a bowl.
 */
public class FermentationBarrelBlockEntity extends SyncedBlockEntity implements MenuProvider {
    /**
     * 600 ticks is thirty seconds at the game's twenty ticks per second.
     */
    public static final int FERMENT_TIME = 600;
    private final ItemStackHandler items = new ItemStackHandler(8);
    private int cookingTime;
    private int cookingTotalTime;

    public FermentationBarrelBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.FERMENTATION_BARREL_ENTITY.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FermentationBarrelBlockEntity entity) {
        SimpleContainer input = new SimpleContainer(6);
        for (int i = 0; i < 6; i++) {
            input.m_6836_(i, entity.items.getStackInSlot(i));
        }
        // A recipe only counts if it needs no container or slot 6 holds its container item. A
        // simulated insert of its result into slot 7 must also leave nothing over, so a full slot
        // 7, or one holding a different item, stops the barrel.
        Optional<FermentationRecipe> recipe = level.m_7465_().m_44015_(FermentationRecipe.Type.INSTANCE, input, level)
                .filter(r -> (r.getContainer().m_41619_() || entity.items.getStackInSlot(6).m_150930_(r.getContainer().m_41720_()))
                        && entity.items.insertItem(7, r.m_5874_(input, null), true).m_41619_());
        int total = recipe.isPresent() ? FERMENT_TIME : 0;
        // Any tick without a fitting recipe sets the count back to 0, so taking an ingredient out
        // loses all progress. With a recipe the count goes 1, 2 and so on, and the craft fires on
        // the tick it reaches 600.
        entity.cookingTime = recipe.isPresent() ? entity.cookingTime + 1 : 0;
        if (recipe.isPresent() && entity.cookingTime >= FERMENT_TIME) {
            entity.cookingTime = 0;
            // The result is built again from the same input, and the real insert fits because the
            // simulated one did on this tick.
            entity.items.insertItem(7, recipe.get().m_5874_(input, null), false);
            // Each ingredient slot gives up one item, and an empty slot yields nothing from
            // extractItem.
            for (int i = 0; i < 6; i++) {
                entity.items.extractItem(i, 1, false);
            }
            if (!recipe.get().getContainer().m_41619_()) {
                entity.items.extractItem(6, 1, false);
            }
            entity.update();
        }
        // cookingTotalTime changes only when a fitting recipe appears or goes away, so update runs
        // at those moments rather than every tick.
        if (total != entity.cookingTotalTime) {
            entity.cookingTotalTime = total;
            entity.update();
        }
    }

    public int getCookingTotalTime() {
        return cookingTotalTime;
    }

    public ItemStackHandler getItems() {
        return items;
    }

    public void drops(FermentationBarrelBlockEntity entity) {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.bakeries.fermentation_barrel");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new BakeriesWorkMenu(id, inventory, items, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // cookingTime is saved too, so partial progress survives a reload.
        tag.m_128365_("Items", items.serializeNBT());
        tag.m_128405_("CookingTime", cookingTime);
        tag.m_128405_("CookingTotalTime", cookingTotalTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Items"));
        cookingTime = tag.m_128451_("CookingTime");
        cookingTotalTime = tag.m_128451_("CookingTotalTime");
    }
}
