/*
 * Models a food block with four servings, tracked by BITES from 0 to 3, that is placed facing the
 * context direction. A successful use feeds the player, applies ENJOY for 600 ticks and emits a
 * game event. It then advances BITES, or calls m_7471_ on the last serving, and plays a sound.
 * When the block below changes and the survival check fails, the update returns the default state
 * of Blocks.f_50016_.
 */
package com.meldevan.bakeries.block;

import com.meldevan.bakeries.init.BakeriesMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class CreamPumpkinPieBlock extends HorizontalDirectionalBlock {
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 3);
    public static final VoxelShape BOX = m_49796_(4, 0, 4, 12, 2, 12);

    public CreamPumpkinPieBlock() {
        // Properties are copied from Blocks.f_50145_ through m_60926_, so this constructor takes
        // no arguments.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BITES, 0).m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return BOX;
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        return eat(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public InteractionResult eat(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // If m_36391_(false) returns false, the player is not fed and nothing changes, and PASS
        // lets the interaction continue.
        if (!pPlayer.m_36391_(false)) {
            return InteractionResult.PASS;
        }
        FoodData foodData = pPlayer.m_36324_();
        // Food, the ENJOY effect and the game event are applied before the bite count is checked,
        // so the final serving still feeds the player.
        foodData.m_38707_(5, 3);
        pPlayer.m_7292_(new MobEffectInstance(BakeriesMobEffects.ENJOY.get(),600));
        pLevel.m_142346_(pPlayer, GameEvent.f_157806_, pPos);

        int bites = pState.m_61143_(BITES);

        // getBites returns 4, so BITES 0, 1 and 2 each step up by one. A use at 3 is the fourth
        // serving, and it calls m_7471_ instead.
        if (bites < getBites() - 1) {
            pLevel.m_7731_(pPos, pState.m_61124_(BITES, bites + 1), 3);
        } else {
            pLevel.m_7471_(pPos, false);
        }
        // The sound plays on both branches, including the last serving.
        pLevel.m_5594_(null, pPos, SoundEvents.f_11912_, SoundSource.PLAYERS, 0.8F, 0.8F);
        return InteractionResult.SUCCESS;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        return m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    /**
     * This value must stay one above the BITES maximum of 3, because any larger value would try to
     * set BITES to 4, which is outside the property's range.
     */
    public int getBites() {
        return 4;
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        // Survival depends only on m_280296_ of the state directly below.
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(BITES, f_54117_);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState stateIn, @NotNull Direction facing,
                                       @NotNull BlockState facingState, @NotNull LevelAccessor level,
                                       @NotNull BlockPos currentPos, @NotNull BlockPos facingPos) {
        // Only updates from below re-run the survival check, and updates from every other
        // direction go to the parent.
        return facing == Direction.DOWN && !stateIn.m_60710_(level, currentPos) ?
               Blocks.f_50016_.m_49966_() :
               super.m_7417_(stateIn, facing, facingState, level, currentPos, facingPos);
    }
}
