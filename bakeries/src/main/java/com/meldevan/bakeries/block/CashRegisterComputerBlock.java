/*
 * Models a facing block with a two-valued LIT property that a player toggles by using it.
 * Placement sets the direction from the context, and the shape is chosen per direction. Both
 * properties are registered together, so the constructor's default of north and unlit is a valid
 * state.
 */
package com.meldevan.bakeries.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CashRegisterComputerBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public CashRegisterComputerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Each direction gets a box 14 high whose 10-deep part sits against one side: NORTH covers
        // z 0 to 10, EAST covers x 6 to 16, and WEST covers x 0 to 10. The default case covers z 6
        // to 16.
        switch (state.m_61143_(f_54117_)) {
            case NORTH -> shape = m_49796_(1, 0, 0, 15, 14, 10);
            case EAST -> shape = m_49796_(6, 0, 1, 16, 14, 15);
            case WEST -> shape = m_49796_(0, 0, 1, 10, 14, 15);
            default -> shape = m_49796_(1, 0, 6, 15, 14, 16);
        }
        return shape;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return super.m_5573_(context).m_61124_(f_54117_, context.m_8125_());
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // When m_6144_ is true for the player, the use is passed on and the state is left
        // unchanged.
        if (pPlayer.m_6144_()) return InteractionResult.PASS;
        boolean lit = pState.m_61143_(LIT);

        // Writes the inverted value with flag 3, so two uses return the block to its starting
        // state.
        pLevel.m_7731_(pPos, pState.m_61124_(LIT, !lit), 3);
        return InteractionResult.SUCCESS;
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, LIT);
    }

}
