/*
 * A 27-slot item store for the dough crafting table, which opens as a ChestMenu over itself and
 * saves its slots to NBT. The items list is the only backing store: the superclass reads it
 * through m_7086_ and replaces it through m_6520_, and loading rebuilds it before reading. Player
 * open and close calls feed a ContainerOpenersCounter. Its only non-empty hook recognises this
 * container's viewers, and its block callbacks do nothing, so opening and closing trigger no
 * effects.
 */
package com.meldevan.bakeries.block.dough_crafting_table;

import com.meldevan.bakeries.api.block.BakeriesWorkBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class DoughCraftingTableBlockEntity extends RandomizableContainerBlockEntity implements BakeriesWorkBlock {
    /**
     * The size of 27 has to agree with m_6643_ and with the reallocation in m_142466_.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        }

        protected void m_142289_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        }

        protected void m_142148_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, int pCount, int pOpenCount) {
        }

        // A player counts as a viewer only while their current menu is a ChestMenu whose container
        // is this exact instance. Any other menu, including another table's chest menu, returns
        // false.
        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu)player.f_36096_).m_39261_();
                return container == DoughCraftingTableBlockEntity.this;
            } else {
                return false;
            }
        }
    };

    public DoughCraftingTableBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.DOUGH_CRAFTING_TABLE_ENTITY.get(), pPos, pBlockState);
    }

    protected @NotNull NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    protected void m_6520_(@NotNull NonNullList<ItemStack> pItemStacks) {
        // The list reference itself is replaced, so later reads and saves use the new list.
        this.items = pItemStacks;
    }

    protected @NotNull Component m_6820_() {
        return Component.m_237115_("block.bakeries.dough_crafting_table");
    }

    protected @NotNull AbstractContainerMenu m_6555_(int pContainerId, @NotNull Inventory pInventory) {
        return ChestMenu.m_39237_(pContainerId, pInventory, this);
    }

    public int m_6643_() {
        return 27;
    }

    public void m_5856_(@NotNull Player player) {
        // Opening is counted only when f_58859_ is false and the player's m_5833_ is false.
        // Otherwise the counter stays unchanged, and closing at 269 applies the same rule.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public void m_5785_(@NotNull Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public SoundEvent getOpenSound() {
        return null;
    }

    public SoundEvent getCloseSound() {
        return null;
    }
    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        // Slots are written only when m_59634_ returns false for the tag. On load, they are
        // likewise read only when m_59631_ returns false.
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }

    }
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        // A fresh empty list is made before reading, so any slot missing from the tag ends up
        // empty instead of keeping an earlier stack.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }

    }
}
