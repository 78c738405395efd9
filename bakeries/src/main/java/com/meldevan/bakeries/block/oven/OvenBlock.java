/*
 * Defines a directional oven whose work is done by OvenBlockEntity. The block picks its shape from
 * FACING, and while LIT it glows and shows smoke and sound. Ticking goes to the entity's
 * clientTick or serverTick depending on the side. A server-side interaction opens the entity's
 * screen through BakeriesWorkBlock.openScreen, and block events are forwarded to the entity.
 * Replacing the block with a different block makes the entity drop its items.
 */
package com.meldevan.bakeries.block.oven;

import com.meldevan.bakeries.api.block.BakeriesWorkBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class OvenBlock extends BaseEntityBlock {

	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	/**
	 * Each box is the full 16-wide, 14-high block minus one sixteenth on a single horizontal side.
	 * For example, N_BOX stops at z 15, leaving the south edge open.
	 */
	public static final VoxelShape S_BOX = Block.m_49796_(0D, 0D, 1D, 16D, 14D, 16D);
	public static final VoxelShape N_BOX = Block.m_49796_(0D, 0D, 0D, 16D, 14D, 15D);
	public static final VoxelShape E_BOX = Block.m_49796_(1D, 0D, 0D, 16D, 14D, 16D);
	public static final VoxelShape W_BOX = Block.m_49796_(0D, 0D, 0D, 15D, 14D, 16D);
	public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

	public OvenBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Only LIT is given a default here; placement sets FACING through m_5573_.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// NORTH, EAST and WEST get their own boxes. Every other value, SOUTH included, falls to
		// S_BOX.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> N_BOX;
			case EAST -> E_BOX;
			case WEST -> W_BOX;
			default -> S_BOX;
		};
	}

	@Override
	public int getLightEmission(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// A lit oven emits light level 10, and an unlit one emits none.
		if (pState.m_61143_(LIT)) return 10;
		else return 0;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(LIT, FACING);
	}

	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext pContext) {
		return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
	}

	@Override
	public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
		return new OvenBlockEntity(pPos, pState);
	}

	@Override
	@org.jetbrains.annotations.Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
		// The client side gets a ticker that calls clientTick, and the server side gets one that
		// calls serverTick. m_152132_ ties each ticker to OVEN_BLOCK_ENTITY.
		return pLevel.f_46443_ ?
				m_152132_(pBlockEntityType, BakeriesBlocks.OVEN_BLOCK_ENTITY.get(),
						(level, pos, state, entity) -> OvenBlockEntity.clientTick(level, pos, state, entity))
				: m_152132_(pBlockEntityType, BakeriesBlocks.OVEN_BLOCK_ENTITY.get(),
						(level, pos, state, entity) -> OvenBlockEntity.serverTick(level, pos, state, entity));
	}

	@Override
	public boolean m_8133_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The event is handled only when a block entity exists and its m_7531_ accepts the id and
		// parameter. Otherwise the result is false.
		return blockEntity != null && blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	@NotNull
	public InteractionResult m_6227_(@NotNull BlockState blockstate, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player entity, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
			super.m_6227_(blockstate, world, pos, entity, hand, hit);
			// The client returns SUCCESS at once. The server opens the screen and returns CONSUME.
			if (!world.m_5776_()) {
				BlockEntity blockEntity = world.m_7702_(pos);
				
				super.m_6227_(blockstate, world, pos, entity, hand, hit);
				if (blockEntity instanceof OvenBlockEntity ovenBlockEntity) {
					BakeriesWorkBlock.openScreen((ServerPlayer) entity, ovenBlockEntity, pos, world, blockstate, ovenBlockEntity.getOpenSound());
					return InteractionResult.CONSUME;
				} else {
					// Any block entity at pos other than an OvenBlockEntity is treated as a broken
					// state and throws.
					throw new IllegalStateException("Our Container provider is missing!");
				}
			} else {
				return InteractionResult.SUCCESS;
			}
	}

	@Override
	public MenuProvider m_7246_(@NotNull BlockState state, Level worldIn, @NotNull BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Yields the block entity itself when it implements MenuProvider, and null otherwise.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public void m_6810_(BlockState state, @NotNull Level world, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
		// Items drop only when the block changes to another block, not when just LIT or FACING
		// changes.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof OvenBlockEntity ov) {
				ov.drops();
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	@NotNull
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
		// Rotation maps only FACING. LIT is kept.
		return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
	}

	@Override
	@NotNull
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
		// Mirroring is turned into the rotation that pMirror derives from the current FACING, then
		// applied through m_60717_.
		return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
	}

	@Override
	public void m_214162_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
		if (pState.m_61143_(LIT)) {
			double x = pPos.m_123341_() + 0.5D;
			double y = pPos.m_123342_();
			double z = pPos.m_123343_() + 0.5D;
			// Each call while lit has a 30% chance to play the sound at the bottom centre of the
			// block.
			if (pRandom.m_188500_() < 0.3D) {
				pLevel.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
			}
			// The particle side comes from the direction m_122427_ derives from FACING. Along that
			// direction's axis, particles sit 0.6 from the centre. For example, a +X direction
			// gives x + 0.6, which is 0.1 past the block face.
			Direction direction = pState.m_61143_(FACING).m_122427_();
			Direction.Axis axis = direction.m_122434_();
			for (int i = 0; i < 4; i++) {
				// sideOffset lies in [-0.3, 0.3), spreading particles along the face, and dy lies
				// in [0, 0.375), so they stay in the lower part of the block.
				double sideOffset = pRandom.m_188500_() * 0.6D - 0.3D;
				double dx = axis == Direction.Axis.X ? (double) direction.m_122429_() * 0.6D : sideOffset;
				double dy = pRandom.m_188500_() * 6.0D / 16.0D;
				double dz = axis == Direction.Axis.Z ? (double) direction.m_122431_() * 0.6D : sideOffset;
				pLevel.m_7106_(ParticleTypes.f_123762_, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	@Override
	public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
		// Counts occupied slots, not item amounts. For example, three non-empty slots give 3,
		// whatever their stack sizes.
		if (pLevel.m_7702_(pPos) instanceof OvenBlockEntity ovenBlock) {
			int size = 0;
			for (int i = 0; i < ovenBlock.getItemHandler().getSlots(); i++) {
				if (!ovenBlock.getItemHandler().getStackInSlot(i).m_41619_()) {
					size++;
				}
			}
			return size;
		}
		return 0;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Every state reports true, so the slot count from m_6782_ is always offered.
		return true;
	}
}
