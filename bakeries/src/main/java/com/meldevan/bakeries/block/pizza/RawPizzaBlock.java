/*
 * Represents an uncooked pizza placed as a flat block that can be scooped up with the stone kiln
 * shovel. An interaction holding that shovel while its isEmpty reports true loads a new stack of
 * the supplied raw item into the shovel, removes the block and plays a sound. Any other
 * interaction falls through to the parent Block handling.
 */
package com.meldevan.bakeries.block.pizza;

import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.item.StoneKilnShovelItem;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RawPizzaBlock extends Block{
    public static final VoxelShape BOX = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 2.0, 15.0);
    /**
     * Resolved only when getRawItem is called, so the item need not be available yet when the
     * block is constructed.
     */
    public final Supplier<Item> rawItem;
    public RawPizzaBlock(Supplier<Item> rawItem) {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_));
        this.rawItem = rawItem;
    }

    public ItemStack getRawItem() {
        // Builds a new stack on each call, so the shovel is never handed a stack that another
        // caller also holds.
        return new ItemStack(this.rawItem.get());
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The held stack is checked against STONE_KILN_SHOVEL before either cast to
        // StoneKilnShovelItem, and the short-circuit && keeps isEmpty from running on any other
        // item.
        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        // An empty stone kiln shovel picks the raw pizza up
        if(itemInHand.m_150930_(BakeriesItems.STONE_KILN_SHOVEL.get()) && ((StoneKilnShovelItem) itemInHand.m_41720_()).isEmpty(itemInHand)){
            ((StoneKilnShovelItem) itemInHand.m_41720_()).addItem(itemInHand, getRawItem());
            // The block is removed only after the raw item has been added to the shovel.
            pLevel.m_7471_(pPos, false);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12591_, SoundSource.BLOCKS, 0.8F, 0.8F);
            return InteractionResult.SUCCESS;
        }
        // A non-shovel item, or a shovel that already holds something, leaves the block in place
        // and defers to the parent.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Returns the same BOX for every state.
        return BOX;
    }
}
