/*
 * Keeps an ordered list of food stacks for a block, saves it as an NBT list under "foods" and
 * sends it to clients through the update tag and packet. Nothing here marks the entity changed or
 * sends an update, so code that edits the list must do both.
 */
package net.lorsara.rcglib.blocks.mixblock;

import java.util.ArrayList;
import java.util.List;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MixFoodBlockEntity extends BlockEntity {
    /**
     * The list is final and handed out live by getFoods, so callers add and remove in place.
     */
    private final List<ItemStack> foods = new ArrayList<>();

    public MixFoodBlockEntity(BlockPos pos, BlockState state) {
        super(RcgLibBlockEntityTypes.MIX_BLOCK_ENTITY.get(), pos, state);
    }

    public List<ItemStack> getFoods() {
        return foods;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        // An empty list still writes an empty "foods" tag.
        foods.forEach(food -> list.add(food.save(registries)));
        tag.put("foods", list);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Clearing first keeps a second load from appending the old foods a second time.
        foods.clear();
        // Only compound entries are read; an entry that does not parse becomes EMPTY but keeps its
        // place in the list.
        tag.getList("foods", Tag.TAG_COMPOUND).forEach(food -> foods.add(ItemStack.parseOptional(registries, (CompoundTag) food)));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // A full save is sent so that clients get the whole list.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
