/*
 * Block entities with menus report their optional open and close sounds through this interface.
 * openScreen opens the menu through Forge's network hooks with the block position, then plays the
 * given sound at the block.
 */
package com.meldevan.bakeries.api.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

/**
 * A block entity with a menu and optional open and close sounds (null plays none).
 */
public interface BakeriesWorkBlock {
    SoundEvent getOpenSound();

    SoundEvent getCloseSound();

    /**
     * Needs a ServerPlayer, so it runs on the server; the null player lets everyone nearby, the
     * opener included, hear the sound.
     */
    static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos, Level level, BlockState state, SoundEvent sound) {
        NetworkHooks.openScreen(player, provider, pos);
        if (sound != null) level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
