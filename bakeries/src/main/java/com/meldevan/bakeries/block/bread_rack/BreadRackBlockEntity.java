package com.meldevan.bakeries.block.bread_rack;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Block entity for the bread rack. It holds four slots and saves them under the "Items" key.
 */
public class BreadRackBlockEntity extends SyncedBlockEntity {
    /**
     * Four slots. The block passes the slot index from getSlotFromHit straight to getStackInSlot,
     * so any index other than -1 must be 0 to 3.
     */
    private final ItemStackHandler items = new ItemStackHandler(4);

    public BreadRackBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.BREAD_RACK_ENTITY.get(), pPos, pBlockState);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    /**
     * Open or closed is kept in the block state, so clients and the model see it.
     */
    public void setOpen(boolean open) {
        f_58857_.m_7731_(f_58858_, f_58857_.m_8055_(f_58858_).m_61124_(GlassBreadRackBlock.OPEN, open), 3);
    }

    // Nothing moves on the client but the door, and the door follows the OPEN state.
    public static void clientTick(Level level, BlockPos pos, BlockState state, BreadRackBlockEntity blockEntity) {
    }

    public void drops() {
        ItemUtils.dropItems(f_58857_, f_58858_, items);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // The key must match the one read back in m_142466_, or saved racks load empty.
        pTag.m_128365_("Items", items.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        items.deserializeNBT(pTag.m_128469_("Items"));
    }
}
