package com.meldevan.bakeries.api.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the client each tick for the block under the local crosshair (event/PlayerTickEvent).
 */
public class PlayerLookBlockEvent extends Event {
    /**
     * The event is not marked cancelable, so listeners can only react; the fields are fixed at
     * construction.
     */
    public final Player player;
    public final BlockPos pos;
    public final BlockState state;

    public PlayerLookBlockEvent(Player player, BlockPos pos, BlockState state) {
        this.player = player;
        this.pos = pos;
        this.state = state;
    }
}
