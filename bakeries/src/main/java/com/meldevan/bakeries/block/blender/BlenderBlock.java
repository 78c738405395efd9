/*
 * Defines a facing block that owns a BlenderBlockEntity and routes ticking, use, removal and menus
 * to it. FACING comes from the placement context and picks one of two narrow boxes. POWERED starts
 * false here and decides whether m_214162_ plays the blender sound. Use hands the entity to
 * BakeriesWorkBlock.openScreen, and replacing the block with a different one calls the entity's
 * drops first.
 */
package com.meldevan.bakeries.block.blender;

import com.meldevan.bakeries.api.block.BakeriesWorkBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlenderBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * X_BOX runs 4 to 12 along x and 0 to 16 along z; Z_BOX swaps the two ranges, and both take
     * the full height.
     */
    public static final VoxelShape X_BOX = Block.m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 16.0D, 16.0D);
    public static final VoxelShape Z_BOX = Block.m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 16.0D, 12.0D);
    public static final VoxelShape BOX = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public BlenderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        Direction direction = blockState.m_61143_(FACING);
        // The box depends only on the axis, so opposite facings share a shape. EAST or WEST (axis
        // X) gives Z_BOX, which is narrow in z and full across x. NORTH or SOUTH gives X_BOX.
        return direction.m_122434_() == Direction.Axis.X ? Z_BOX : X_BOX;
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Both branches hand the requested type and BLENDER_ENTITY to m_152132_. The level's
        // f_46443_ flag alone decides whether the lambda calls clientTick or craftTick.
        return pLevel.f_46443_ ? m_152132_(pBlockEntityType, BakeriesBlocks.BLENDER_ENTITY.get(), (givenLevel, givenPos, givenState, givenEntity) -> {
            BlenderBlockEntity.clientTick(givenLevel, givenPos, givenState, givenEntity);
        }) : m_152132_(pBlockEntityType, BakeriesBlocks.BLENDER_ENTITY.get(), (givenLevel, givenPos, givenState, givenEntity) -> {
            BlenderBlockEntity.craftTick(givenLevel, givenPos, givenState, givenEntity);
        });
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand pHand, BlockHitResult pHit) {
        super.m_6227_(blockstate,world,pos,entity,pHand,pHit);
        // When m_5776_() is true, the block entity is never looked up and the method returns
        // SUCCESS.
        if (!world.m_5776_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            super.m_6227_(blockstate,world,pos,entity,pHand,pHit);
            // Any entity at pos other than a BlenderBlockEntity, including none, throws
            // IllegalStateException instead of returning a result.
            if (blockEntity instanceof BlenderBlockEntity blenderBlockEntity) {
                world.m_7696_(pos, this, 1, 0);
                // The cast needs the acting player in this branch to be a ServerPlayer; any other
                // Player type throws ClassCastException before the screen opens.
                BakeriesWorkBlock.openScreen((ServerPlayer) entity, blenderBlockEntity, pos, world,blockstate, blenderBlockEntity.getOpenSound());
                return InteractionResult.CONSUME;
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block runs this body. A state-only change, such as flipping
        // POWERED, skips both the drops and the super call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof BlenderBlockEntity) {
                ((BlenderBlockEntity) blockEntity).drops((BlenderBlockEntity) blockEntity);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRand) {
        // Only a powered state plays the sound, centred by adding 0.5 to each coordinate: a
        // blender at (10, 64, -3) sounds from (10.5, 64.5, -2.5).
        if (pState.m_61143_(POWERED)) {
            double x = (double)pPos.m_123341_() + 0.5D;
            double y = (double)pPos.m_123342_() + 0.5D;
            double z = (double)pPos.m_123343_() + 0.5D;
            pLevel.m_7785_(x, y, z, BakeriesSounds.BLENDER.get(), SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }
    }

    @Nullable
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED, FACING);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Starts from the constructor's default, so POWERED stays false and only FACING is taken
        // from the context's m_8125_ direction.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BlenderBlockEntity(pPos,pState);
    }
}
