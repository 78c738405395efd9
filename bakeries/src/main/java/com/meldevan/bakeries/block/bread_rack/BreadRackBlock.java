/*
 * Turns a click on a rack's front into one of the four slots of its BreadRackBlockEntity.
 * getSlotFromHit maps the hit point to a slot. Use either returns that slot's item to the player
 * or stores one of the held item, then syncs the entity and plays a sound. When the block is
 * replaced by another, the stored items drop; racks join in rows through HorizontalConnectBlock.
 */
package com.meldevan.bakeries.block.bread_rack;

import com.meldevan.bakeries.block.HorizontalConnectBlock;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Rack of four slots on its front face: two shelves (bottom, top) of two places (left, right).
 */
public class BreadRackBlock extends HorizontalConnectBlock implements EntityBlock {

    public BreadRackBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * The front is the face the placer looked at, so a hit there has the facing as its opposite
     * face; any other face gives -1.
     */
    protected int getSlotFromHit(Vec3 pHit, BlockPos pPos, Direction pFacing, Direction pOppositeOfHitFace) {
        if (pOppositeOfHitFace != pFacing) return -1;
        Direction right = pFacing.m_122427_();
        // across is the hit's horizontal offset from the block's centre, measured along the right
        // direction; a positive value is right of centre.
        double across = (pHit.f_82479_ - pPos.m_123341_() - 0.5D) * right.m_122429_() + (pHit.f_82481_ - pPos.m_123343_() - 0.5D) * right.m_122431_();
        // The top half adds 2 and the right half adds 1. A hit 0.7 up the face and 0.2 right of
        // centre gives 2 + 1 = 3, the top right slot; a hit low and left of centre gives 0.
        return (pHit.f_82480_ - pPos.m_123342_() >= 0.5D ? 2 : 0) + (across >= 0 ? 1 : 0);
    }

    /**
     * An empty slot takes one of the held item; a filled one goes back to the player.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        int slot = getSlotFromHit(pHit.m_82450_(), pPos, pState.m_61143_(f_54117_), pHit.m_82434_().m_122424_());
        ItemStack held = pPlayer.m_21120_(pHand);
        // Side or back hits, or a position without a rack entity, pass so the held item can act as
        // usual.
        if (slot == -1 || !(pLevel.m_7702_(pPos) instanceof BreadRackBlockEntity rack)) return InteractionResult.PASS;
        ItemStackHandler items = rack.getItems();
        boolean take = !items.getStackInSlot(slot).m_41619_();
        if (take) {
            ItemUtils.givePlayerItem(pPlayer, items.getStackInSlot(slot));
            items.setStackInSlot(slot, ItemStack.f_41583_);
        } else if (!held.m_41619_()) {
            // Only one item, taken from a copy, goes in, so this path stores a single item per
            // slot; the held stack then loses one.
            items.setStackInSlot(slot, held.m_41777_().m_41620_(1));
            ItemUtils.shrink(held, 1, pPlayer);
        } else {
            return InteractionResult.PASS;
        }
        // Syncs the changed slot to clients and marks it for saving.
        rack.update();
        pLevel.m_247517_(null, pPos, take ? SoundEvents.f_12016_ : SoundEvents.f_12013_, SoundSource.BLOCKS);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Items drop only when the block becomes another block. State changes, such as TYPE
        // updates from neighbours, keep them.
        if (!pState.m_60713_(pNewState.m_60734_()) && pLevel.m_7702_(pPos) instanceof BreadRackBlockEntity rack) {
            rack.drops();
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BreadRackBlockEntity(pPos, pState);
    }
}
