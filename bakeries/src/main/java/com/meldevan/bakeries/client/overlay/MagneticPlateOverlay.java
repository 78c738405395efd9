/*
 * Draws a one-line magnetic plate hint, centred horizontally below the middle of the screen. The
 * block named by the plate's stored id picks one of two translated messages; the second embeds the
 * auxiliary key name. The text is drawn only when the shared measurer is the client one, and
 * isOverlay is false for every input.
 */
package com.meldevan.bakeries.client.overlay;

import com.meldevan.bakeries.BakeriesMod;
import com.meldevan.bakeries.block.magnetic_plate.MagneticPlateBlockEntity;
import com.meldevan.bakeries.util.measurer.ClientUtilsMeasurer;
import com.meldevan.bakeries.util.measurer.IUtilsMeasurer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;

@OnlyIn(Dist.CLIENT)
public class MagneticPlateOverlay implements ILookOverlay<MagneticPlateBlockEntity> {
    @Override
    public void create(RenderGuiEvent.Pre event, MagneticPlateBlockEntity mp, Player localPlayer, Minecraft mc) {
        // Half of each window dimension, so (w, h) is the screen centre.
        int w = event.getWindow().m_85445_() / 2;
        int h = event.getWindow().m_85446_() / 2;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        if(localPlayer == null){
            return ;
        }
        Block block = BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.m_135820_(mp.getBlockId()));
        String text;
        // The first message is used when the looked-up block's default state passes m_60795_.
        if(block.m_49966_().m_60795_()){
            text = Component.m_237115_("tip.bakeries.magnetic_plate_1").getString();
        }else{
            text = Component.m_237110_("tip.bakeries.magnetic_plate_2", new Object[]{BakeriesMod.getAuxiliaryKeyName()}).getString();
        }
        if(!text.isEmpty()){
            IUtilsMeasurer utilsMeasurer = BakeriesMod.utilsMeasurer;
            if(utilsMeasurer instanceof ClientUtilsMeasurer clientUtilsMeasurer){
                int textWidth = clientUtilsMeasurer.getPixelLength(text);
                // Centred on w, shifted 8 further left and 64 below centre: text 100 wide on a 640
                // by 360 window lands at x = 320 - 50 - 8 = 262, y = 244.
                guiGraphics.m_280557_(mc.f_91062_, Component.m_237113_(text), w - textWidth / 2 - 8, h + 64);
            }
        }
    }

    @Override
    public boolean isOverlay(MagneticPlateBlockEntity mp, Player localPlayer, Minecraft mc) {
        return false;
    }
}
