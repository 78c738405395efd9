package com.meldevan.bakeries;

import static com.meldevan.bakeries.Run.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlock;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlockEntity;
import com.meldevan.bakeries.block.fermentation_barrel.FermentationBarrelBlockEntity;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlock;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlockEntity;
import com.meldevan.bakeries.block.moka_pot.MokaPotBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class CookingBlocks2Test {
    static boolean perfect(ItemStack stack) {
        return stack.m_41784_().m_128471_("PerfectFermentation");
    }

    /** K5: in through the menu, ferments; perfect only when it finishes within the window after the placement time of day. */
    @Test
    void fermentationBox() {
        Run run = new Run();
        run.level.gameTime = 5000;
        run.put(BakeriesBlocks.FERMENTATION_BOX.get());
        FermentationBoxBlockEntity box = (FermentationBoxBlockEntity) run.level.m_7702_(POS);
        run.click(ItemStack.f_41583_);
        AbstractContainerMenu menu = run.player.f_36096_;
        run.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BakeriesItems.RAW_PROTEIN.get(), 2));
        menu.m_7648_(run.player, 37); // the hand (slot 8) into the box
        run.tick(1200);
        assertTrue(run.state().m_61143_(FermentationBoxBlock.POWERED));
        ItemStack first = menu.m_7648_(run.player, 1);
        assertSame(BakeriesItems.BAGUETTE.get(), first.m_41720_());
        assertTrue(perfect(first));
        run.tick(1200);
        ItemStack second = box.getItems().getStackInSlot(1);
        assertSame(BakeriesItems.BAGUETTE.get(), second.m_41720_());
        assertFalse(perfect(second));
    }

    /** K6: the recipe waits for its container; particles while cooking; result, then drops when broken. */
    @Test
    void fermentationBarrel() {
        Run run = new Run().put(BakeriesBlocks.FERMENTATION_BARREL.get());
        FermentationBarrelBlockEntity barrel = (FermentationBarrelBlockEntity) run.level.m_7702_(POS);
        run.click(ItemStack.f_41583_);
        assertInstanceOf(BakeriesWorkMenu.class, run.player.f_36096_);
        barrel.getItems().setStackInSlot(0, new ItemStack(BakeriesItems.SALT.get()));
        barrel.getItems().setStackInSlot(3, new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        run.tick(1);
        assertEquals(0, barrel.getCookingTotalTime());
        barrel.getItems().setStackInSlot(6, new ItemStack(Items.f_42446_, 2));
        run.tick(1);
        Level client = new Level(true); // display ticks are the client's: its copy of the barrel gets the update packet
        client.m_7731_(POS, run.state(), 3);
        client.m_7702_(POS).onDataPacket(null, (ClientboundBlockEntityDataPacket) barrel.m_58483_());
        run.state().m_60734_().m_214162_(run.state(), client, POS, client.f_46441_);
        assertTrue(client.recorded.contains("particle minecraft:smoke"));
        run.tick(FermentationBarrelBlockEntity.FERMENT_TIME);
        assertEquals(0, barrel.getCookingTotalTime());
        assertSame(BakeriesItems.CREAM_CAKE_CUBE.get(), barrel.getItems().getStackInSlot(7).m_41720_());
        assertTrue(barrel.getItems().getStackInSlot(0).m_41619_());
        run.level.m_46961_(POS, false);
        assertEquals(2, run.drops().size()); // the cube and the bucket left
    }

    /** K7: grounds in (one brew at a time), brews, picked up as the filled pot; an unbrewed one as the plain pot. */
    @Test
    void mokaPot() {
        Run run = new Run().put(BakeriesBlocks.MOKA_POT.get());
        MokaPotBlockEntity pot = (MokaPotBlockEntity) run.level.m_7702_(POS);
        ItemStack grounds = new ItemStack(BakeriesItems.SALT.get(), 2);
        assertEquals(InteractionResult.SUCCESS, run.click(grounds));
        run.click(grounds);
        assertEquals(1, grounds.m_41613_());
        run.tick(MokaPotBlockEntity.BREW_TIME);
        assertTrue(pot.getFill());
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        assertEquals(1, run.count(BakeriesItems.MOKA_POT_FILL.get()));
        run.put(BakeriesBlocks.MOKA_POT.get()).click(ItemStack.f_41583_);
        assertEquals(1, run.count(BakeriesItems.MOKA_POT.get()));
    }

    /** K8: ingredients in slot order make the result, a click turns the cup into it; wrong order makes nothing. */
    @Test
    void glassDrinkCup() {
        Run run = new Run().put(BakeriesBlocks.GLASS_DRINK_CUP.get());
        run.click(new ItemStack(BakeriesItems.SALT.get()));
        run.click(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        run.tick(1);
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(BakeriesItems.BAGUETTE.get())));
        assertSame(BakeriesBlocks.TRAY_SCONE.get(), run.state().m_60734_());
        run.put(BakeriesBlocks.GLASS_DRINK_CUP.get());
        run.click(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        run.click(new ItemStack(BakeriesItems.SALT.get()));
        run.tick(1);
        run.click(ItemStack.f_41583_);
        assertSame(BakeriesBlocks.GLASS_DRINK_CUP.get(), run.state().m_60734_());
    }

    /** K9: salt water in and out by bucket, evaporates into 10 salts, the rake scrapes them into one salt and wears out. */
    @Test
    void baysaltFrame() {
        Run run = new Run().put(BakeriesBlocks.BAYSALT_FRAME.get());
        BaysaltFrameBlockEntity frame = (BaysaltFrameBlockEntity) run.level.m_7702_(POS);
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(BakeriesItems.SALT_WATER_BUCKET.get())));
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(Items.f_42446_)));
        run.click(new ItemStack(BakeriesItems.SALT_WATER_BUCKET.get()));
        assertEquals(1, run.count(BakeriesItems.SALT_WATER_BUCKET.get()));
        assertEquals(2, run.count(Items.f_42446_));
        run.tick(200);
        assertEquals(10, frame.salts);
        assertEquals(2, run.state().m_61143_(BaysaltFrameBlock.LIT));
        ItemStack rake = new ItemStack(BakeriesItems.SALT_SCRAPER_RAKE.get());
        assertEquals(InteractionResult.SUCCESS, run.click(rake));
        assertEquals(1, run.count(BakeriesItems.SALT.get()));
        assertEquals(1, rake.m_41773_());
        run.tick(1);
        assertEquals(0, run.state().m_61143_(BaysaltFrameBlock.LIT));
        frame.salts = 10;
        rake.m_41721_(rake.m_41776_() - 1);
        run.click(rake);
        assertTrue(rake.m_41619_()); // its last point: the rake breaks
    }
}
