/*
 * Holds the four item slots behind a mooncake pile and saves them under the "Items" tag.
 * MooncakeBlock.take edits a slot and then calls update to sync the change. MooncakeBlock calls
 * drops when the block is replaced by a different block.
 */
package com.meldevan.bakeries.block.mooncake;

import com.meldevan.bakeries.init.BakeriesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class MooncakeBlockEntity extends BlockEntity {

	/**
	 * Slot i holds the cake shown when PILE is i+1, so the four slots match PILE's range of 1 to
	 * 4.
	 */
	private final ItemStackHandler items = new ItemStackHandler(4);

	public MooncakeBlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(BakeriesBlocks.MOONCAKE_ENTITY.get(), pPos, pBlockState);
	}

	@Override
	protected void m_183515_(CompoundTag pTag) {
		super.m_183515_(pTag);
		pTag.m_128365_("Items", this.items.serializeNBT());
	}

	@Override
	public void m_142466_(CompoundTag pTag) {
		super.m_142466_(pTag);
		// A tag without "Items" leaves the handler's current contents unchanged.
		if (pTag.m_128441_("Items")) {
			this.items.deserializeNBT(pTag.m_128469_("Items"));
		}
	}

	public ItemStackHandler getItems() {
		return this.items;
	}

	/**
	 * Copies every slot into a temporary container and spills it at this position. Without a level
	 * it does nothing.
	 */
	public void drops(MooncakeBlockEntity blockEntity) {
		SimpleContainer inventory = new SimpleContainer(blockEntity.getItems().getSlots() + 1);
		for (int i = 0; i < blockEntity.getItems().getSlots(); i++) {
			inventory.m_6836_(i, blockEntity.getItems().getStackInSlot(i));
		}
		if (f_58857_ != null)
			Containers.m_19002_(f_58857_, f_58858_, inventory);
	}

	public void update() {
		if (this.f_58857_ == null)
			return;
		// The current state is passed back as both the old and the new state, so the update only
		// forces a resync and changes no blocks.
		BlockState state = this.f_58857_.m_8055_(this.f_58858_);
		this.m_155232_(this.f_58857_, this.f_58858_, state);
		this.f_58857_.m_7260_(this.f_58858_, state, state, 3);
	}
}
