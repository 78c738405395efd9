/*
 * Stacks one to four copies of its own item in a single block, counted by the pile property. A
 * right click on the server removes one and gives it to the player, clearing the block at the last
 * one. PileItem raises the count, and getMaxPile and getTakeSound can be overridden per block.
 */
package com.meldevan.bakeries.api.block;

import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A pile of 1 to getMaxPile() items in one block; using it takes one off the top.
 */
public class PileBlock extends Block {
    /**
     * The 1 to 4 range caps every subclass. getMaxPile must not exceed 4, since PileItem raises
     * the property up to that value.
     */
    public static final IntegerProperty integerProperty = IntegerProperty.m_61631_("pile", 1, 4);
    public static final SoundType PASTRY = new SoundType(1.0F, 1.0F, SoundEvents.f_11912_, SoundEvents.f_11912_, SoundEvents.f_12591_, SoundEvents.f_11912_, SoundEvents.f_11912_);

    public PileBlock() {
        this(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60918_(PASTRY));
    }

    public PileBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A newly placed pile starts at 1.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(integerProperty, 1));
    }

    public int getMaxPile() {
        return 4;
    }

    public SoundEvent getTakeSound() {
        return SoundEvents.f_12016_;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client only reports success; the server takes the item.
        return pLevel.f_46443_ ? InteractionResult.SUCCESS : take(pState, pLevel, pPos, pPlayer);
    }

    public InteractionResult take(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        int pile = pState.m_61143_(integerProperty);
        if (pile == 1) {
            // At the last item the block is removed instead of dropping to 0, which the property
            // cannot hold.
            pLevel.m_7471_(pPos, false);
        } else {
            // For example, a pile of 3 becomes 2; flag 3 sends the change to clients and notifies
            // neighbours.
            pLevel.m_7731_(pPos, pState.m_61124_(integerProperty, pile - 1), 3);
        }
        // The player gets this block's own item, one per take.
        ItemUtils.givePlayerItem(pPlayer, new ItemStack(this));
        // With a null player the sound plays for everyone nearby, the taker included.
        pLevel.m_247517_(null, pPos, getTakeSound(), SoundSource.BLOCKS);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(integerProperty);
    }
}
