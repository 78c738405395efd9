/*
 * Describes a block that a knife slices: the property holding its slice count, the maximum, and
 * the item and count each slice yields.
 */
package com.meldevan.bakeries.api.block;

import com.meldevan.bakeries.init.BakeriesItemTag;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.Property;

public interface IKnifeCutBlock {
    Property<Integer> getSliceProperty();

    int getMaxSlice();

    int getSliceItemCount();

    Item getSliceItem();

    /**
     * Either tag counts: the mod's bread knife tag or the shared forge:tools/knives tag, so knives
     * from other mods work too.
     */
    default boolean isKnifeItem(ItemStack itemStack) {
        return itemStack.m_204117_(BakeriesItemTag.BREAD_KNIFE) || itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge", "tools/knives")));
    }
}
