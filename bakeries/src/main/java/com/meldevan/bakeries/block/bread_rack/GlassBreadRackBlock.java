/*
 * A glass bread rack that adds an OPEN state to the facing, TYPE and SINGLE properties inherited
 * from BreadRackBlock. A click either passes through to the parent rack's handler or toggles the
 * open flag. The toggle pushes the new value to the BreadRackBlockEntity and sends a block event
 * that m_8133_ forwards to that entity. m_142354_ installs BreadRackBlockEntity.clientTick only
 * when the level's f_46443_ flag is set.
 */
package com.meldevan.bakeries.block.bread_rack;

import com.meldevan.bakeries.block.HorizontalConnectBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class GlassBreadRackBlock extends BreadRackBlock {

    /**
     * Registered in m_7926_ next to the inherited properties, and false in the constructor's
     * default state.
     */
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public GlassBreadRackBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Every property set here is one of the four that m_7926_ registers.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(OPEN,false).m_61124_(TYPE, HorizontalConnectBlock.Type.SINGLE).m_61124_(SINGLE,false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand, BlockHitResult pHit) {
        // When f_46443_ is set, the handler returns SUCCESS without touching the block entity or
        // the state, so every change below happens only in the other branch.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockentity = level.m_7702_(pos);
            if(blockentity instanceof BreadRackBlockEntity breadRack) {
                boolean isOpen = state.m_61143_(GlassBreadRackBlock.OPEN);
                // The slot is found from the hit location, the block's facing and the opposite of
                // the clicked face; a result of -1 is treated as no slot.
                int slot = getSlotFromHit(pHit.m_82450_(),pos,state.m_61143_((f_54117_)),pHit.m_82434_().m_122424_());
                // True only when a real slot was hit and both that slot's stack and the held stack
                // pass m_41619_.
                boolean clickEmptySlot = slot != -1 && breadRack.getItems().getStackInSlot(slot).m_41619_() && player.m_21120_(pHand).m_41619_();
                // The parent handles the click only when the rack is open, m_6144_ is false and
                // clickEmptySlot is false; a closed rack, or an open one clicked while m_6144_ is
                // true, falls to the toggle.
                if(isOpen && !player.m_6144_() && !clickEmptySlot) {
                    return super.m_6227_(state,level,pos,player,pHand,pHit);
                }else{
                    isOpen = !isOpen;
                    // The block event carries id 0, with param 0 after opening and 1 after
                    // closing; m_8133_ hands that pair to the entity's m_7531_.
                    level.m_7696_(pos, state.m_60734_(), 0, isOpen?0:1);
                    breadRack.setOpen(isOpen);
                    // The sound follows the new value, f_12056_ after opening and f_12055_ after
                    // closing, at volume and pitch 0.8.
                    level.m_5594_(null, pos, isOpen?SoundEvents.f_12056_:SoundEvents.f_12055_, SoundSource.PLAYERS, 0.8F, 0.8F);
                }
                return InteractionResult.SUCCESS;
            }
            else{
                // FAIL is returned when the position holds no BreadRackBlockEntity.
                return InteractionResult.FAIL;
            }
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // When f_46443_ is not set this returns null, so the block gets no ticker in that case.
        return pLevel.f_46443_? createTickerHelper(pBlockEntityType,BakeriesBlocks.BREAD_RACK_ENTITY.get(),(level,pos,state,blockEntity)-> BreadRackBlockEntity.clientTick(level,pos,state,blockEntity)):null;
    }

    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> pType, BlockEntityType<E> pExpectedType, BlockEntityTicker<? super E> pTicker) {
        // Returns null for any other entity type, so clientTick only runs for
        // BREAD_RACK_ENTITY.
        return pExpectedType == pType ? (BlockEntityTicker<A>)pTicker : null;
    }

    public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        // Returns false if there is no BreadRackBlockEntity at the position; otherwise the
        // entity's m_7531_ decides.
        return blockentity instanceof BreadRackBlockEntity && blockentity.m_7531_(pId, pParam);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // No super call, so the builder gets only these four; a property dropped from this list is
        // gone from this block's states.
        pBuilder.m_61104_(f_54117_, TYPE,SINGLE,OPEN);
    }
}
