/*
 * Defines a RecordItem that stacks to one, has RARE rarity and is tied to the mod's
 * baking-in-progress sound, with one gray translated line added to its tooltip.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.init.BakeriesSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MusicDiscBakingInProgress extends RecordItem {

    /**
     * The sound supplier is resolved here, once, so it must already yield a value when this item
     * is constructed. The 15 and 168 are passed straight to RecordItem.
     */
    public MusicDiscBakingInProgress() {
        super(15, BakeriesSounds.MUSIC_DISC_BAKING_IN_PROGRESS.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),168);

    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(Component.m_237115_("item.bakeries.music_disc_baking_in_progress.desc").m_130940_(ChatFormatting.GRAY));
    }

}
