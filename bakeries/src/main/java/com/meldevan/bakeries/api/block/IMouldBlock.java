package com.meldevan.bakeries.api.block;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * A mould block holding contents; a knife splits its item into the mould and the contents.
 */
public interface IMouldBlock {
    /**
     * Suppliers, so both items are looked up only when called.
     */
    Supplier<? extends Item> getMouldItem();

    Supplier<? extends Item> getMouldContentItem();
}
