/*
 * Gives a cold-drink block a small box-shaped outline chosen by the inherited integer state.
 */
package com.meldevan.bakeries.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MatchaParfaitBlock extends ColdDrinkBlock{
    private final static VoxelShape BOX = m_49796_(4D, 0D, 4D, 12D, 7.5D, 12D);
    private final static VoxelShape BOX_2 = m_49796_(4D, 0D, 4D, 12D, 7.5D, 12D);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // A value of 1 selects BOX and every other value selects BOX_2. Each is an 8 by 8
        // footprint centred in the block and 7.5 units tall.
        int i = pState.m_61143_(integerProperty);
        if(i == 1){
            return BOX;
        }else{
            return BOX_2;
        }
    }

    public MatchaParfaitBlock() {
        // Copies another block's properties, then sets both strength values to 0.1.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60913_(0.1F, 0.1F));
    }
}
