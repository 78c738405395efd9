/*
 * Models a placed pizza that is eaten in slices straight from the world. Each interaction feeds
 * the player, applies the stored effects and moves the SLICE property up by one, until the last
 * bite removes the block. The state holds SLICE (0 to 3) together with f_54117_; placement sets
 * f_54117_ from the context, and the constructors default it to NORTH. m_7417_ turns the block
 * into the default state of Blocks.f_50016_ when a downward update finds m_60710_ false.
 */
package com.meldevan.bakeries.block.pizza;

import com.meldevan.bakeries.api.LazyMobEffectInstance;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class PizzaBlock extends HorizontalDirectionalBlock {
    /**
     * Counts slices already eaten, from 0 for a whole pizza up to 3 before the last bite; eat
     * compares it with getSlice() - 1.
     */
    public static final IntegerProperty SLICE = IntegerProperty.m_61631_("slice", 0, 3);
    public final int nutrition;
    public final float saturationModifier;
    /**
     * Effects applied on every bite; the field is public and mutable, and the second constructor
     * stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public List<LazyMobEffectInstance> effects = new ArrayList<>();

    /**
     * Flat box one unit in from each side on x and z (1 to 15) and two units tall (0 to 2);
     * m_5940_ returns it for every state, so the slice count never changes the shape.
     */
    protected static final VoxelShape BOX = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 2.0, 15.0);

    public PizzaBlock(int nutrition, float saturationModifier) {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_));
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        // The default state is a whole pizza (SLICE 0) facing NORTH; both properties are
        // registered in m_7926_, which these settings rely on.
        m_49959_(this.f_49792_.m_61090_().m_61124_(SLICE, 0).m_61124_(f_54117_, Direction.NORTH));
    }
    public PizzaBlock(int nutrition, float saturationModifier,List<LazyMobEffectInstance> effects) {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_));
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.effects = effects;
        m_49959_(this.f_49792_.m_61090_().m_61124_(SLICE, 0).m_61124_(f_54117_, Direction.NORTH));
    }

    @NotNull
    public VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return BOX;
    }


    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        return this.eat(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public InteractionResult eat(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Feeds the player with this block's nutrition and saturation before the slice state
        // changes, so the final bite counts as well.
        pPlayer.m_36324_().m_38707_(this.nutrition, this.saturationModifier);
        this.addEffect(pPlayer);
        pLevel.m_142346_(pPlayer, GameEvent.f_157806_, pPos);
        int slice = pState.m_61143_(SLICE);
        // Advance to the next slice, or remove the block once the last slice is eaten
        if (slice < this.getSlice() - 1) {
            // Worked example with getSlice() of 4: SLICE 0, 1 and 2 each move up by one, so the
            // fourth bite, at SLICE 3, falls to the else branch.
            pLevel.m_7731_(pPos, pState.m_61124_(SLICE, slice + 1), 3);
        } else {
            // The last slice removes the block instead of storing SLICE 4, which the 0 to 3
            // property could not hold.
            pLevel.m_7471_(pPos, false);
        }

        pLevel.m_5594_(null, pPos, SoundEvents.f_11912_, SoundSource.PLAYERS, 0.8F, 0.8F);
        // Returns SUCCESS on every call, since eat has no failing branch and no check on the held
        // item.
        return InteractionResult.SUCCESS;
    }

    public void addEffect(LivingEntity entity){
        if(!effects.isEmpty()){
            for(LazyMobEffectInstance lazyInstance : effects){
                // Resolves each effect's supplier at bite time and builds a fresh
                // MobEffectInstance for each entity, so the stored LazyMobEffectInstance objects
                // are never handed over themselves.
                entity.m_7292_(new MobEffectInstance(lazyInstance.getEffect().get(), lazyInstance.getDuration(), lazyInstance.getAmplifier()));
            }
        }
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Starts from the default state (SLICE 0) and takes f_54117_ from the placement context's
        // m_8125_ direction.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    public int getSlice(){
        // Fixed bite count that has to stay one above SLICE's maximum of 3; a larger value would
        // make eat try to store a SLICE outside 0 to 3.
        return 4;
    }

    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        // Looks only at the state directly below pos (m_7495_) and passes on its m_280296_ result.
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{f_54117_, SLICE});
    }

    @NotNull
    public BlockState m_7417_(@NotNull BlockState stateIn, @NotNull Direction facing, @NotNull BlockState facingState, @NotNull LevelAccessor level, @NotNull BlockPos currentPos, @NotNull BlockPos facingPos) {
        // Only a downward update whose m_60710_ check fails replaces the pizza with the default
        // state of Blocks.f_50016_; updates from every other side go to the parent logic.
        return facing == Direction.DOWN && !stateIn.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(stateIn, facing, facingState, level, currentPos, facingPos);
    }
}
