/*
 * Defines a facing block that can be powered and hands its work to a FermentationBoxBlockEntity,
 * which holds the items and timing. The block itself only passes world events on to that entity.
 * Using the block opens the entity's screen. Being set in the world asks the entity to record its
 * perfect time. Being replaced by a different block makes the entity drop its contents. The
 * level's f_46443_ flag picks which of the entity's two static tick methods runs, and m_6782_
 * reports how many of the entity's slots hold items.
 */
package com.meldevan.bakeries.block.fermentation_box;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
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
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state carries FACING and POWERED, both registered in m_7926_, which the constructor relies
 * on when it sets their starting values.
 */
public class FermentationBoxBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public FermentationBoxBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts facing NORTH with POWERED false; m_5573_ later sets only FACING, so placement
        // leaves POWERED at false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED,false));
    }
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FermentationBoxBlockEntity(pPos, pState);
    }

    /**
     * When m_5776_ is false, this opens the entity's menu, fires block event 0 with parameter 0,
     * plays a sound at pPos and returns CONSUME. Otherwise it returns SUCCESS and does nothing
     * more.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
            if (entity instanceof FermentationBoxBlockEntity) {
                // The cast requires pPlayer to be a ServerPlayer whenever this branch runs. The
                // entity serves as the menu provider, and pPos is sent along as the screen's extra
                // data.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (FermentationBoxBlockEntity)entity, pPos);
                pLevel.m_7696_(pPos, pState.m_60734_(), 0, 0);
                pLevel.m_247517_(null, pPos, SoundEvents.f_12012_, SoundSource.BLOCKS);
            } else {
                // A missing entity, or one of another type, at this position is treated as a
                // broken state rather than ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        BlockEntity entity = pLevel.m_7702_(pPos);
        // The box is passed both as the receiver and as the argument of setNowPerfectTime,
        // together with the level and position, before the parent logic runs.
        if(entity instanceof FermentationBoxBlockEntity box){
            box.setNowPerfectTime(pLevel,pPos,box);
        }
        super.m_6807_(pState, pLevel, pPos, pOldState, pMovedByPiston);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // clientTick runs when pLevel.f_46443_ is true and tick runs otherwise. Each is wrapped by
        // m_152132_ with FERMENTATION_BOX_ENTITY as the expected type; the lambdas only adapt the
        // generic entity type to the static methods.
        return pLevel.f_46443_ ? m_152132_(pBlockEntityType, BakeriesBlocks.FERMENTATION_BOX_ENTITY.get(), (level, pos, blockState, tFermentationBoxBlockEntity) ->  FermentationBoxBlockEntity.clientTick(level, pos, blockState, tFermentationBoxBlockEntity)) : m_152132_(pBlockEntityType, BakeriesBlocks.FERMENTATION_BOX_ENTITY.get(), (level, pos, blockState, tFermentationBoxBlockEntity) ->  FermentationBoxBlockEntity.tick(level, pos, blockState, tFermentationBoxBlockEntity));
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different block drops the contents. A state change on the same block,
        // such as a new FACING or POWERED value, skips the whole body, including the super call.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FermentationBoxBlockEntity) {
                ((FermentationBoxBlockEntity) blockEntity).drops((FermentationBoxBlockEntity) blockEntity);

                // Runs after drops, while the entity is still in place.
                pLevel.m_46717_(pPos, this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @NotNull
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Rotation only turns FACING by pRot; POWERED keeps its value.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @NotNull
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @javax.annotation.Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, POWERED);
    }

    /**
     * Counts the slots of the entity's item handler that hold a non-empty stack, whatever its
     * size. A handler with three occupied slots returns 3, whether each holds 1 item or 64.
     * Returns 0 when no fermentation box entity is at pPos.
     */
    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
        if(pLevel.m_7702_(pPos) instanceof FermentationBoxBlockEntity fermentationBoxBlock){
            int filledSlots = 0;
            for(int i = 0;i < fermentationBoxBlock.getItems().getSlots();i++){
                if(!fermentationBoxBlock.getItems().getStackInSlot(i).m_41619_()){
                    filledSlots++;
                }
            }
            return filledSlots;
        }
        return 0;
    }

    @Override
    public boolean m_7278_(BlockState pState) {
        // Returns true for every state, independent of the box's contents.
        return true;
    }
}
