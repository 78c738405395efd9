/*
 * A crop that is harvested in place by using it with an empty hand once its stage equals
 * m_7419_(). The server computes the block's loot, drops each stack at the position and resets the
 * stage to 0 with a sound. The plant stays, and nothing is removed. Other uses go to the parent
 * handling, except when the hand holds Items.f_42499_, which returns PASS.
 */
package com.meldevan.bakeries.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ReapCropBlock extends CropBlock {
    public ReapCropBlock(Properties properties) {
        super(properties);
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        int i = pState.m_61143_(f_52244_);
        ItemStack handStack = pPlayer.m_21120_(pHand);
        // Both conditions are required; a non-empty hand or a lower stage skips harvesting.
        if (i == this.m_7419_() && handStack.m_41619_()) {
            // The client reports success without changes; the server does the dropping and
            // resetting.
            if (pLevel.f_46443_) {
                return InteractionResult.SUCCESS;
            }
            boolean dropped = false;
            if (pLevel instanceof ServerLevel server) {
                // Loot is computed with no breaking entity. An empty list leaves dropped false, so
                // the stage is kept and control falls through.
                List<ItemStack> stacks = m_49869_(pState, server, pPos, null);
                if (!stacks.isEmpty()) {
                    for(ItemStack stack : stacks)
                    m_49840_(pLevel, pPos, stack);
                    dropped = true;
                }
            }

            if (dropped) {
                // The stage is set back to 0 instead of breaking the block, so the crop stays
                // planted.
                pLevel.m_7731_(pPos, pState.m_61124_(f_52244_, 0), 3);
                // The pitch is 0.8 plus 0.4 times a random value; for example, 0.5 gives a pitch
                // of 1.0.
                pLevel.m_5594_(null, pPos, SoundEvents.f_12274_, SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
                return InteractionResult.SUCCESS;
            }
        }

        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        // This item returns PASS before the parent handling runs.
        if (itemInHand.m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }
}
