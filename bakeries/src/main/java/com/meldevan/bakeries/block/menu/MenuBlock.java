/*
 * A one-pixel panel against the side named by FACING, holding an item in a MenuBlockEntity. Using
 * it with a non-empty hand gives the entity a one-item copy of the held stack and plays a sound.
 * Using it with an empty hand removes the item in slot 0, if there is one, and sends a block
 * update. FACING comes from the player's look on placement and is remapped by mirror and rotate.
 */
package com.meldevan.bakeries.block.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MenuBlock extends BaseEntityBlock {

    /**
     * Horizontal facing, set to NORTH in the default state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public MenuBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return switch (state.m_61143_(FACING)) {
            // Every box is one pixel thick against the facing side and runs from y -8 to 16, so it
            // reaches half a block below its own space. For example, NORTH covers z 0..1 across
            // the full width.
            case NORTH -> m_49796_(0, -8, 0, 16, 16, 1);
            case SOUTH -> m_49796_(0, -8, 15, 16, 16, 16);
            case EAST -> m_49796_(15, -8, 0, 16, 16, 16);
            case WEST -> m_49796_(0, -8, 0, 1, 16, 16);
            default -> m_49796_(0, -8, 15, 16, 16, 16);
        };
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level level, BlockPos pos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MenuBlockEntity menuBlockEntity){
            ItemStack handStack = pPlayer.m_21120_(pHand);
            if (!handStack.m_41619_()){
                // The copy is split to a single item and passed on; the player's own stack is not
                // changed by this line.
                menuBlockEntity.addItem(handStack.m_41777_().m_41620_(1), level, pos, pState);
                playSound(level, pos, SoundEvents.f_12013_);
                return InteractionResult.SUCCESS;
            }
            else if (!menuBlockEntity.inventory.getStackInSlot(0).m_41619_()){
                menuBlockEntity.deleteItem(level, pos, pState);
                // Announces a block update at this position with flag 3, using the same state as
                // old and new.
                level.m_7260_(pos, pState, pState, 3);

                playSound(level, pos, SoundEvents.f_12016_);
                return InteractionResult.SUCCESS;
            }
            // Reached with an empty hand and an empty slot 0.
            return InteractionResult.FAIL;
        }
        return super.m_6227_(pState, level, pos, pPlayer, pHand, pHit);
    }

    private void playSound(Level level, BlockPos pos, SoundEvent soundEvent) {
        // On any level that is not a ServerLevel, the sound is skipped.
        if (level instanceof ServerLevel serverLevel){
            serverLevel.m_247517_(null, pos, soundEvent, SoundSource.BLOCKS);
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is the player's horizontal look.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING has to be registered here; without it, setting FACING in the constructor and on
        // placement would throw.
        pBuilder.m_61104_(FACING);
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into the rotation it implies for the current facing, and the whole
        // state is rotated by it.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        // The facing is turned by the given rotation; for example, CLOCKWISE_90 turns NORTH into
        // EAST.
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MenuBlockEntity(pPos, pState);
    }
}
