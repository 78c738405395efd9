/*
 * Runs the mod's items through a Run fixture: each item is used up in one step from the main hand,
 * and the test then checks the held stack, the inventory, the player's effects and the item's
 * cooldown. It also reads fixed properties of the record and the filled moka pot, and gathers the
 * tooltip lines of every registered item.
 */
package com.meldevan.bakeries;

import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesSounds;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /** Egg split, honey cure, shake finish item and cooldown, the record, the filled moka pot's bar and remainder, and tooltips. */
    @Test
    void items() {
        // A fresh Run loads the mod and gives a hungry player, so the foods below can be finished.
        Run run = new Run();
        // Two eggs, so using one leaves one in hand and the split products can be counted
        // separately.
        ItemStack eggs = new ItemStack(BakeriesItems.WHOLE_EGG.get(), 2);
        run.useUp(eggs);
        assertEquals(1, eggs.m_41613_());
        assertEquals(1, run.count(BakeriesItems.RAW_PROTEIN.get()));
        assertEquals(1, run.count(BakeriesItems.RAW_EGG_YOLK.get()));

        // The effect is given for 200 ticks before eating, so it can only be gone because the
        // honey bread removed it.
        run.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        run.useUp(new ItemStack(BakeriesItems.HONEY_BREAD.get()));
        assertFalse(run.player.m_21023_(MobEffects.f_19614_));

        // A single shake, so finishing it must empty the stack; the cup then lands in the
        // inventory and the cup item is put on cooldown.
        ItemStack shake = new ItemStack(BakeriesItems.MILKSHAKE.get());
        run.useUp(shake);
        assertTrue(shake.m_41619_());
        assertEquals(1, run.count(BakeriesItems.PAPER_CUP.get()));
        assertTrue(run.player.m_36335_().m_41519_(BakeriesItems.PAPER_CUP.get()));

        // The cast throws if the disc is not a RecordItem, which fails the test.
        RecordItem disc = (RecordItem) BakeriesItems.MUSIC_DISC_BAKING_IN_PROGRESS.get();
        assertSame(BakeriesSounds.MUSIC_DISC_BAKING_IN_PROGRESS.get(), disc.m_43051_());
        Item fill = BakeriesItems.MOKA_POT_FILL.get();
        ItemStack filled = new ItemStack(fill);
        // The three values sit in one list, so a mismatch reports all three at once.
        assertEquals(List.of(true, 13, 5592575), List.of(fill.m_142522_(filled), fill.m_142158_(filled), fill.m_142159_(filled)));
        assertSame(BakeriesItems.MOKA_POT.get(), fill.m_41469_());

        // A set, so a tip shared by several items is counted once; Set.equals ignores the
        // TreeSet's ordering.
        Set<String> tips = new TreeSet<>();
        for (RegistryObject<Item> o : BakeriesItems.REGISTRY.getEntries()) {
            List<Component> lines = new ArrayList<>();
            // The tooltip is asked for with a null level and a null flag, so no item's tooltip may
            // depend on them. The expected strings are translation keys, so each line must read as
            // its bare key here.
            o.get().m_7373_(new ItemStack(o.get()), null, lines, null);
            lines.forEach(l -> tips.add(l.getString()));
        }
        assertEquals(Set.of("block.bakeries.tips.wood_counter", "block.bakeries.wooden_tray.tips", "item.bakeries.tips.mould", "item.bakeries.tips.flour_sieve",
                "item.bakeries.tips.shake", "item.bakeries.music_disc_baking_in_progress.desc"), tips);
    }
}
