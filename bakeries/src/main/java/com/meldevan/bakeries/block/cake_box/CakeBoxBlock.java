/*
 * Defines a directional block that holds one CakeBoxBlockEntity. Using the block copies the box's
 * single stack out, empties the slot, calls pLevel.m_46961_ on the position, spawns the copy there
 * and gives the player a new CAKE_BOX item. FACING comes from the placer, is registered in m_7926_
 * and follows Rotation and Mirror, but the shape is the same BOX in every state. When the state at
 * the position becomes a different block, m_6810_ has the block entity drop its contents.
 */
package com.meldevan.bakeries.block.cake_box;

import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CakeBoxBlock extends BaseEntityBlock {
	/**
	 * The bounds run from 2 to 14 on both horizontal axes and from 0 to 11 vertically. That gives
	 * a 12 by 12 footprint centred in the cell, 11 units tall, and it is returned for every state
	 * whatever FACING holds.
	 */
	public static final VoxelShape BOX = Block.m_49796_(2.0D, 0D, 2.0D, 14.0D, 11.0D, 14.0D);

	public CakeBoxBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56736_));
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return BOX;
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block drops the contents; a newState that is still this
		// block, for example with another FACING, keeps the box's stack.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof CakeBoxBlockEntity boxBlock) {
				boxBlock.drops();
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		BlockEntity blockEntity = pLevel.m_7702_(pPos);
		if (blockEntity instanceof CakeBoxBlockEntity boxBlock) {
			if (!boxBlock.isEmpty()) {
				// The copy is taken while the slot still holds the stack, and the slot is emptied
				// before m_46961_. If that call reaches m_6810_, drops() then finds nothing, so
				// the item appears only once, spawned at pPos.
				ItemStack stackInSlot = boxBlock.getInventory().getStackInSlot(0).m_41777_();
				boxBlock.getInventory().setStackInSlot(0, ItemStack.f_41583_);
				pLevel.m_46961_(pPos, false);
				ItemUtils.spawnItemEntity(pLevel, stackInSlot, pPos);
			} else {
				pLevel.m_46961_(pPos, false);
			}
			// The box item is given in both branches, so empty and full boxes both come back as a
			// CAKE_BOX item. Only whether a CakeBoxBlockEntity is present decides between SUCCESS
			// and super's result.
			ItemUtils.givePlayerItem(pPlayer, new ItemStack(BakeriesItems.CAKE_BOX.get()));
			return InteractionResult.SUCCESS;
		}
		return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		return new CakeBoxBlockEntity(pPos, pState);
	}


	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	//旋转
	public BlockState m_6843_(BlockState pState, Rotation pRot) {
		// pRot.m_55954_ maps the stored FACING to its rotated direction, and the other properties
		// of the state stay unchanged.
		return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
	}
	//镜像
	public BlockState m_6943_(BlockState pState, Mirror pMirror) {
		// The Mirror is turned into the Rotation it gives for the current FACING, and m_60717_
		// applies that Rotation to the whole state.
		return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
	}
	//放置时的方向
	@org.jetbrains.annotations.Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext pContext) {
		// FACING is the placer's horizontal look.
		return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
	}
	//方向属性声明注册
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(FACING);
	}

}
