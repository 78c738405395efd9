package com.meldevan.bakeries.util.measurer;

import com.meldevan.bakeries.block.custom_cake.CakePartData;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

public class CakePartMeasurer {
    /**
     * Each part type is an item tag of the same id (data/bakeries/tags/items/...); the first type holding the item wins.
     */
    private static final List<String> TYPES = List.of("bakeries:cake_base", "bakeries:cake_topping");

    /**
     * An item in both tags is reported as "bakeries:cake_base"; an item in neither gives empty.
     */
    public static Optional<CakePartData> isIngredient(ItemStack stack) {
        for (String type : TYPES) {
            if (stack.m_204117_(ItemTags.create(new ResourceLocation(type)))) {
                // The part id is the item's registry name as a string, such as
                // "bakeries:honey_bread".
                return Optional.of(new CakePartData(type, BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString()));
            }
        }
        return Optional.empty();
    }
}
