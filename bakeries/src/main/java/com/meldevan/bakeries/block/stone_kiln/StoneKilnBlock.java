/*
 * Block for a stone kiln paired with StoneKilnBlockEntity, keeping a LIT flag and a FACING
 * direction in its state. Using it first offers a held StoneKilnShovelItem to the kiln. That loads
 * the shovel's stack, or else starts a turn over when isTurnOver allows. After that, LIT decides
 * the rest: flint and steel lights an unlit kiln, while a water bucket or any other ShovelItem
 * puts a lit one out. While lit, each m_214162_ call may play a sound and spawns three particles,
 * and m_142354_ picks clientTick or tick by the level's f_46443_ flag.
 */
package com.meldevan.bakeries.block.stone_kiln;

import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.item.StoneKilnShovelItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StoneKilnBlock extends BaseEntityBlock {
    /**
     * Placement fills FACING from the context's m_8125_; mirror and rotate change only this
     * property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Flint and steel sets LIT to true; a water bucket or a non-kiln ShovelItem sets it to false.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

public StoneKilnBlock(Properties pProperties) {
        super(pProperties);
        // The default state is lit and faces NORTH. Placement starts from m_49966_() and replaces
        // only FACING, so LIT is not reset there.
        m_49959_(f_49792_.m_61090_().m_61124_(LIT, true).m_61124_(FACING,Direction.NORTH));
        }

// 在方块被邻居接触时处理贴合
@Override
public boolean m_6104_(BlockState pState, BlockState pAdjacentBlockState, Direction pSide) {
        // Answers true whenever the neighbour state belongs to this same block, on any side; every
        // other neighbour gets the parent's answer.
        return  pAdjacentBlockState.m_60713_(this) ? true : super.m_6104_(pState, pAdjacentBlockState, pSide);
        }

@Override
public VoxelShape m_5909_(BlockState pState, BlockGetter pReader, BlockPos pPos, CollisionContext pContext) {
        // One fixed shape for every LIT and FACING value, regardless of position or context.
        return Shapes.m_83040_();
        }


        @Override
public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returns 1.0f for every state and position.
        return 1.0f;
        }

        @Override
public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return true;
        }

public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
    // The block entity is looked up first. If it is not a StoneKilnBlockEntity, none of the item
    // branches run and the call goes straight to super.
    BlockEntity blockEntity = pLevel.m_7702_(pPos);
        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        if (blockEntity instanceof StoneKilnBlockEntity kiln) {

        // Kiln shovel
        if(itemInHand.m_41720_() instanceof StoneKilnShovelItem shovelItem){
            // addItem takes the shovel's inventory stack and reports whether it was accepted. The
            // item is removed from the shovel only on true, so a refused item stays on the shovel.
            if( kiln.addItem(shovelItem.getInventoryStack(itemInHand)) ){
                shovelItem.removeItem(itemInHand);
                pLevel.m_5594_(null,pPos, SoundEvents.f_12591_, SoundSource.BLOCKS,0.8f,0.8f);
                return InteractionResult.SUCCESS;
            }
            else {
                // A refused load falls back to a turn over only when isTurnOver() is true.
                // Otherwise the kiln shovel continues to the LIT checks below, where it is kept
                // out of the dousing ShovelItem branch.
                if(kiln.isTurnOver()){
                    kiln.startTurnOver();
                    pLevel.m_5594_(null,pPos,SoundEvents.f_11871_,SoundSource.BLOCKS,0.8f,0.8f);
                    return InteractionResult.SUCCESS;
                }
            }
        }

        // Fire or flint and steel
        if( !pState.m_61143_(LIT) ) {
            // light
            if (itemInHand.m_41720_() instanceof FlintAndSteelItem) {
                pLevel.m_7731_(pPos, pState.m_61124_(LIT, true), 3);
                if (!pPlayer.m_150110_().f_35937_) {
                    // Creative players keep the item; in survival it wears by one use.
                    itemInHand.m_41622_(1, pPlayer, p -> p.m_21190_(pHand));
                }
                pLevel.m_5594_(null,pPos,SoundEvents.f_11942_, SoundSource.BLOCKS,0.8f,0.8f);
                return InteractionResult.SUCCESS;
            }
        }
        else {
            // water or shovel
            if(itemInHand.m_150930_(Items.f_42447_)){// water bucket use
                // The held bucket shrinks by one only when f_35937_ is false, as in the flint
                // branch. The Items.f_42446_ stack below is given to the player in every case.
                pLevel.m_7731_(pPos, pState.m_61124_(LIT, false), 3);
                if (!pPlayer.m_150110_().f_35937_) {
                    itemInHand.m_41774_(1);
                }
                pPlayer.m_36356_(new ItemStack(Items.f_42446_));
                pLevel.m_5594_(null,pPos,SoundEvents.f_11778_, SoundSource.BLOCKS,0.8f,0.8f);
                return InteractionResult.SUCCESS;
            }
            else if( itemInHand.m_41720_() instanceof ShovelItem && !(itemInHand.m_41720_() instanceof StoneKilnShovelItem) ){
                pLevel.m_7731_(pPos, pState.m_61124_(LIT, false), 3);
                if (!pPlayer.m_150110_().f_35937_) {
                    itemInHand.m_41622_(1, pPlayer, p -> p.m_21190_(pHand));
                }
                pLevel.m_5594_(null,pPos,SoundEvents.f_11937_, SoundSource.BLOCKS,0.8f,0.8f);
                return InteractionResult.SUCCESS;
            }
        }

    }
    // Reached whenever no branch returned, including when the block entity is missing or of
    // another type.
    return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
}

@Override
public void m_214162_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // Only a lit state produces effects, and all of them start from the block's centre.
        if(pState.m_61143_(LIT)){
        double x = (double)pPos.m_123341_() + 0.5D;
        double y = (double)pPos.m_123342_() + 0.5D;
        double z = (double)pPos.m_123343_() + 0.5D;
        // The sound plays when the random double is below 0.3, so on about three calls in ten if
        // it spans [0, 1).
        if (pRandom.m_188500_() < 0.3) {
        pLevel.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }

        // Each coordinate is the centre plus r * 0.6 - 0.3, with a fresh random double r per axis.
        // r = 0 gives -0.3, r = 0.5 gives 0, and r near 1 gives nearly +0.3. Two f_123744_
        // particles come first, then one f_123755_.
        for(int i = 0; i < 2; ++i) {
        pLevel.m_7106_(ParticleTypes.f_123744_, x + pRandom.m_188500_() * 0.6 - 0.3, y + pRandom.m_188500_() * 0.6 - 0.3, z + pRandom.m_188500_() * 0.6 - 0.3, 0.0D, 0.0D, 0.0D);
        }
        pLevel.m_7106_(ParticleTypes.f_123755_, x + pRandom.m_188500_() * 0.6 - 0.3, y + pRandom.m_188500_() * 0.6 - 0.3, z + pRandom.m_188500_() * 0.6 - 0.3, 0.0D, 0.0D, 0.0D);
        }
        }

        @Nullable
@Override
public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A fresh block entity is created for each position and state.
        return new StoneKilnBlockEntity(pPos, pState);
        }

@Override
public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
        }

@Nullable
@Override
public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The f_46443_ flag chooses between clientTick and tick. Both lambdas are built through
        // m_152132_ against the BakeriesBlocks.STONE_KILN_ENTITY type.
        return pLevel.f_46443_ ? m_152132_(pBlockEntityType, BakeriesBlocks.STONE_KILN_ENTITY.get(), (level, pos, state, entity) -> {
        StoneKilnBlockEntity.clientTick(level, pos, state, entity);
        }) : m_152132_(pBlockEntityType, BakeriesBlocks.STONE_KILN_ENTITY.get(), (level, pos, state, entity) -> {
        StoneKilnBlockEntity.tick(level, pos, state, entity);
        });
        }


        @Override
public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is the player's horizontal look; the renderer turns the contents to its opposite,
        // toward the player.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
        }

@Override
protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be listed here because the constructor, placement and interaction
        // code set LIT and FACING on this block's states.
        pBuilder.m_61104_(LIT,FACING);
        }

@Override
public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Only FACING is read: the mirror turns it into the value that m_60717_ applies to the
        // whole state, and LIT stays as it was.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
        }
public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        // Sets FACING to the rotation applied to the current facing; level and pos are not used,
        // and LIT is kept.
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
        }

        }
