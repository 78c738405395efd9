/*
 * Keeps a horizontally facing block joined with its side neighbours. On placement, and whenever a
 * horizontal neighbour changes, connect looks at the blocks to its right and left. A neighbour
 * counts as joined only if matchConnect accepts it and it faces the same way. The two results pick
 * TYPE, and SINGLE mirrors TYPE == SINGLE.
 */
package com.meldevan.bakeries.block;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Joins a row with the matching neighbours on its left and right that face the same way: TYPE tells
 * which part of the row it is, seen facing the way it faces; SINGLE is set when it joins none.
 */
public class HorizontalConnectBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);
    public static final BooleanProperty SINGLE = BooleanProperty.m_61465_("single");

    public HorizontalConnectBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(TYPE, Type.SINGLE).m_61124_(SINGLE, true));
    }

    /**
     * By default only the same block joins. Subclasses can widen this, and the facing check in
     * joins still applies.
     */
    public boolean matchConnect(BlockState pNeighbour) {
        return pNeighbour.m_60713_(this);
    }

    protected BlockState connect(BlockState pState, LevelAccessor pLevel, BlockPos pPos) {
        Direction right = pState.m_61143_(f_54117_).m_122427_();
        boolean r = joins(pState, pLevel.m_8055_(pPos.m_121945_(right)));
        boolean l = joins(pState, pLevel.m_8055_(pPos.m_121945_(right.m_122424_())));
        // Neighbours on both sides give MIDDLE; one on the left only makes this the RIGHT end, and
        // one on the right only the LEFT end. In a row of three, the ends become LEFT and RIGHT
        // and the centre MIDDLE.
        Type type = l ? (r ? Type.MIDDLE : Type.RIGHT) : (r ? Type.LEFT : Type.SINGLE);
        return pState.m_61124_(TYPE, type).m_61124_(SINGLE, type == Type.SINGLE);
    }

    private boolean joins(BlockState pState, BlockState pNeighbour) {
        return matchConnect(pNeighbour) && pNeighbour.m_61143_(f_54117_) == pState.m_61143_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing is set before connect, since joins compares facings.
        return connect(this.m_49966_().m_61124_(f_54117_, pContext.m_8125_()), pContext.m_43725_(), pContext.m_8083_());
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighbour, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighbourPos) {
        // Changes above or below don't affect the row, so the state is kept. Every horizontal
        // change re-runs connect, which updates both neighbours of a block that is placed or
        // removed.
        return pDirection.m_122434_() == Direction.Axis.Y ? pState : connect(pState, pLevel, pPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_, TYPE, SINGLE);
    }

    public enum Type implements StringRepresentable {
        SINGLE, LEFT, MIDDLE, RIGHT;

        @Override
        public String m_7912_() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
