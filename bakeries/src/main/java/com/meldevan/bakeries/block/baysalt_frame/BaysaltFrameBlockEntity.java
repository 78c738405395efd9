/*
 * Runs the salt frame on the server. serverTick turns stored salt water into a salt count over
 * time and keeps the LIT state in step with the tank and the count. addFluid and getFluid move
 * fluid in or out for a held item and swap that item for the given one. Tank contents and salts
 * are saved to and loaded from NBT.
 */
package com.meldevan.bakeries.block.baysalt_frame;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * The salt water evaporates 100 mB every 20 ticks, each time leaving one salt, so a
 * bucket gives the 10 salts of one scrape. LIT is 0 when empty, 1 with salt water, 2 once a
 * scrape's worth of salt is there.
 */
public class BaysaltFrameBlockEntity extends BlockEntity {
    /**
     * Holds at most 1000 mB, one bucket.
     */
    private final FluidTank tank = new FluidTank(1000);
    /**
     * Saved as Salts; it grows by one per drain while fluid remains.
     */
    public int salts;

    public BaysaltFrameBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.BAYSALT_FRAME_ENTITY.get(), pPos, pBlockState);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BaysaltFrameBlockEntity entity) {
        // The check uses game time, so every frame drains on the same ticks. With 1000 mB that is
        // ten drains over 200 ticks, ending at 10 salts.
        if (entity.tank.getFluidAmount() > 0 && level.m_46467_() % 20 == 0) {
            entity.tank.drain(100, IFluidHandler.FluidAction.EXECUTE);
            entity.salts++;
            // Marks the entity changed so the new tank amount and salt count are saved.
            m_155232_(level, pos, state);
        }
        // Salts take precedence over fluid: 10 salts with water left still gives 2. The state is
        // written only when it differs, avoiding a block update every tick.
        int lit = entity.salts >= 10 ? 2 : entity.tank.getFluidAmount() > 0 ? 1 : 0;
        if (state.m_61143_(BaysaltFrameBlock.LIT) != lit) {
            level.m_7731_(pos, state.m_61124_(BaysaltFrameBlock.LIT, lit), 3);
        }
    }

    public FluidTank getFluidTank() {
        return tank;
    }

    public void addFluid(Player player, BlockPos pos, FluidTank tank, SoundEvent sound, ItemStack held, ItemStack given, FluidStack fluid) {
        tank.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
        swap(player, pos, sound, held, given);
    }

    public void getFluid(Player player, BlockPos pos, FluidTank tank, SoundEvent sound, ItemStack held, ItemStack given, FluidStack fluid) {
        tank.drain(fluid, IFluidHandler.FluidAction.EXECUTE);
        swap(player, pos, sound, held, given);
    }

    // As with a bucket on a cauldron: one held item is spent for the given one, except in creative.
    private void swap(Player player, BlockPos pos, SoundEvent sound, ItemStack held, ItemStack given) {
        f_58857_.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
            player.m_150109_().m_150079_(given);
        }
        // Marks the entity changed after the tank was filled or drained, so it is saved.
        m_155232_(f_58857_, pos, m_58900_());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tank.writeToNBT(tag);
        tag.m_128405_("Salts", salts);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        tank.readFromNBT(tag);
        salts = tag.m_128451_("Salts");
    }
}
