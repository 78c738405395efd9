/*
 * Defines a barrel block whose state carries a FACING direction. FACING starts at north, is taken
 * from the placement context on placement, and is remapped by rotation and mirror transforms. Each
 * placed block gets a FermentationBarrelBlockEntity, which also serves as its menu provider.
 * Interaction on the server opens that entity's screen, and the ticker forwards to the entity's
 * static tick. When the block is swapped for a different block, the entity's drops run first.
 * While the entity reports a positive total cooking time, particles rise from the block's top.
 */
package com.meldevan.bakeries.block.fermentation_barrel;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FermentationBarrelBlock extends BaseEntityBlock {
    /**
     * Every state of this block holds one value of this property, which is why m_7926_ must
     * register it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FermentationBarrelBlock() {
        super(Properties.m_60926_(Blocks.f_50618_).m_60977_());
        // Makes NORTH the default facing, so a state built without placement context still has a
        // valid value.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FermentationBarrelBlockEntity(pPos, pState);
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos,
                                 Player entity, InteractionHand hand, BlockHitResult hit) {
        super.m_6227_(blockstate, world, pos, entity, hand, hit);
        // The screen is opened only in this branch, which casts the player to ServerPlayer. The
        // other side returns SUCCESS without touching the block entity.
        if (!world.m_5776_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            super.m_6227_(blockstate, world, pos, entity, hand, hit);
            if (blockEntity instanceof FermentationBarrelBlockEntity) {
                NetworkHooks.openScreen(((ServerPlayer)entity), (FermentationBarrelBlockEntity)blockEntity, pos);
            } else {
                // Any other block entity, or none at this position, is treated as a broken state
                // rather than silently ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, so a state change such as a new FACING keeps
        // the entity and its contents in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof FermentationBarrelBlockEntity) {
                var fermentedBarrel = (FermentationBarrelBlockEntity)blockEntity;
                // The entity is passed to its own drops method as the argument.
                fermentedBarrel.drops(fermentedBarrel);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Yields null when the position holds no menu-providing entity.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public void m_214162_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        if(blockEntity instanceof FermentationBarrelBlockEntity fermentationBarrelBlock) {
            // A total cooking time of zero or less spawns no particles.
            if (fermentationBarrelBlock.getCookingTotalTime() >0) {
                for(int i = 0; i < 4; ++i) {
                    // Four particles per call appear at the centre of the block's top face with
                    // zero velocity. For example, at block (10, 64, -3) each spawns at (10.5,
                    // 65.0, -2.5).
                    pLevel.m_7106_(ParticleTypes.f_123762_
                        , (double) pPos.m_123341_() + 0.5D
                        , (double) pPos.m_123342_() + 1.0D
                        , (double) pPos.m_123343_() + 0.5D,
                    0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    /**
     * The helper is given both the requested type and the registered barrel entity type. The
     * lambda then hands each tick to the static FermentationBarrelBlockEntity.tick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Ticks only on the server side
        return pLevel.f_46443_ ? null : m_152132_(pBlockEntityType, BakeriesBlocks.FERMENTATION_BARREL_ENTITY.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> FermentationBarrelBlockEntity.tick(pLevel1, pPos, pState1, pBlockEntity));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Only FACING changes; the rotation maps the current direction to its turned counterpart.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Setting FACING in the constructor and on placement depends on this registration.
        pBuilder.m_61104_(FACING);
    }

}
