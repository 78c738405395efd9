package com.meldevan.bakeries.block.moka_pot;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One portion of coffee grounds brews for BREW_TIME ticks and leaves the pot filled.
 */
public class MokaPotBlockEntity extends SyncedBlockEntity {
    /**
     * Brew length in ticks. Grounds added on one tick fill the pot 200 ticks later.
     */
    public static final int BREW_TIME = 200;
    private boolean fill;
    private int cookingTime;
    private int cookingTotalTime;

    public MokaPotBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.MOKA_POT_ENTITY.get(), pPos, pBlockState);
    }

    public static void craftTick(Level level, BlockPos pos, BlockState state, MokaPotBlockEntity entity) {
        // A cookingTotalTime of 0 means the pot is idle, and then cookingTime never counts. When
        // the count reaches the total, the pot fills and both counters drop back to 0, so it stays
        // idle until grounds are added again.
        if (entity.cookingTotalTime > 0 && ++entity.cookingTime >= entity.cookingTotalTime) {
            entity.fill = true;
            entity.cookingTime = 0;
            entity.cookingTotalTime = 0;
            entity.update();
        }
    }

    /**
     * Full while grounds brew or the brewed coffee is still in the pot.
     */
    public boolean isInventoryFull() {
        return fill || cookingTotalTime > 0;
    }

    // The grounds are used up by the brew, so only the brew time is kept.
    public void addGroundCoffee(ItemStack single) {
        // Calling this again during a brew leaves cookingTime as it is, so the count is not
        // restarted.
        cookingTotalTime = BREW_TIME;
        update();
    }

    public boolean getFill() {
        return fill;
    }

    public int getCookingTotalTime() {
        return cookingTotalTime;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("Fill", fill);
        tag.m_128405_("CookingTime", cookingTime);
        tag.m_128405_("CookingTotalTime", cookingTotalTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // These keys must match the ones written on save. A missing key reads as false or 0, which
        // loads an idle, empty pot.
        fill = tag.m_128471_("Fill");
        cookingTime = tag.m_128451_("CookingTime");
        cookingTotalTime = tag.m_128451_("CookingTotalTime");
    }
}
