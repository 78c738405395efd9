/*
 * Places the salt water fluid in the world as a liquid block and, on random ticks, turns it into a
 * raw salt block when a specific vanilla block lies directly beneath.
 */
package com.meldevan.bakeries.fluid;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

import org.jetbrains.annotations.NotNull;

public class SaltWaterFluidsBlock extends LiquidBlock {

    public SaltWaterFluidsBlock() {
        // Passes the salt water fluid plus properties that set the map colour, a strength of 100,
        // the sound, and destruction when pushed.
        super(BakeriesFluids.SALT_WATER, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283864_).m_60978_(100f).m_60910_().m_222994_().m_278788_().m_278166_(PushReaction.DESTROY).m_60918_(SoundType.f_279557_).m_280170_());
    }

    public boolean m_6724_(@NotNull BlockState state) {
        return true;
    }

    // On random tick, turns into a raw salt block when standing on the matching block below
    public void m_213898_(@NotNull BlockState state, ServerLevel level, BlockPos pos, @NotNull RandomSource random) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Compares block types only, so any state of the vanilla block below matches; the y - 1
        // position points at the block beneath.
        if (level.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_50683_.m_49966_().m_60734_()) {
            // Flag 3 updates neighbours and sends the change to clients.
            level.m_7731_(pos, BakeriesBlocks.RAW_SALT_BLOCK.get().m_49966_(), 3);
        }
    }
}
