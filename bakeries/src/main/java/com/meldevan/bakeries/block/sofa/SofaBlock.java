/*
 * Sofa block that seats whoever uses it: a use that passes the m_6144_ check spawns a SofaEntity
 * at the block and hands it to the player through m_7998_. Its shape is 12 of 16 units tall and
 * trimmed by one unit on one side chosen from f_54117_. matchConnect treats a neighbour as a sofa
 * when it carries the bakeries:sofa block tag.
 */
package com.meldevan.bakeries.block.sofa;

import com.meldevan.bakeries.block.HorizontalConnectBlock;
import com.meldevan.bakeries.init.BakeriesEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SofaBlock extends HorizontalConnectBlock {
    public SofaBlock(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Outline shape, one pixel shorter on the side given by the facing.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        VoxelShape shape;
        // Coordinates run 0 to 16 per block. NORTH ends z at 15, EAST starts x at 1, WEST ends x
        // at 15, and every other value, SOUTH included, starts z at 1.
        switch (pState.m_61143_(f_54117_)){
            case NORTH -> shape = m_49796_(0,0,0,16,12,15);
            case EAST -> shape = m_49796_(1,0,0,16,12,16);
            case WEST -> shape = m_49796_(0,0,0,15,12,16);
            default -> shape = m_49796_(0,0,1,16,12,16);
        }

        return shape;
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // A player for whom m_6144_ is true gets PASS and no seat. Every other use returns
        // SUCCESS, even when sit returns early without making a seat.
        if(pPlayer.m_6144_())return InteractionResult.PASS;
        sit(pLevel,pPos,pPlayer);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean matchConnect(BlockState pNeighbour) {
        // A new tag key for bakeries:sofa is built on each call. Any block state in that tag
        // counts, so other blocks can connect by joining the tag.
        return pNeighbour.m_204336_(BlockTags.create(new ResourceLocation("bakeries","sofa")));
    }

    private void sit(Level worldIn, BlockPos pos, Player pPlayer) {
        // Nothing is spawned when the level's f_46443_ flag is set, so seats are only made where
        // that flag is false.
        if (worldIn.f_46443_)
            return;
        final SofaEntity seat = new SofaEntity(BakeriesEntityTypes.SOFA.get(), worldIn);
        // The seat is centred in the block column at the block's base height; for example, block
        // (10, 64, -3) gives (10.5, 64, -2.5).
        seat.m_6034_(pos.m_123341_() + .5f, pos.m_123342_(), pos.m_123343_() + .5f);
        worldIn.m_7967_(seat);
        // The seat is added to the level before the player is passed to it. SofaEntity's m_8119_
        // later calls m_146870_ once m_20160_ turns false or the block is no longer a SofaBlock.
        pPlayer.m_7998_(seat,true);
    }
}
