/*
 * Keeps the state of a placed custom cake: its stacked parts, the id of its candle item and its
 * name. Callers are to check test before addCakePart, which appends the part to the top of the
 * stack. saveCake writes only the parts and the name, and the block save adds the candle id after
 * it. Load reads all three back under the same tag keys.
 */
package com.meldevan.bakeries.block.custom_cake;

import com.meldevan.bakeries.block.SyncedBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.state.BlockState;

public class CustomCakeBlockEntity extends SyncedBlockEntity {
    /**
     * Parts from the bottom up.
     */
    private final List<CakePartData> parts = new ArrayList<>();
    /**
     * An empty string stands for no candle. That is what hasCandle tests for, and what load gives
     * when the tag has no CandleId.
     */
    private String candleId = "";
    private String name = "";

    public CustomCakeBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BakeriesBlocks.CUSTOM_CAKE_ENTITY.get(), pPos, pBlockState);
    }

    /**
     * A cake holds at most 8 parts, and a cake base only goes on another cake base.
     */
    public boolean test(CakePartData part) {
        // For example, with parts [cake_base, cake_base] another base passes, but with [cake_base,
        // X], where X is any other type, it fails. Any part fails once there are eight.
        return parts.size() < 8 && (!"bakeries:cake_base".equals(part.getType()) || parts.isEmpty()
                || "bakeries:cake_base".equals(parts.get(parts.size() - 1).getType()));
    }

    public void addCakePart(CakePartData part) {
        parts.add(part);
        update();
    }

    public void setName(String name) {
        this.name = name;
        update();
    }

    public void setCandleId(String candleId) {
        this.candleId = candleId;
    }

    public boolean hasCandle() {
        return !candleId.isEmpty();
    }

    public String getCandleId() {
        return candleId;
    }

    /**
     * Writes what the dropped cake item carries: the parts and the name.
     */
    public void saveCake(CompoundTag tag) {
        // The candle id is left out here, so anything built from this tag alone has no candle.
        ListTag list = new ListTag();
        for (CakePartData part : parts) {
            CompoundTag partTag = new CompoundTag();
            partTag.m_128359_("Type", part.getType());
            partTag.m_128359_("Id", part.getId());
            list.add(partTag);
        }
        tag.m_128365_("Parts", list);
        tag.m_128359_("Name", name);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        saveCake(pTag);
        pTag.m_128359_("CandleId", candleId);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Clearing first matters when an existing entity loads again, because otherwise the read
        // parts would be appended after the old ones.
        parts.clear();
        ListTag list = pTag.m_128437_("Parts", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag partTag = list.m_128728_(i);
            parts.add(new CakePartData(partTag.m_128461_("Type"), partTag.m_128461_("Id")));
        }
        candleId = pTag.m_128461_("CandleId");
        name = pTag.m_128461_("Name");
    }
}
