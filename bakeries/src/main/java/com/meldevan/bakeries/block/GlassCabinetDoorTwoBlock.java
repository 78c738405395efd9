/*
 * Defines a horizontally facing cabinet door panel with a single boolean state, OPEN, which flips
 * each time a player uses it. Placement picks the facing, and the state definition registers both
 * OPEN and the facing. The shape method reads both values: a closed door is a slab against one
 * block edge, and an open one is a narrow strip.
 */
package com.meldevan.bakeries.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class GlassCabinetDoorTwoBlock extends HorizontalDirectionalBlock{

    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    
    public GlassCabinetDoorTwoBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state is closed and facing north. Both properties must be registered in the
        // state definition below, or setting them here fails.
        this.m_49959_(this.m_49966_()
        	.m_61124_(OPEN, false).m_61124_(f_54117_, Direction.NORTH));
    }
    
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Every path assigns shape, because each switch has a default case, so null is never
        // returned.
        VoxelShape shape = null;
        if(!pState.m_61143_(OPEN)) {
            // A closed panel is 3 units thick against the side named by the facing. For example,
            // EAST gives x 13 to 16 across the full depth.
            switch(pState.m_61143_(f_54117_)) {
                case NORTH:
                    shape = m_49796_(0, 0, 0, 16, 16, 3);
                    break;
                case EAST:
                    shape = m_49796_(13, 0, 0, 16, 16, 16);
                    break;
                case WEST:
                    shape = m_49796_(0, 0, 0, 3, 16, 16);
                    break;
                // Any facing other than NORTH, EAST or WEST ends up here, which in practice means
                // SOUTH. It gives a panel at z 13 to 16.
                default:
                    shape = m_49796_(0, 0, 13, 16, 16, 16);
            }
        }else{
            // When open only a thin hinge strip remains
            switch(pState.m_61143_(f_54117_)) {
                // Each open strip is 2 units wide at one end of the closed panel. For NORTH that
                // is x 0 to 2 of the z 0 to 3 slab, and for EAST it is z 0 to 2 of the x 13 to 16
                // slab.
                case NORTH:
                    shape = m_49796_(0, 0, 0, 2, 16, 3);
                    break;
                case EAST:
                    shape = m_49796_(13, 0, 0, 16, 16, 2);
                    break;
                case WEST:
                    shape = m_49796_(0, 0, 14, 3, 16, 16);
                    break;
                default:
                    shape = m_49796_(14, 0, 13, 16, 16, 16);
            }
        }
        return shape;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level level, BlockPos pos, Player pPlayer, InteractionHand pHand,
            BlockHitResult pHit) {
        // Flips OPEN to its opposite and plays a different sound for closing than for opening. It
        // always reports success, whatever the hand or hit position.
        if (pState.m_61143_(OPEN)) {
			level.m_7731_(pos, pState.m_61124_(OPEN, Boolean.valueOf(false)), 3);
			level.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.PLAYERS, 0.8F, 0.8F);
		} else {
			level.m_7731_(pos, pState.m_61124_(OPEN, Boolean.valueOf(true)), 3);
			level.m_5594_(null, pos, SoundEvents.f_12056_, SoundSource.PLAYERS, 0.8F, 0.8F);
		}
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing comes from the placement context, and OPEN keeps its closed default.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers both properties that this class reads and writes.
        pBuilder.m_61104_(OPEN, f_54117_);
    }
    
}
