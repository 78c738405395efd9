package com.meldevan.bakeries;

import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesSounds;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /** B10: egg split, honey cure, shake finish item and cooldown, the record, and tooltips. */
    @Test
    void items() {
        Run run = new Run();
        ItemStack eggs = new ItemStack(BakeriesItems.WHOLE_EGG.get(), 2);
        run.useUp(eggs);
        assertEquals(1, eggs.m_41613_());
        assertEquals(1, run.count(BakeriesItems.RAW_PROTEIN.get()));
        assertEquals(1, run.count(BakeriesItems.RAW_EGG_YOLK.get()));

        run.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        run.useUp(new ItemStack(BakeriesItems.HONEY_BREAD.get()));
        assertFalse(run.player.m_21023_(MobEffects.f_19614_));
        assertEquals(6, run.player.m_36324_().m_38702_());

        ItemStack shake = new ItemStack(BakeriesItems.MILKSHAKE.get());
        run.useUp(shake);
        assertTrue(shake.m_41619_());
        assertEquals(1, run.count(BakeriesItems.PAPER_CUP.get()));
        assertTrue(run.player.m_36335_().m_41519_(BakeriesItems.PAPER_CUP.get()));

        RecordItem disc = (RecordItem) BakeriesItems.MUSIC_DISC_BAKING_IN_PROGRESS.get();
        assertSame(BakeriesSounds.MUSIC_DISC_BAKING_IN_PROGRESS.get(), disc.m_43051_());
        assertEquals("item.bakeries.music_disc_baking_in_progress.desc", tooltip(new ItemStack(disc)));
        assertEquals("item.bakeries.tips.flour_sieve", tooltip(new ItemStack(BakeriesItems.FLOUR_SIEVE.get())));
        List<Component> lines = new ArrayList<>();
        BakeriesBlocks.WOOD_COUNTER.get().m_5871_(ItemStack.f_41583_, null, lines, null);
        assertEquals("block.bakeries.tips.wood_counter", lines.get(0).getString());
    }

    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.get(0).getString();
    }
}
