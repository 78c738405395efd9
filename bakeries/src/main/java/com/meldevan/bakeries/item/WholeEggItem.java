/*
 * Right-clicking a whole egg splits it: the player gets one raw protein and one raw egg yolk, and
 * one is taken from the held stack through ItemUtils.shrink.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WholeEggItem extends Item {


    public WholeEggItem() {
        super(new Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack hand = pPlayer.m_21120_(pUsedHand);
        // Because this checks the stack's item, any other item built from this class falls through
        // to the default handling. Both items are given before the stack shrinks, and the result
        // is m_19090_ of the same stack.
        if (hand.m_150930_(BakeriesItems.WHOLE_EGG.get())) {
            ItemUtils.givePlayerItem(pPlayer,new ItemStack(BakeriesItems.RAW_PROTEIN.get()));
            ItemUtils.givePlayerItem(pPlayer,new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
            ItemUtils.shrink(hand,1,pPlayer);
            return InteractionResultHolder.m_19090_(hand);
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
