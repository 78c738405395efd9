/*
 * Holds five item stacks for the bread basket and keeps the block's FILL property in step with
 * them. serverTick runs through BreadBasketBlock's ticker and recomputes FILL from the contents on
 * each tick. A player's opens and closes go through a ContainerOpenersCounter whose three
 * callbacks do nothing. Saving writes the stacks only when m_59634_ returns false, and loading
 * reads them only when m_59631_ returns false.
 */
package com.meldevan.bakeries.block.bread_basket;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class BreadBasketBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * There are five slots, all starting empty; the count must match m_6643_, which m_142466_ uses
     * to rebuild this list.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        }

        protected void m_142289_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        }

        protected void m_142148_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, int count, int openCount) {
        }

        // A player counts as viewing only if their f_36096_ is a ChestMenu whose m_39261_
        // container is this very entity; any other menu yields false.
        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu)player.f_36096_).m_39261_();
                return container == BreadBasketBlockEntity.this;
            } else {
                return false;
            }
        }
    };

    public BreadBasketBlockEntity(BlockPos pos, BlockState blockState) {
        super(BakeriesBlocks.BREAD_BASKET_BLOCK_ENTITY.get(), pos, blockState);
    }

    /*容器实现*/
    @Override
    protected @NotNull NonNullList<ItemStack> m_7086_() {
        // Returns the live list rather than a copy, so writes made through it change the entity's
        // contents.
        return this.items;
    }

    @Override
    protected void m_6520_(@NotNull NonNullList<ItemStack> itemStacks) {
        // The given list replaces the field and becomes the store that later reads and writes use.
        this.items = itemStacks;
    }

    /*tick*/
    public static void serverTick(Level world, BlockPos pos, BlockState state, BreadBasketBlockEntity breadBasketBlockEntity) {
        RandomizableContainerBlockEntity.m_155232_(world, pos, state);
        // filled is the negation of m_7983_(), and the updated state is written back at pos on
        // every tick, so FILL follows the contents within one tick.
        boolean filled = !breadBasketBlockEntity.m_7983_();
        world.m_7731_(pos, breadBasketBlockEntity.m_58900_().m_61124_(BreadBasketBlock.FILL, filled), 3);
    }

    /*菜单方法*/
    protected @NotNull Component m_6820_() {
        return Component.m_237115_("block.bakeries.bread_basket");
    }

    protected @NotNull AbstractContainerMenu m_6555_(int id, @NotNull Inventory inventory) {
        // 五格容器，沿用漏斗菜单
        return new HopperMenu(id, inventory, this);
    }

    public int m_6643_() {
        return 5;
    }

    public void m_5856_(@NotNull Player player) {
        // Counting happens only when f_58859_ is false and player.m_5833_() is false; m_5785_ uses
        // the same guard, so opens and closes stay paired.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void m_5785_(@NotNull Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Stacks go into the tag only when m_59634_(tag) returns false; otherwise the tag carries
        // nothing from this list.
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.items);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list of m_6643_ empty stacks replaces the old one first. Slots missing from the
        // tag therefore end up empty instead of keeping stale stacks, and so do all slots when
        // m_59631_(tag) is true.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.items);
        }
    }
}
