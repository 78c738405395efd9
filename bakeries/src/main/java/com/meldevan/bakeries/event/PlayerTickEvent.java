package com.meldevan.bakeries.event;

import com.meldevan.bakeries.api.event.PlayerLookBlockEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered only on the client distribution, because the handler reads client-only state from
 * Minecraft; loading it on a dedicated server would fail.
 */
@Mod.EventBusSubscriber(modid = "bakeries", value = Dist.CLIENT)
public class PlayerTickEvent {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at START only, and only where the player's level reports the flag
        // checked here, so the look event is not posted twice per tick.
        if (event.phase == TickEvent.Phase.START && event.player.m_9236_().f_46443_ && event.player == Minecraft.m_91087_().f_91074_) {
            // Taken from the local client's crosshair, so only the local player's tick posts it;
            // other players ticking on this client post nothing.
            HitResult hitResult = Minecraft.m_91087_().f_91077_;
            Player player = event.player;
            Level world = player.m_9236_();

            // Fire a look event for the block under the client's crosshair
            if (hitResult instanceof BlockHitResult blockHit) {
                BlockPos pos = blockHit.m_82425_();
                BlockState blockState = world.m_8055_(pos);

                PlayerLookBlockEvent playerLookBlockEvent = new PlayerLookBlockEvent(player, pos, blockState);
                // Posted on the shared Forge bus each tick while a block is targeted, so listeners
                // must be cheap.
                MinecraftForge.EVENT_BUS.post(playerLookBlockEvent);
            }
        }
    }
}
