package com.meldevan.bakeries.block;

import com.meldevan.bakeries.api.block.IMouldBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * A placed mould with its contents: picked up whole like any mould, split by a knife in the off hand.
 */
public class FilledMouldBlock extends MouldBlock implements IMouldBlock {
    private final Supplier<Item> mouldItem;
    private final Supplier<Item> contentItem;

    /**
     * self goes on to MouldBlock; mouldItem and contentItem are the two halves a knife split
     * yields, held as suppliers.
     */
    public FilledMouldBlock(Supplier<Item> self, Supplier<Item> mouldItem, Supplier<Item> contentItem) {
        super(self);
        this.mouldItem = mouldItem;
        this.contentItem = contentItem;
    }

    @Override
    public Supplier<? extends Item> getMouldItem() {
        return mouldItem;
    }

    @Override
    public Supplier<? extends Item> getMouldContentItem() {
        return contentItem;
    }
}
