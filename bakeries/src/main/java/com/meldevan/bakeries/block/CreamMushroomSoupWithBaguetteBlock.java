/*
 * Models a facing food block with three servings, tracked by BITES from 0 to 2. On the server a
 * use calls bites, which feeds the player, advances the counter and plays a sound, and it also
 * applies WARMTH when the KALEIDOSCOPE_COOKERY flag is set. A use at BITES 2 instead calls
 * m_46961_ with drops enabled. On the client a use only reports success. The RandomSource callback
 * sometimes spawns a particle at the block centre.
 */
package com.meldevan.bakeries.block;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects;
import com.meldevan.bakeries.compat.CompatMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CreamMushroomSoupWithBaguetteBlock extends HorizontalDirectionalBlock {
    public CreamMushroomSoupWithBaguetteBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_( m_49966_().m_61124_(BITES, 0).m_61124_(f_54117_ ,Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return BOX;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client returns SUCCESS without changing anything, which leaves every state change to
        // the server.
        if (pLevel.f_46443_){
            return InteractionResult.SUCCESS;
        }
        return bites(pState,pLevel,pPos,pPlayer);
    }

    public InteractionResult bites(BlockState pState,Level pLevel,BlockPos pPos, Player pPlayer){
        int bites = pState.m_61143_(BITES);
        // Counts 0 and 1 each give a serving, so starting from 0, two uses reach 2 and the third
        // use breaks the block instead of feeding the player.
        if (bites < 2) {
            // Each serving passes 9 and 0.5 to the player's food data.
            pPlayer.m_36324_().m_38707_(9, 0.5f);
            pLevel.m_7731_(pPos, pState.m_61124_(BITES, bites + 1), 3);
            if(CompatMod.KALEIDOSCOPE_COOKERY){
                // 6000 is the duration argument of the MobEffectInstance, and the effect is only
                // added when the compat flag is true.
                pPlayer.m_7292_(new MobEffectInstance(ModEffects.WARMTH.get(),6000));
            }
            pLevel.m_247517_(null,pPos,SoundEvents.f_11912_,SoundSource.BLOCKS);
        } else {
            pLevel.m_46961_(pPos, true); //true方块掉落
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos,  RandomSource pRandom) {
        // Only values of m_188500_ below 0.25 spawn the particle, which appears at the block
        // centre with zero velocity.
        if (pRandom.m_188500_()<0.25){
            pLevel.m_7106_(ParticleTypes.f_123759_,pPos.m_123341_()+0.5f,pPos.m_123342_()+0.5f,pPos.m_123343_()+0.5f,0,0,0);
        }
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        return m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, BITES);
    }
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 2);

    public static final VoxelShape BOX_1 = m_49796_(1, 0, 1, 15, 1, 15);
    public static final VoxelShape BOX_2 = m_49796_(4, 1, 4, 12, 7, 12);

    /**
     * BOX must stay below BOX_1 and BOX_2, because static fields initialise in textual order and
     * would otherwise still be null here.
     */
    public static final VoxelShape BOX = Shapes.m_83110_(BOX_1,BOX_2);
}
