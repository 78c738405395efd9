/*
 * Runs a block whose entity holds salt water in a tank and counts salts. Server-side use with the
 * salt water bucket item, its exchange item or the salt scraper rake either moves exactly 1000
 * units through the entity's addFluid or getFluid after a simulated check, or turns 10 salts into
 * one SALT item. A server-only ticker calls BaysaltFrameBlockEntity.serverTick, and block events
 * are forwarded to the entity.
 */
package com.meldevan.bakeries.block.baysalt_frame;

import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaysaltFrameBlock extends BaseEntityBlock {
    public BaysaltFrameBlock() {
        super(Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1.0f, 10.0f).m_60955_().m_60924_((state, view, pos) ->false));
        // LIT is static, so it is set before this runs even though it is declared further down.
        m_49959_((this.f_49792_.m_61090_()).m_61124_(LIT, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }


    /**
     * Allows the values 0, 1 and 2; this class never changes it after the constructor.
     */
    public static final IntegerProperty LIT = IntegerProperty.m_61631_("lit", 0, 2);


    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // Same 16 by 5 by 16 box for every state, whatever LIT holds.
        return Block.m_49796_(0, 0, 0, 16, 5, 16);
    }


    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }


    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        // Needs a frame entity and the level flag false, the flag that also suppresses the ticker;
        // otherwise the use ends at CONSUME.
        if (blockEntity instanceof BaysaltFrameBlockEntity baysaltFrameBlockEntity && !pLevel.f_46443_) {
            if (pPlayer.m_21120_(pHand).m_150930_(BakeriesItems.SALT_WATER_BUCKET.get())) {
                // SIMULATE leaves the tank unchanged; with room for only 400 units it returns 400,
                // the check fails and the bucket is kept.
                int filled= baysaltFrameBlockEntity.getFluidTank().fill(new FluidStack(BakeriesFluids.FLOWING_SALT_WATER.get(),1000), IFluidHandler.FluidAction.SIMULATE);
                if (filled>=1000) {
                    // The entity performs the real transfer, given the held stack, the item to
                    // hand back and the 1000-unit fluid stack.
                    baysaltFrameBlockEntity.addFluid(pPlayer, pPos, baysaltFrameBlockEntity.getFluidTank(), SoundEvents.f_11778_, pPlayer.m_21120_(pHand), new ItemStack(Items.f_42446_), new FluidStack(BakeriesFluids.FLOWING_SALT_WATER.get(), 1000));
                    return InteractionResult.SUCCESS;
                }
            } else if (pPlayer.m_21120_(pHand).m_150930_(Items.f_42446_)) {
                // A simulated drain of the same fluid; a tank holding 600 units returns 600 and
                // nothing is handed out.
                FluidStack drain = baysaltFrameBlockEntity.getFluidTank().drain(new FluidStack(BakeriesFluids.FLOWING_SALT_WATER.get(), 1000), IFluidHandler.FluidAction.SIMULATE);
                if (drain.getAmount()>=1000) {
                    baysaltFrameBlockEntity.getFluid(pPlayer, pPos, baysaltFrameBlockEntity.getFluidTank(), SoundEvents.f_11781_, pPlayer.m_21120_(pHand), new ItemStack(BakeriesItems.SALT_WATER_BUCKET.get()), new FluidStack(BakeriesFluids.FLOWING_SALT_WATER.get(), 1000));
                    return InteractionResult.SUCCESS;
                }
             } else if (pPlayer.m_21120_(pHand).m_150930_(BakeriesItems.SALT_SCRAPER_RAKE.get())) {
               // Each harvest costs 10 salts: from 25, two uses leave 15 then 5, and a third falls
               // through to PASS.
               if (baysaltFrameBlockEntity.salts >= 10) {
                   baysaltFrameBlockEntity.salts -= 10;
                   // One default stack of SALT is passed to the player's inventory.
                   pPlayer.m_150109_().m_150079_(BakeriesItems.SALT.get().m_7968_());
                   // The rake loses one durability unless the player has instant build. Passing
                   // null means no break callback runs; a rake past its last point breaks.
                   if (!pPlayer.m_150110_().f_35937_ && pPlayer.m_21120_(pHand).m_220157_(1, RandomSource.m_216327_(), null)) pPlayer.m_21120_(pHand).m_41774_(1);
                   return InteractionResult.SUCCESS;
               }
            }
            // Server-side result when no held item matched or its check failed.
            return InteractionResult.PASS;
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean m_8133_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, int eventID, int eventParam) {
        // The inherited result is discarded; only the entity's answer counts, and no entity means
        // false.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity != null ? blockEntity.m_7531_(eventID, eventParam) : false;
    }


    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // There is no client ticker. The type helper only returns the
        // lambda when the type matches the frame entity.
        return pLevel.f_46443_ ? null : BaseEntityBlock.m_152132_(pBlockEntityType, BakeriesBlocks.BAYSALT_FRAME_ENTITY.get(),
                (level, pos, state, blockEntity) -> BaysaltFrameBlockEntity.serverTick(level, pos, state, blockEntity));
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Each placed frame gets its own entity for this position and state.
        return new BaysaltFrameBlockEntity(pPos, pState);
    }
}
