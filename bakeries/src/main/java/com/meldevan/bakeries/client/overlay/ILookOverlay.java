/*
 * Contract for a HUD overlay of one block entity type: create draws during the pre-GUI render
 * event, and isOverlay returns a flag for the same entity, player and client.
 */
package com.meldevan.bakeries.client.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.RenderGuiEvent;

public interface ILookOverlay<T extends BlockEntity> {

    /**
     * @param blockEntity 此玩家正在看的blockEntity
     * @param localPlayer 此玩家本身
     * @param mc 此客户端的Minecraft
     */
    void create(RenderGuiEvent.Pre event, T blockEntity, Player localPlayer, Minecraft mc);

    boolean isOverlay(T blockEntity, Player localPlayer, Minecraft mc);
}
