/*
 * Defines a small basket block whose BreadBasketBlockEntity holds the items and drives the FILL
 * property. Use opens the entity's menu and awards a stat, and a ticker calling
 * BreadBasketBlockEntity.serverTick is returned, but each only when m_5776_() is false. Placement
 * sets FACING from the context, while FILL and SHAPE keep their defaults. Replacing the block with
 * a different one passes the container to Containers.m_19002_ before the super removal.
 */
package com.meldevan.bakeries.block.bread_basket;

import com.meldevan.bakeries.block.state.BakeriesEnumProperty;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BreadBasketBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty FILL = BooleanProperty.m_61465_("fill");
    public static final EnumProperty<BakeriesEnumProperty> SHAPE = EnumProperty.m_61587_("shape", BakeriesEnumProperty.class);
    /**
     * A single box serves every state: 3 to 13 on x and z and 0 to 8 in height, so FACING, FILL
     * and SHAPE never change the outline.
     */
    protected static final VoxelShape BOX = Block.m_49796_(3D, 0D, 3D, 13D, 8D, 13D);

    public BreadBasketBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The defaults are NORTH, FILL false and ONE_SHAPE. m_5573_ keeps FILL and SHAPE from
        // here, and no method in this class sets SHAPE to anything else.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FILL, false).m_61124_(SHAPE,BakeriesEnumProperty.ONE_SHAPE));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return BOX;
    }


    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Nothing happens when m_5776_() is true, and SUCCESS is returned on both paths, even when
        // no BreadBasketBlockEntity is found.
        if (!level.m_5776_()) {
            super.m_6227_(state,level,pos,player,hand,hit);
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof BreadBasketBlockEntity) {
                // The entity itself is passed as the menu to open, then m_36220_ is called with
                // Stats.f_12971_ for the same player.
                player.m_5893_((BreadBasketBlockEntity) blockEntity);
                player.m_36220_(Stats.f_12971_);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @NotNull BlockState blockState, @NotNull BlockEntityType<T> blockEntityType) {
        // No ticker is returned when m_5776_() is true, so FILL is recomputed from the contents
        // only on the other side.
        return !level.m_5776_() ? m_152132_(blockEntityType, BakeriesBlocks.BREAD_BASKET_BLOCK_ENTITY.get(), (givenLevel, givenPos, givenState, givenEntity) -> {
            BreadBasketBlockEntity.serverTick(givenLevel, givenPos, givenState, givenEntity);
        }): null;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING,context.m_8125_());
    }

    @Override
    public void m_6810_(BlockState blockState, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The new state's block is checked with m_60713_, so a change that only flips FILL or
        // FACING keeps the items; super is still called on every path.
        if (!blockState.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof Container) {
                // Only a Container entity is handed to m_19002_, and m_46717_ runs for pos only in
                // that case.
                Containers.m_19002_(level, pos, (Container)blockEntity);
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(blockState, level, pos, newState, movedByPiston);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be listed, because the constructor sets each of them and
        // serverTick writes FILL.
        builder.m_61104_(FACING, FILL, SHAPE);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new BreadBasketBlockEntity(pos,state);
    }
}
