/*
 * Defines a 27-slot container block entity that players see as a ChestMenu titled by the key
 * block.bakeries.cupboard. Its items list is replaced through m_6520_, rebuilt on each load and
 * written on save, and the inherited checks m_59631_ and m_59634_ can skip reading or writing it.
 * Opening and closing update an opener counter whose three callbacks do nothing. That counter
 * counts a player only while their open ChestMenu wraps this exact entity.
 */
package com.meldevan.bakeries.block.cupboard;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class CupboardBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * The size 27 matches m_6643_, which m_142466_ uses to rebuild this list, and entries start as
     * ItemStack.f_41583_ rather than null.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        // These three overrides are empty, so a change in the opener count has no effect on the
        // world or the block.
        protected void m_142292_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        }

        protected void m_142289_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        }

        protected void m_142148_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, int pCount, int pOpenCount) {
        }

        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu)player.f_36096_).m_39261_();
                // The comparison is by identity, so a ChestMenu over another cupboard's entity, or
                // over any other container, does not count as an opener of this one.
                return container == CupboardBlockEntity.this;
            } else {
                return false;
            }
        }
    };

    public CupboardBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.CUPBOARD_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    protected @NotNull NonNullList<ItemStack> m_7086_() {
        return this.items;
    }
    @Override
    protected void m_6520_(@NotNull NonNullList<ItemStack> pItemStacks) {
        this.items = pItemStacks;
    }
    @Override
    protected @NotNull Component m_6820_() {
        return Component.m_237115_("block.bakeries.cupboard");
    }
    @Override
    protected @NotNull AbstractContainerMenu m_6555_(int pContainerId, @NotNull Inventory pInventory) {
        return ChestMenu.m_39237_(pContainerId, pInventory, this);
    }
    @Override
    public int m_6643_() {
        return 27;
    }
    @Override
    public void m_5856_(@NotNull Player player) {
        // m_5856_ and m_5785_ use the same guard, so each counted start pairs with a stop. When
        // f_58859_ is set or m_5833_ is true, the counter is not touched.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }
    @Override
    public void m_5785_(@NotNull Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        // ContainerHelper writes the list only when the inherited m_59634_ check on pTag returns
        // false.
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }
    }
    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is recreated at m_6643_ slots before reading, so slots missing from pTag end up
        // empty instead of keeping earlier stacks. For example, if pTag lists only slot 3, the
        // other 26 slots are empty afterwards.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }
    }
}
