/*
 * A cake block that keeps its contents in a CustomCakeBlockEntity, and keeps its candle flame in
 * the CANDLE_LIT block-state property beside the horizontal facing. A right-click is tried
 * against, in order, a name tag, a first candle, flint and steel, an empty hand on a lit candle,
 * and a cake ingredient, and each handled case returns SUCCESS. When the block is replaced by a
 * different block, the entity's data is packed into a custom cake item and dropped along with any
 * candle. While the candle is lit, random display ticks spawn flame and smoke effects at one fixed
 * point above the cake.
 */
package com.meldevan.bakeries.block.custom_cake;

import com.google.common.collect.ImmutableList;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.item.CustomCakeItem;
import com.meldevan.bakeries.util.ItemUtils;
import com.meldevan.bakeries.util.measurer.CakePartMeasurer;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.NameTagItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class CustomCakeBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public CustomCakeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state faces NORTH with the candle unlit, and m_5573_ replaces the facing
        // when the block is placed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(CANDLE_LIT, false));
    }

    /**
     * A box from 3 to 13 on both horizontal axes and 0 to 6 high, which leaves a 3-unit border on
     * every side of the 0–16 grid that m_49796_ takes.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)  {
        return m_49796_(3, 0, 3, 13, 6, 13);
    }
    @Override
    public @NotNull RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // When f_46443_ is set, SUCCESS is returned at once, so every change below happens only
        // where the flag is false.
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        if (blockEntity instanceof CustomCakeBlockEntity cc) {
            ItemStack itemInHand = pPlayer.m_21120_(pHand);
            // The cake's name is taken from the held tag's m_41786_ text.
            if (itemInHand.m_41720_() instanceof NameTagItem) {
                cc.setName(itemInHand.m_41786_().getString());
                return InteractionResult.SUCCESS;
            }
            if (itemInHand.m_41720_() instanceof BlockItem blockItem) {
                Block block = blockItem.m_40614_();
                // Only one candle fits, so a second candle block item fails here and falls through
                // to the later checks.
                if (block instanceof AbstractCandleBlock && !cc.hasCandle()) {
                    // The cake holds one candle. It is stored by registry id string; removal turns
                    // this id back into an item, so it must stay a valid registry key.
                    cc.setCandleId(BuiltInRegistries.f_256975_.m_7981_(block).toString());
                    ItemUtils.shrink(itemInHand, 1, pPlayer);
                    cc.update();
                    return InteractionResult.SUCCESS;
                }
            }
            // Lighting only sets CANDLE_LIT in the block state with flag 3, and the block entity
            // is left as it is.
            if (itemInHand.m_41720_() instanceof FlintAndSteelItem && cc.hasCandle()) {
                pLevel.m_7731_(pPos, pState.m_61124_(CANDLE_LIT, true), 3);
                return InteractionResult.SUCCESS;
            }

            // An empty hand snuffs a lit candle. With an unlit candle, the empty stack falls
            // through to the ingredient check.
            if (itemInHand.m_41619_() && cc.hasCandle()) {
                if (pState.m_61143_(CANDLE_LIT)) {
                    this.extinguish(pPlayer, pState, pLevel, pPos);
                    return InteractionResult.SUCCESS;
                }
            }
            // isIngredient maps the held stack to a cake part, and the entity's test decides
            // whether that part may be added now. A refused part goes to the superclass instead of
            // returning SUCCESS.
            Optional<CakePartData> optional = CakePartMeasurer.isIngredient(itemInHand);
            if (optional.isPresent()) {
                CakePartData cakePartData = optional.get();
                if (cc.test(cakePartData)) {
                    cc.addCakePart(cakePartData);
                    ItemUtils.shrinkAndReturn(itemInHand, 1, pPlayer);
                } else {
                    return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
                }
                return InteractionResult.SUCCESS;
            }
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only when the block itself changes. A change made only to CANDLE_LIT or
        // facing through m_7731_ keeps the same block, so nothing is dropped.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CustomCakeBlockEntity cc) {
                ItemStack itemStack = new ItemStack(BakeriesItems.CUSTOM_CAKE.get());
                CustomCakeItem.setCustomCakeNBT(cc, itemStack);
                Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemStack);
                if (cc.hasCandle()){
                    // The candle item is rebuilt from the stored id string through the item
                    // registry.
                    ItemStack candle = new ItemStack(BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.m_135820_(cc.getCandleId())).m_5456_());
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), candle);
                }
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom)
    {
        // Effects run only while CANDLE_LIT is true, with each offset shifted from block-local to
        // world coordinates.
        if (pState.m_61143_(CANDLE_LIT)) {
            this.getParticleOffsets(pState).forEach((offset) ->
            {
                addParticlesAndSound(pLevel, offset.m_82520_(pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_()), pRandom);
            });
        }
    }
    private void addParticlesAndSound(Level pLevel, Vec3 pOffset, RandomSource pRandom) {
        // A single roll sets both chances. For example, 0.1 gives the smoke particle and the
        // sound, 0.2 gives only the particle, and 0.5 gives neither, so the sound always comes
        // with the particle.
        float roll = pRandom.m_188501_();
        if (roll < 0.3F) {
            pLevel.m_7106_(ParticleTypes.f_123762_, pOffset.f_82479_, pOffset.f_82480_, pOffset.f_82481_, 0.0D, 0.0D, 0.0D);
            if (roll < 0.17F) {
                // Volume ranges from 1.0 to 2.0 and pitch from 0.3 to 1.0.
                pLevel.m_7785_(pOffset.f_82479_ + 0.5D, pOffset.f_82480_ + 0.5D, pOffset.f_82481_ + 0.5D, SoundEvents.f_144096_, SoundSource.BLOCKS, 1.0F + pRandom.m_188501_(), pRandom.m_188501_() * 0.7F + 0.3F, false);
            }
        }

        // This particle is spawned on every call, whatever the roll.
        pLevel.m_7106_(ParticleTypes.f_175834_, pOffset.f_82479_, pOffset.f_82480_, pOffset.f_82481_, 0.0D, 0.0D, 0.0D);
    }

    /**
     * The same one-point list is returned for every state.
     */
    private Iterable<Vec3> getParticleOffsets(BlockState pState) {
        return PARTICLE_OFFSETS;
    }

    /**
     * Clears CANDLE_LIT, then puffs particles at each offset with an upward speed of 0.1, plays a
     * sound for everyone nearby, and emits a game event. The player may be null.
     */
    private void extinguish(@Nullable Player pPlayer, BlockState pState, LevelAccessor pLevel, BlockPos pPos) {
        pLevel.m_7731_(pPos, pState.m_61124_(CANDLE_LIT, false), 3);
        this.getParticleOffsets(pState).forEach((offset) ->
        {
            pLevel.m_7106_(ParticleTypes.f_123762_, (double)pPos.m_123341_() + offset.m_7096_(), (double)pPos.m_123342_() + offset.m_7098_(), (double)pPos.m_123343_() + offset.m_7094_(), 0.0D, (double)0.1F, 0.0D);
        });
        pLevel.m_5594_(null, pPos, SoundEvents.f_144098_, SoundSource.BLOCKS, 1.0F, 1.0F);
        pLevel.m_142346_(pPlayer, GameEvent.f_157792_, pPos);
    }

    /**
     * The constructor's default state sets both properties, so both must be registered here, or
     * setting an unregistered property would throw.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{f_54117_, CANDLE_LIT});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing comes from the placement context's m_8125_, and CANDLE_LIT keeps its default of
        // false.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new CustomCakeBlockEntity(blockPos, blockState);
    }

    /**
     * The flame lives in the block state rather than the block entity, so lighting and snuffing go
     * through m_7731_.
     */
    public static final BooleanProperty CANDLE_LIT = BooleanProperty.m_61465_("candle_lit");
    /**
     * One point at the horizontal centre, 0.8125 (13/16) of a block up.
     */
    private static final Iterable<Vec3> PARTICLE_OFFSETS = ImmutableList.of(new Vec3(0.5D, 0.8125D, 0.5D));

}
