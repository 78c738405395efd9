/*
 * Defines a horizontally facing block with one fixed shape. The direction property defaults to
 * north, is taken from the placement context when the block is placed, and is the only property
 * registered.
 */
package com.meldevan.bakeries.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BreadHoldersBlock extends HorizontalDirectionalBlock {
    /**
     * One shape is shared by every state, so turning the block changes its state but not its box.
     * The box spans the full width and depth between heights 6 and 14.
     */
    private static final VoxelShape BOX = m_49796_(0, 6, 0, 16, 14, 16);

    public BreadHoldersBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return BOX;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return m_49966_()
                .m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering the direction property here is what makes the constructor's default and the
        // placement value valid.
        pBuilder.m_61104_(f_54117_);
    }
}
