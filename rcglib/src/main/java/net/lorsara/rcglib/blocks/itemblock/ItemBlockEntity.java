/*
 * Stores a single ItemStack for a block, writes it to NBT under "item" and sends it to clients
 * through the update tag and packet. setItem is the only writer: it marks the entity changed and
 * pushes a block update so the renderer sees the new stack.
 */
package net.lorsara.rcglib.blocks.itemblock;

import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockEntity extends BlockEntity {
    /**
     * Starts as EMPTY, so readers get a stack and not null.
     */
    private ItemStack item = ItemStack.EMPTY;

    public ItemBlockEntity(BlockPos pos, BlockState state) {
        super(RcgLibBlockEntityTypes.ITEM_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Needs the entity to be placed in a level already; otherwise level is null and the update
     * call throws.
     */
    public void setItem(ItemStack item) {
        this.item = item;
        setChanged();
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // An empty stack writes no key at all, and loading then reads the missing key as an empty
        // compound.
        if (!item.isEmpty()) {
            tag.put("item", item.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // parseOptional turns an empty compound into EMPTY, so a save made with no item loads back
        // as empty.
        item = ItemStack.parseOptional(registries, tag.getCompound("item"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save without metadata is sent, so a client loading the chunk gets the item too.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) fills the packet from getUpdateTag, so setItem's update carries the stack.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
