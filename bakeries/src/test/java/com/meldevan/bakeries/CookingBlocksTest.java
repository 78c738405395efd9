package com.meldevan.bakeries;

import static com.meldevan.bakeries.Run.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.api.block.BakeriesWorkMenu;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlock;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlockEntity;
import com.meldevan.bakeries.block.blender.BlenderBlock;
import com.meldevan.bakeries.block.blender.BlenderBlockEntity;
import com.meldevan.bakeries.block.fermentation_barrel.FermentationBarrelBlockEntity;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlock;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlockEntity;
import com.meldevan.bakeries.block.moka_pot.MokaPotBlockEntity;
import com.meldevan.bakeries.block.oven.OvenBlock;
import com.meldevan.bakeries.block.oven.OvenBlockEntity;
import com.meldevan.bakeries.block.stone_kiln.StoneKilnBlock;
import com.meldevan.bakeries.block.stone_kiln.StoneKilnBlockEntity;
import com.meldevan.bakeries.block.toaster.ToasterBlock;
import com.meldevan.bakeries.block.toaster.ToasterBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.item.StoneKilnShovelItem;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class CookingBlocksTest {
    /** The menu opens once; fuel lights it; a slot bakes only while the heat is within its recipe's range. */
    @Test
    void oven() {
        Run run = new Run().put(BakeriesBlocks.OVEN.get());
        OvenBlockEntity oven = (OvenBlockEntity) run.level.m_7702_(POS);
        run.click(ItemStack.f_41583_);
        // Only the open sound was recorded, so the menu was neither opened twice nor closed.
        assertEquals(List.of("sound minecraft:block.iron_door.open"), run.level.recorded); // no close: opened once
        AbstractContainerMenu menu = run.player.f_36096_;
        run.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BakeriesItems.CUT_CAKE_BASE.get(), 2));
        // 42 is the 7 oven slots plus the 27 inventory slots plus hotbar slot 8, which holds the
        // stack.
        menu.m_7648_(run.player, 7 + 27 + 8); // the hand into slot 0
        menu.m_38853_(1).m_5852_(new ItemStack(BakeriesItems.SALT.get())); // 40-50: too hot before it is done
        menu.m_38853_(OvenBlockEntity.FUEL_SLOT).m_5852_(new ItemStack(Items.f_42399_, 3));
        run.tick(68); // heat k after k ticks: bakes 20 ticks from 50
        assertTrue(run.state().m_61143_(OvenBlock.LIT));
        assertEquals(10, run.state().m_60734_().getLightEmission(run.state(), run.level, POS));
        // After 68 ticks the base is still unbaked.
        assertSame(BakeriesItems.CUT_CAKE_BASE.get(), oven.getItemHandler().getStackInSlot(0).m_41720_());
        run.tick(1);
        assertEquals(3, run.state().m_60734_().m_6782_(run.state(), run.level, POS));
        // Quick-moving slot 1 takes the salt out before it finishes.
        menu.m_7648_(run.player, 1);
        assertEquals(1, run.count(BakeriesItems.SALT.get()));
        run.tick(100);
        assertSame(BakeriesItems.BAGUETTE.get(), oven.getItemHandler().getStackInSlot(0).m_41720_());
        run.level.m_46961_(POS, false);
        assertEquals(2, run.drops().get(1).m_41613_()); // the bread and two bowls: nothing waits to bake at tick 101
    }

    /** A slot whose bake would pass the result's max stack size neither bakes nor burns fuel; one that fits bakes. */
    @Test
    void ovenBakesNoMoreThanAStack() {
        Run run = new Run().put(BakeriesBlocks.OVEN.get());
        ItemStackHandler items = ((OvenBlockEntity) run.level.m_7702_(POS)).getItemHandler();
        items.setStackInSlot(0, new ItemStack(BakeriesItems.RAW_EGG_YOLK.get(), 64)); // 2 cut cake bases each
        items.setStackInSlot(OvenBlockEntity.FUEL_SLOT, new ItemStack(Items.f_42399_));
        // 64 yolks would make 128 bases, more than one stack, so the slot stays as it is and no
        // fuel is lit.
        run.tick(5);
        assertEquals(64, items.getStackInSlot(0).m_41613_());
        assertFalse(run.state().m_61143_(OvenBlock.LIT));
        // 32 yolks make 64 bases, which fits in one stack.
        items.getStackInSlot(0).m_41764_(32);
        run.tick(2);
        assertEquals(64, items.getStackInSlot(0).m_41613_());
        assertSame(BakeriesItems.CUT_CAKE_BASE.get(), items.getStackInSlot(0).m_41720_());
    }

    /** Slices in (IDLE), empty click starts (LIT), tick finishes (FINISH), sneaking takes them out (IDLE). */
    @Test
    void toaster() {
        Run run = new Run().put(BakeriesBlocks.TOASTER.get());
        ToasterBlockEntity toaster = (ToasterBlockEntity) run.level.m_7702_(POS);
        ItemStack salt = new ItemStack(BakeriesItems.SALT.get());
        run.click(salt); // no campfire recipe
        ItemStack bread = new ItemStack(BakeriesItems.BAGUETTE.get(), 3);
        run.click(bread);
        run.click(bread);
        run.click(bread);
        assertEquals(1, salt.m_41613_());
        // Only two slices went in; the salt and the third slice were refused.
        assertEquals(1, bread.m_41613_());
        run.click(ItemStack.f_41583_);
        assertEquals(ToasterBlock.State.LIT, run.state().m_61143_(ToasterBlock.STATE));
        run.tick(19);
        // Still untoasted after 19 ticks; the 20th tick finishes it.
        assertSame(BakeriesItems.BAGUETTE.get(), toaster.getItems().getStackInSlot(1).m_41720_());
        run.tick(1);
        assertEquals(ToasterBlock.State.FINISH, run.state().m_61143_(ToasterBlock.STATE));
        run.click(ItemStack.f_41583_);
        // Without sneaking, an empty click leaves the toast inside.
        assertEquals(ToasterBlock.State.FINISH, run.state().m_61143_(ToasterBlock.STATE));
        run.player.m_20260_(true);
        run.click(ItemStack.f_41583_);
        assertEquals(ToasterBlock.State.IDLE, run.state().m_61143_(ToasterBlock.STATE));
        assertEquals(2, run.count(BakeriesItems.HONEY_BREAD.get()));
    }

    /** Lit at start; water or a shovel puts it out, flint and steel lights it; the kiln shovel loads it; two stages, a turn-over. */
    @Test
    void stoneKiln() {
        Run run = new Run().put(BakeriesBlocks.STONE_KILN.get());
        StoneKilnBlockEntity kiln = (StoneKilnBlockEntity) run.level.m_7702_(POS);
        // A freshly placed kiln starts lit.
        assertTrue(run.state().m_61143_(StoneKilnBlock.LIT));
        run.click(new ItemStack(Items.f_42447_));
        assertFalse(run.state().m_61143_(StoneKilnBlock.LIT));
        // Putting the fire out returns one Items.f_42446_.
        assertEquals(1, run.count(Items.f_42446_));
        ItemStack shovel = new ItemStack(BakeriesItems.STONE_KILN_SHOVEL.get());
        ((StoneKilnShovelItem) shovel.m_41720_()).addItem(shovel, new ItemStack(BakeriesBlocks.RAW_PIZZA.get()));
        run.click(shovel);
        assertTrue(((StoneKilnShovelItem) shovel.m_41720_()).isEmpty(shovel));
        // While unlit, 20 ticks cook nothing.
        run.tick(20);
        assertFalse(kiln.isTurnOver()); // out: nothing cooks
        ItemStack flint = new ItemStack(Items.f_42409_);
        run.click(flint);
        assertTrue(run.state().m_61143_(StoneKilnBlock.LIT));
        assertEquals(1, flint.m_41773_()); // a tool wears, as on a campfire
        run.tick(10);
        // Once lit, 10 ticks reach the turn-over point.
        assertTrue(kiln.isTurnOver());
        // The shovel turns the pizza over.
        run.click(shovel);
        // Nothing drops until TURN_TIME + 10 ticks after the turn.
        run.tick(StoneKilnBlockEntity.TURN_TIME + 9);
        assertTrue(run.drops().isEmpty());
        run.tick(1);
        assertSame(BakeriesBlocks.PIZZA.get().m_5456_(), run.drops().get(0).m_41720_());
        ItemStack spade = new ItemStack(Items.f_42421_);
        // Items.f_42421_ also puts the fire out, and takes one damage.
        run.click(spade);
        assertFalse(run.state().m_61143_(StoneKilnBlock.LIT));
        assertEquals(1, spade.m_41773_());
    }

    /** The menu; the recipe waits for its container; the blender runs (POWERED), then crafts into slot 10. */
    @Test
    void blender() {
        Run run = new Run().put(BakeriesBlocks.BLENDER.get());
        run.click(ItemStack.f_41583_);
        BakeriesWorkMenu menu = (BakeriesWorkMenu) run.player.f_36096_;
        menu.m_38853_(0).m_5852_(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get(), 2));
        menu.m_38853_(1).m_5852_(new ItemStack(BakeriesItems.SALT.get()));
        // With nothing in CONTAINER_SLOT the blender does not start.
        run.tick(1);
        assertFalse(run.state().m_61143_(BlenderBlock.POWERED));
        menu.m_38853_(BlenderBlockEntity.CONTAINER_SLOT).m_5852_(new ItemStack(BakeriesItems.PAPER_CUP.get()));
        run.tick(BlenderBlockEntity.CRAFT_TIME);
        assertTrue(run.state().m_61143_(BlenderBlock.POWERED));
        menu.m_7648_(run.player, BlenderBlockEntity.RESULT_SLOT);
        assertEquals(1, run.count(BakeriesItems.MILKSHAKE.get()));
        // One of the two yolks is used; the salt and the container are used up.
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_());
        assertTrue(menu.m_38853_(1).m_7993_().m_41619_() && menu.m_38853_(BlenderBlockEntity.CONTAINER_SLOT).m_7993_().m_41619_());
        // POWERED clears on the tick after the result is taken.
        run.tick(1);
        assertFalse(run.state().m_61143_(BlenderBlock.POWERED));
    }

    static boolean perfect(ItemStack stack) {
        return stack.m_41784_().m_128471_("PerfectFermentation");
    }

    /** In through the menu, ferments; perfect only when it finishes within the window after the placement time of day. */
    @Test
    void fermentationBox() {
        Run run = new Run();
        // The time of day at placement opens the perfect window, so the clock is set before
        // placing.
        run.level.gameTime = 5000;
        run.put(BakeriesBlocks.FERMENTATION_BOX.get());
        FermentationBoxBlockEntity box = (FermentationBoxBlockEntity) run.level.m_7702_(POS);
        run.click(ItemStack.f_41583_);
        AbstractContainerMenu menu = run.player.f_36096_;
        run.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BakeriesItems.RAW_PROTEIN.get(), 2));
        menu.m_7648_(run.player, 37); // the hand (slot 8) into the box
        // The first batch finishes after FERMENT_TIME, inside the window.
        run.tick(FermentationBoxBlockEntity.FERMENT_TIME);
        assertTrue(run.state().m_61143_(FermentationBoxBlock.POWERED));
        ItemStack first = menu.m_7648_(run.player, 1);
        assertSame(BakeriesItems.BAGUETTE.get(), first.m_41720_());
        assertTrue(perfect(first));
        // The second batch finishes another FERMENT_TIME later, outside the window, so it is not
        // perfect.
        run.tick(FermentationBoxBlockEntity.FERMENT_TIME);
        ItemStack second = box.getItems().getStackInSlot(1);
        assertSame(BakeriesItems.BAGUETTE.get(), second.m_41720_());
        assertFalse(perfect(second));
    }

    /** The recipe waits for its container; particles while cooking; result, then drops when broken. */
    @Test
    void fermentationBarrel() {
        Run run = new Run().put(BakeriesBlocks.FERMENTATION_BARREL.get());
        FermentationBarrelBlockEntity barrel = (FermentationBarrelBlockEntity) run.level.m_7702_(POS);
        run.click(ItemStack.f_41583_);
        assertInstanceOf(BakeriesWorkMenu.class, run.player.f_36096_);
        barrel.getItems().setStackInSlot(0, new ItemStack(BakeriesItems.SALT.get()));
        barrel.getItems().setStackInSlot(3, new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        run.tick(1);
        // Without a container in slot 6 nothing starts, so the total time stays 0.
        assertEquals(0, barrel.getCookingTotalTime());
        barrel.getItems().setStackInSlot(6, new ItemStack(Items.f_42446_, 2));
        run.tick(1);
        Level client = new Level(true); // display ticks are the client's: its copy of the barrel gets the update packet
        client.m_7731_(POS, run.state(), 3);
        client.m_7702_(POS).onDataPacket(null, (ClientboundBlockEntityDataPacket) barrel.m_58483_());
        run.state().m_60734_().m_214162_(run.state(), client, POS, client.f_46441_);
        assertTrue(client.recorded.contains("particle minecraft:smoke"));
        run.tick(FermentationBarrelBlockEntity.FERMENT_TIME);
        // The total time drops back to 0 once the result is made.
        assertEquals(0, barrel.getCookingTotalTime());
        assertSame(BakeriesItems.CREAM_CAKE_CUBE.get(), barrel.getItems().getStackInSlot(7).m_41720_());
        assertTrue(barrel.getItems().getStackInSlot(0).m_41619_());
        run.level.m_46961_(POS, false);
        assertEquals(2, run.drops().size()); // the cube and the bucket left
    }

    /** Grounds in (one brew at a time), brews, picked up as the filled pot; an unbrewed one as the plain pot. */
    @Test
    void mokaPot() {
        Run run = new Run().put(BakeriesBlocks.MOKA_POT.get());
        MokaPotBlockEntity pot = (MokaPotBlockEntity) run.level.m_7702_(POS);
        ItemStack grounds = new ItemStack(BakeriesItems.SALT.get(), 2);
        // The first grounds go in and the second click is refused, because only one brew fits.
        assertEquals(InteractionResult.SUCCESS, run.click(grounds));
        run.click(grounds);
        assertEquals(1, grounds.m_41613_());
        run.tick(MokaPotBlockEntity.BREW_TIME);
        assertTrue(pot.getFill());
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        assertEquals(1, run.count(BakeriesItems.MOKA_POT_FILL.get()));
        // An unbrewed pot picks up as the plain pot item.
        run.put(BakeriesBlocks.MOKA_POT.get()).click(ItemStack.f_41583_);
        assertEquals(1, run.count(BakeriesItems.MOKA_POT.get()));
    }

    /** Ingredients in slot order make the result, a click turns the cup into it; wrong order makes nothing. */
    @Test
    void glassDrinkCup() {
        Run run = new Run().put(BakeriesBlocks.GLASS_DRINK_CUP.get());
        run.click(new ItemStack(BakeriesItems.SALT.get()));
        run.click(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        // The tick lets the cup match its contents against a recipe.
        run.tick(1);
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(BakeriesItems.BAGUETTE.get())));
        assertSame(BakeriesBlocks.TRAY_SCONE.get(), run.state().m_60734_());
        run.put(BakeriesBlocks.GLASS_DRINK_CUP.get());
        run.click(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get()));
        run.click(new ItemStack(BakeriesItems.SALT.get()));
        run.tick(1);
        // The reversed order matches nothing, so the click leaves the cup unchanged.
        run.click(ItemStack.f_41583_);
        assertSame(BakeriesBlocks.GLASS_DRINK_CUP.get(), run.state().m_60734_());
    }

    /** Salt water in and out by bucket, evaporates into 10 salts, the rake scrapes them into one salt and wears out. */
    @Test
    void baysaltFrame() {
        Run run = new Run().put(BakeriesBlocks.BAYSALT_FRAME.get());
        BaysaltFrameBlockEntity frame = (BaysaltFrameBlockEntity) run.level.m_7702_(POS);
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(BakeriesItems.SALT_WATER_BUCKET.get())));
        // An empty bucket takes the salt water back out.
        assertEquals(InteractionResult.SUCCESS, run.click(new ItemStack(Items.f_42446_)));
        run.click(new ItemStack(BakeriesItems.SALT_WATER_BUCKET.get()));
        // The two empties come from the two pours, and the full bucket from taking the water out.
        assertEquals(1, run.count(BakeriesItems.SALT_WATER_BUCKET.get()));
        assertEquals(2, run.count(Items.f_42446_));
        // 200 ticks evaporate the water into 10 salts and set LIT to 2.
        run.tick(200);
        assertEquals(10, frame.salts);
        assertEquals(2, run.state().m_61143_(BaysaltFrameBlock.LIT));
        ItemStack rake = new ItemStack(BakeriesItems.SALT_SCRAPER_RAKE.get());
        assertEquals(InteractionResult.SUCCESS, run.click(rake));
        assertEquals(1, run.count(BakeriesItems.SALT.get()));
        // One scrape gives one salt and one point of wear.
        assertEquals(1, rake.m_41773_());
        run.tick(1);
        // LIT returns to 0 on the tick after scraping.
        assertEquals(0, run.state().m_61143_(BaysaltFrameBlock.LIT));
        frame.salts = 10;
        // Damage is set one short of the maximum, so the next use breaks the rake.
        rake.m_41721_(rake.m_41776_() - 1);
        run.click(rake);
        assertTrue(rake.m_41619_()); // its last point: the rake breaks
    }
}
