/*
 * Implements a small cup block whose GlassDrinkCupBlockEntity inventory takes items one at a time,
 * with slot 4 read as the crafted result. Using the cup with a non-empty hand while it has room
 * moves one item in and plays a sound chosen by getSound. Otherwise, a non-empty slot 4 is turned
 * into a placed block or a dropped item by spawnOrSetBlock. Only a level with f_46443_ false gets
 * a ticker, which runs the entity's static tick. Replacement by a different block makes the entity
 * drop its contents first.
 */
package com.meldevan.bakeries.block.glass_drink_cup;

import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesSounds;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The state holds only FACING; the contents and progress live in the block entity.
 */
public class GlassDrinkCupBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Spans 6 to 10 on both horizontal axes and 0 to 9.5 vertically. Because the two horizontal
     * ranges are equal, one shape fits every FACING value, which is why m_5940_ ignores the state.
     */
    private static final VoxelShape BOX = Block.m_49796_(6, 0, 6, 10, 9.5, 10);

    public GlassDrinkCupBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return BOX;
    }

    /**
     * BaseEntityBlock defaults to an invisible render shape, so MODEL is returned to have the
     * block model drawn.
     */
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new GlassDrinkCupBlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        ItemStack mainHand = pPlayer.m_21120_(pHand);
        if (blockEntity instanceof GlassDrinkCupBlockEntity glassDrinkCupBlockEntity) {
            // An item goes in only when the hand is non-empty and the entity reports room. An
            // empty hand, or any hand at a full cup, falls through to the result check.
            if (!mainHand.m_41619_() && !glassDrinkCupBlockEntity.isInventoryFull()) {
                // addItem receives a one-item stack made from a copy of the held stack. The held
                // stack changes only through the later m_41774_(1), so holding 5 leaves 4.
                glassDrinkCupBlockEntity.addItem(mainHand.m_41777_().m_41620_(1),pPlayer);
                if(pLevel instanceof ServerLevel serverLevel){
                    // getSound reads mainHand before it is shrunk, so a held stack of exactly one
                    // still picks its sound from that item.
                    serverLevel.m_247517_(null,pPos, getSound(mainHand), SoundSource.BLOCKS);
                }
                mainHand.m_41774_(1);
                return InteractionResult.SUCCESS;
            } else {
                // If slot 4 is empty, the interaction ends with the parent's handling.
                ItemStack craftItem = glassDrinkCupBlockEntity.inventory.getStackInSlot(4);
                if (!craftItem.m_41619_()) {
                    spawnOrSetBlock(craftItem, pLevel, pPos);
                    if(pLevel instanceof ServerLevel serverLevel){
                        serverLevel.m_247517_(null,pPos, BakeriesSounds.INSERT_STRAW.get(), SoundSource.BLOCKS);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    /**
     * Only replacement by a different block drops the contents; a FACING change alone skips the
     * body, including the super call.
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof GlassDrinkCupBlockEntity glassDrinkCupBlockEntity) {
                glassDrinkCupBlockEntity.drops(glassDrinkCupBlockEntity);
                pLevel.m_46717_(pPos, this);
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    /**
     * Clears the cup's inventory first, then either puts the result's block in the cup's place or
     * drops the result as an item and removes the cup.
     */
    public void spawnOrSetBlock(ItemStack stack, Level pLevel, BlockPos pPos) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        if (blockEntity instanceof GlassDrinkCupBlockEntity glassDrinkCupBlockEntity) {
            // Clearing before the world change means that when the cup is replaced or removed
            // below, the drop in m_6810_ finds nothing left to spill a second time.
            glassDrinkCupBlockEntity.removeItems();
        }
        // A block item is placed only when the block below is not Blocks.f_50332_. Otherwise, and
        // for any non-block item, the result is dropped as an entity.
        if (stack.m_41720_() instanceof BlockItem blockItem && !pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50332_)) {
            if (blockItem.m_40614_() instanceof GlassDrinkCupBlock) {
                // A result that is itself a cup block gets PileBlock.integerProperty set to 1, so
                // its default state must carry that property.
                pLevel.m_7731_(pPos, blockItem.m_40614_().m_49966_().m_61124_(PileBlock.integerProperty, 1), 3);
            } else {
                pLevel.m_7731_(pPos, blockItem.m_40614_().m_49966_(), 3);
            }
        } else {
            // Drops at the cup's base, centred on the two horizontal axes, with zero motion. A cup
            // at (10, 64, -3) drops at (10.5, 64, -2.5).
            ItemUtils.spawnItemEntity(pLevel, stack, pPos.m_123341_() + 0.5, pPos.m_123342_(), pPos.m_123343_() + 0.5, new Vec3(0, 0, 0));
            pLevel.m_7471_(pPos, false);
        }
    }

    public SoundEvent getSound(ItemStack itemStack) {
        // Block items give PUT_ON_ICE and every other item gives f_11769_.
        if (itemStack.m_41720_() instanceof BlockItem) {
            return BakeriesSounds.PUT_ON_ICE.get();
        } else {
            return SoundEvents.f_11769_;
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Returns null when f_46443_ is true, so only the other side runs
        // GlassDrinkCupBlockEntity.tick, and only for DRINK_CUP_ENTITY.
        return pLevel.f_46443_ ? null : m_152132_(pBlockEntityType, BakeriesBlocks.DRINK_CUP_ENTITY.get(), (level, pos, blockState, blockEntity) -> GlassDrinkCupBlockEntity.tick(level, pos, blockState, blockEntity));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from the placement context's m_8125_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}
