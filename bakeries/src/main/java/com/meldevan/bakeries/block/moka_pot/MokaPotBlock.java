/*
 * A small pot block backed by a MokaPotBlockEntity, whose work runs each server tick through
 * MokaPotBlockEntity.craftTick. With an empty hand, using the pot removes the block and gives back
 * either the filled or the plain pot item, chosen by the entity's fill flag. An item tagged
 * forge:coffee_grounds is moved in one at a time while the entity is not full. While the entity
 * reports a cooking total time above zero, the random display call spawns particles above it.
 */
package com.meldevan.bakeries.block.moka_pot;

import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MokaPotBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Centered four pixels wide in x and z (6..10) and 6.5 pixels tall.
     */
    private static final VoxelShape SHAPE = m_49796_(6, 0, 6, 10, 6.5, 10);

    public MokaPotBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The client gets no ticker. On the server, a ticker is returned only when the requested
        // type matches the moka pot entity type.
        return pLevel.f_46443_ ? null : m_152132_(pBlockEntityType, BakeriesBlocks.MOKA_POT_ENTITY.get(), (level, pos, state, blockEntity) -> MokaPotBlockEntity.craftTick(level, pos, state, blockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        ItemStack handStack = pPlayer.m_21120_(pHand);
        if (blockEntity instanceof MokaPotBlockEntity mokaPotBlockEntity){
            // An empty hand picks the pot up as an item
            if (handStack.m_41619_()){
                // The block is removed before the item is built, which still works because the
                // entity reference was taken beforehand. Only the fill flag carries over, through
                // which item is chosen.
                pLevel.m_7471_(pPos, false);
                // A new one-count stack of the chosen item, so no other data from getMokaPotItem's
                // stack is kept.
                ItemUtils.givePlayerItem(pPlayer, new ItemStack(getMokaPotItem(mokaPotBlockEntity).m_41720_()));
                pLevel.m_247517_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
                return InteractionResult.SUCCESS;
            }
            else if (!mokaPotBlockEntity.isInventoryFull() && handStack.m_204117_(ItemTags.create(new ResourceLocation("forge", "coffee_grounds")))){
                // A one-item copy goes into the pot and the held stack is then reduced by one, so
                // exactly one item moves.
                mokaPotBlockEntity.addGroundCoffee(handStack.m_41777_().m_41620_(1));
                handStack.m_41774_(1);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12591_, SoundSource.PLAYERS, 0.8f, 0.8f);
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    private ItemStack getMokaPotItem(MokaPotBlockEntity mokaPotBlockEntity){
        // The fill flag decides which of the two pot items is returned.
        if (mokaPotBlockEntity.getFill()){
            return new ItemStack(BakeriesItems.MOKA_POT_FILL.get());
        }
        return new ItemStack(BakeriesItems.MOKA_POT.get());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is the player's horizontal look.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        if (blockEntity instanceof MokaPotBlockEntity mokaPotBlockEntity){
            if (mokaPotBlockEntity.getCookingTotalTime() > 0){
                // Each coordinate is randomized inside a small box. With pos (10, 64, -3) and
                // every random value 0.5, the particle is placed at x 10.5, y 64.65, z -2.5, since
                // x and z vary over 0.4..0.6 and y over 0.5..0.8.
                double x = (double)pPos.m_123341_() + 0.4 + (double)pRandom.m_188501_() * 0.2;
                double y = (double)pPos.m_123342_() + 0.5 + (double)pRandom.m_188501_() * 0.3;
                double z = (double)pPos.m_123343_() + 0.4 + (double)pRandom.m_188501_() * 0.2;
                pLevel.m_7106_(ParticleTypes.f_123762_, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers FACING so the default and placement states can set it.
        pBuilder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed pot gets its own new entity.
        return new MokaPotBlockEntity(pPos, pState);
    }
}
