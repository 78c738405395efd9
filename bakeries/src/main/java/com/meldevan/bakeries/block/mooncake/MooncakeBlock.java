/*
 * Defines a pile of up to four mooncakes that keeps one item per cake in a MooncakeBlockEntity and
 * needs a non-air block below it. PILE counts the cakes and also picks the slot. A plain
 * interaction on the server hands the player the top slot's stack and lowers PILE, removing the
 * block once the last cake is gone. When the block is replaced by a different block, the entity
 * spills whatever it still holds.
 */
package com.meldevan.bakeries.block.mooncake;

import com.meldevan.bakeries.BakeriesMod;
import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MooncakeBlock extends BaseEntityBlock {
	public static final DirectionProperty FACING;
	public static final IntegerProperty PILE;
	public static final VoxelShape BOX;

	public MooncakeBlock() {
		// The lambda passed to m_60924_ answers false for every state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(PileBlock.PASTRY).m_60913_(0.5f, 0.5f).m_60955_().m_60924_((s, g, p) -> {
			return false;
		}));
		// The default state faces NORTH with one cake, so a freshly placed pile starts at PILE 1
		// and m_5573_ only overrides FACING.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(PILE, 1));
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return BOX;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		// The client reports SUCCESS without touching anything; only the server changes the slots
		// and the block state.
		if (level.f_46443_)
			return InteractionResult.SUCCESS;
		// Without the auxiliary key the player takes a cake; with it, handling falls through to
		// the superclass.
		if (!BakeriesMod.onAuxiliaryKey(pPlayer))
			return take(state, level, pos, pPlayer);
		return super.m_6227_(state, level, pos, pPlayer, pHand, pHit);
	}

	/**
	 * PILE p maps to slot p-1. For example, PILE 3 gives a copy of slot 2, empties that slot and
	 * sets PILE to 2.
	 */
	public InteractionResult take(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
		BlockEntity blockEntity = pLevel.m_7702_(pPos);
		if (blockEntity instanceof MooncakeBlockEntity mc) {
			int i = pState.m_61143_(PILE);
			// A copy is handed out because the slot is cleared straight afterwards.
			ItemUtils.givePlayerItem(pPlayer, mc.getItems().getStackInSlot(i - 1).m_41777_());
			mc.getItems().setStackInSlot(i - 1, ItemStack.f_41583_);
			// Marks the entity changed and sends a block update so the emptied slot reaches
			// clients.
			mc.update();
			if (i == 1) {
				pLevel.m_7471_(pPos, false); //最后一个被取走时移除方块
			} else {
				// Flag 3 is the same flag that update passes to the level.
				pLevel.m_7731_(pPos, pState.m_61124_(PILE, i - 1), 3);
			}
			pLevel.m_247517_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS);
			return InteractionResult.SUCCESS;
		}
		// CONSUME is returned when no MooncakeBlockEntity sits at pPos, and then nothing changes.
		return InteractionResult.CONSUME;
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a switch to a different block spills items. A state change such as lowering PILE
		// keeps the entity and its slots. After the last take, slot 0 is already empty, so it is
		// not dropped again.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof MooncakeBlockEntity mc) {
				mc.drops(mc);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext pContext) {
		return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
	}

	@Override
	@NotNull
	public BlockState m_7417_(@NotNull BlockState stateIn, @NotNull Direction facing, @NotNull BlockState facingState, @NotNull LevelAccessor level, @NotNull BlockPos currentPos, @NotNull BlockPos facingPos) {
		// When the neighbour below changes and the m_60710_ check fails, the block becomes the
		// default state of Blocks.f_50016_. Updates from any other direction go to the superclass.
		return facing == Direction.DOWN && !stateIn.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(stateIn, facing, facingState, level, currentPos, facingPos);
	}

	@Override
	public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
		// The stack needs a block beneath it to stay.
		return !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(new Property[]{FACING, PILE});
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new MooncakeBlockEntity(blockPos, blockState);
	}

	static {
		FACING = BlockStateProperties.f_61374_;
		PILE = IntegerProperty.m_61631_("pile", 1, 4);
		// BOX covers 2 to 14 on x and z and 0 to 5 in height, in sixteenths of a block. It is used
		// for every FACING and PILE value.
		BOX = Block.m_49796_(2D, 0D, 2D, 14D, 5D, 14D);
	}
}
