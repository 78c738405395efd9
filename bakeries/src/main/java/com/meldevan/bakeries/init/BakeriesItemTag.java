/*
 * Declares the bakeries:bread_knife item tag key; which items belong to it is decided by tag data,
 * not here.
 */
package com.meldevan.bakeries.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class BakeriesItemTag {
    public static final TagKey<Item> BREAD_KNIFE = ItemTags.create(new ResourceLocation("bakeries", "bread_knife"));
}
