/*
 * A tray block with a horizontal facing chosen at placement and a low, flat outline.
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

public class TraySconeBlock extends HorizontalDirectionalBlock {

    public TraySconeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Defaults to facing NORTH; placement overrides it.
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The outline covers 2 to 14 horizontally and 0 to 2 vertically, and a new shape is built
        // on every call.
        return m_49796_(2.0,0.0,2.0,14.0,2.0,14.0);
    }


    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing is taken from the placement context.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers FACING, which both the default state and placement set.
        pBuilder.m_61104_( f_54117_);
    }
}
