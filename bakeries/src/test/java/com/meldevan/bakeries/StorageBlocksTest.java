package com.meldevan.bakeries;

import static com.meldevan.bakeries.Run.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.block.HorizontalConnectBlock;
import com.meldevan.bakeries.block.bread_basket.BreadBasketBlock;
import com.meldevan.bakeries.block.bread_rack.GlassBreadRackBlock;
import com.meldevan.bakeries.block.cake_box.CakeBoxBlockEntity;
import com.meldevan.bakeries.block.luminous_light_sign.LuminousLightSignBlockEntity;
import com.meldevan.bakeries.block.menu.MenuBlockEntity;
import com.meldevan.bakeries.block.mooncake.MooncakeBlock;
import com.meldevan.bakeries.block.sofa.SofaEntity;
import com.meldevan.bakeries.block.wooden_tray.WoodenTrayBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.measurer.IUtilsMeasurer;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class StorageBlocksTest {
    /**
     * JUnit makes a new instance per test, so each test starts with its own level and player.
     */
    final Run run = new Run(); // loads the mod first
    /**
     * Must stay below run: fields start in order, and the item exists only once the mod has
     * loaded.
     */
    final Item BREAD = BakeriesItems.BAGUETTE.get();

    interface Hand {
        void click(ItemStack held, double x, double y);
    }

    /** Basket (5-slot hopper menu, FILL follows every slot), cupboard and dough table (27-slot chest menus) drop contents when broken. */
    @Test
    void containers() {
        List<Block> blocks = List.of(BakeriesBlocks.BREAD_BASKET.get(), BakeriesBlocks.CUPBOARD.get(), BakeriesBlocks.DOUGH_CRAFTING_TABLE.get());
        for (Block block : blocks) {
            // A fresh Run per block, so drops from one block never count for the next.
            Run run = new Run().put(block);
            run.click(ItemStack.f_41583_);
            AbstractContainerMenu menu = run.player.f_36096_;
            // Menus add the player's 36 slots after the container's, so size - 37 is the
            // container's last index. Basket: 5 + 36 - 37 = 4; chest: 27 + 36 - 37 = 26.
            int last = menu.f_38839_.size() - 37;
            assertEquals(block == blocks.get(0) ? 4 : 26, last);
            menu.m_38853_(last).m_5852_(new ItemStack(BREAD, 2));
            // The state is read after a tick, so FILL may follow the slots on the tick instead of
            // at once.
            run.level.tick();
            if (block == blocks.get(0)) {
                assertTrue(run.state().m_61143_(BreadBasketBlock.FILL)); // the last slot counts too
                // One bread is left in the last slot, so FILL must stay on.
                menu.m_38853_(last).m_6201_(1);
                run.level.tick();
                assertTrue(run.state().m_61143_(BreadBasketBlock.FILL));
                menu.m_38853_(last).m_6201_(1);
                run.level.tick();
                assertFalse(run.state().m_61143_(BreadBasketBlock.FILL)); // an emptied stack is empty
                // Both branches leave two bread inside, so every block must drop exactly two.
                menu.m_38853_(0).m_5852_(new ItemStack(BREAD, 2));
            }
            run.level.m_46961_(POS, false);
            assertEquals(2, run.drops().stream().mapToInt(ItemStack::m_41613_).sum());
        }
    }

    /** A click gives the box back as an item and drops its content. */
    @Test
    void cakeBox() {
        // Clicking the floor's top face places the box at POS.
        run.click(POS.m_7495_(), new ItemStack(BakeriesItems.CAKE_BOX.get()));
        ((CakeBoxBlockEntity) run.level.m_7702_(POS)).getInventory().setStackInSlot(0, new ItemStack(BREAD));
        assertEquals(InteractionResult.SUCCESS, run.click(ItemStack.f_41583_));
        assertTrue(run.state().m_60795_());
        assertEquals(1, run.count(BakeriesItems.CAKE_BOX.get()));
        assertSame(BREAD, run.drops().get(0).m_41720_());
    }

    /** Sneaking lays mooncakes up to four high; a click takes the top one, the last removes the block; breaking drops them. */
    @Test
    void mooncake() {
        ItemStack cakes = new ItemStack(BakeriesItems.MOONCAKE.get(), 6);
        run.player.m_20260_(true);
        // Sneaking places from the stack of six. One cake goes here and four more follow, so five
        // are used and one is left.
        run.click(POS.m_7495_(), cakes);
        // Of these four clicks, three raise the pile from 1 to 4 and the last one no longer fits.
        for (int i = 0; i < 4; i++) run.click(cakes);
        assertEquals(4, run.state().m_61143_(MooncakeBlock.PILE));
        assertEquals(1, run.level.m_8055_(POS.m_121945_(Direction.UP)).m_61143_(MooncakeBlock.PILE)); // the fifth starts a new stack on top
        run.player.m_20260_(false);
        // Not sneaking, each click takes the top cake, so the pile reads 3, 2, 1.
        for (int i = 3; i > 0; i--) {
            run.click(ItemStack.f_41583_);
            assertEquals(i, run.state().m_61143_(MooncakeBlock.PILE));
        }
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        // All four from POS come back, and the cake at POS above stays put.
        assertEquals(4, run.count(BakeriesItems.MOONCAKE.get()));
        run.player.m_20260_(true);
        // POS is air again, so the sixth cake is placed there to check the drop.
        run.click(POS.m_7495_(), cakes);
        run.level.m_46961_(POS, false);
        assertSame(BakeriesItems.MOONCAKE.get(), run.drops().get(0).m_41720_());
    }

    /** The menu shows one copy of the held item; an empty hand takes it off. */
    @Test
    void menu() {
        run.put(BakeriesBlocks.MENU.get());
        ItemStack bread = new ItemStack(BREAD, 2);
        run.click(bread);
        MenuBlockEntity menu = (MenuBlockEntity) run.level.m_7702_(POS);
        // The menu keeps one copy, and the held stack of two is not used up.
        assertEquals(1, menu.inventory.getStackInSlot(0).m_41613_());
        assertEquals(2, bread.m_41613_());
        assertEquals(InteractionResult.SUCCESS, run.click(ItemStack.f_41583_));
        assertTrue(menu.inventory.getStackInSlot(0).m_41619_());
    }

    /** An empty tray toggles RENDER_BLOCK (then it takes block items only); it holds two items, hands them back, drops them. */
    @Test
    void woodenTray() {
        run.put(BakeriesBlocks.WOODEN_TRAY.get());
        ItemStack bread = new ItemStack(BREAD, 3);
        run.click(ItemStack.f_41583_);
        // An empty hand on an empty tray toggles it.
        assertTrue(run.state().m_61143_(WoodenTrayBlock.RENDER_BLOCK));
        run.click(bread);
        // With RENDER_BLOCK set, bread is refused and all three stay in hand.
        assertEquals(3, bread.m_41613_());
        run.click(ItemStack.f_41583_);
        for (int i = 0; i < 3; i++) run.click(bread);
        // Only two fit, so the third click is refused and one bread stays in hand.
        assertEquals(1, bread.m_41613_());
        run.click(ItemStack.f_41583_);
        assertEquals(1, run.count(BREAD));
        // With items on it, an empty hand takes one back instead of toggling. One bread stays on
        // the tray for the drop.
        assertFalse(run.state().m_61143_(WoodenTrayBlock.RENDER_BLOCK));
        run.level.m_46961_(POS, false);
        assertEquals(1, run.drops().size());
    }

    /** The rack opens and closes; open, the front's slots take and give back items; breaking drops them. */
    @Test
    void breadRack() {
        run.put(BakeriesBlocks.GLASS_BREAD_RACK.get()); // facing north: its front is the south face
        ItemStack bread = new ItemStack(BREAD, 3);
        Hand front = (held, x, y) -> {
            run.player.m_21008_(InteractionHand.MAIN_HAND, held);
            // z 1 is the rack's south face. Seen from in front, x runs left to right and y runs
            // upward.
            run.player.f_8941_.useItemOn(run.player, run.level, held, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(x, 1 + y, 1), Direction.SOUTH, POS, false));
        };
        // With an empty hand, a click on the closed rack opens it.
        front.click(ItemStack.f_41583_, 0.25, 0.25);
        assertTrue(run.state().m_61143_(GlassBreadRackBlock.OPEN));
        front.click(bread, 0.75, 0.75); // top right: slot 3
        front.click(bread, 0.25, 0.25); // bottom left: slot 0
        assertEquals(1, bread.m_41613_());
        // Takes back slot 3's bread into the inventory, where count finds it.
        front.click(ItemStack.f_41583_, 0.75, 0.75);
        assertEquals(1, run.count(BREAD));
        front.click(ItemStack.f_41583_, 0.75, 0.75); // an empty slot with an empty hand closes it
        assertFalse(run.state().m_61143_(GlassBreadRackBlock.OPEN));
        run.level.m_46961_(POS, false);
        // The one left is slot 0's bread.
        assertEquals(1, run.drops().size());
    }

    /** A name tag writes as much of its name as fits in 45 px, a dye sets the colour; each sends a block update; both are saved and reach the client. */
    @Test
    void lightSign() {
        run.put(BakeriesBlocks.LUMINOUS_LIGHT_SIGN.get());
        // "Fresh bread" is 11 characters of 6 px. Seven fit in 45 px (42 px), while eight would
        // need 48.
        run.click(new ItemStack(new NameTagItem(new Item.Properties())).m_41714_(Component.m_237113_("Fresh bread")));
        ItemStack dye = new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties()), 2);
        run.click(dye);
        assertEquals(1, dye.m_41613_());
        // One update comes from the name tag and one from the dye.
        assertEquals(2, run.level.recorded.stream().filter("blockUpdate 0,1,0"::equals).count());
        Level client = new Level(true);
        client.m_7731_(POS, run.state(), 3);
        LuminousLightSignBlockEntity sign = (LuminousLightSignBlockEntity) client.m_7702_(POS);
        // The client copy takes text and colour from the server's update packet, with null for the
        // connection.
        sign.onDataPacket(null, (ClientboundBlockEntityDataPacket) run.level.m_7702_(POS).m_58483_());
        assertEquals("Fresh b", sign.getText()); // 7 characters of 6 px
        assertEquals(DyeColor.RED.m_41071_(), sign.getColor());
        IUtilsMeasurer measurer = BakeriesMod.utilsMeasurer;
        BakeriesMod.utilsMeasurer = null; // a dedicated server: no font
        // Restored in finally because the field is static and shared by later tests.
        try {
            run.click(new ItemStack(new NameTagItem(new Item.Properties())).m_41714_(Component.m_237113_("Fresh bread")));
        } finally {
            BakeriesMod.utilsMeasurer = measurer;
        }
        // Without a font the whole name is kept, all 11 characters.
        assertEquals("Fresh bread", ((LuminousLightSignBlockEntity) run.level.m_7702_(POS)).getText());
    }

    /** Sofas in a row join; a click seats the player on a seat entity that goes when left or when the sofa goes. */
    @Test
    void sofa() {
        // Sneaking, so a click on the sofa places the second one instead of sitting.
        run.player.m_20260_(true);
        ItemStack sofas = new ItemStack(BakeriesBlocks.SOFA.get(), 2);
        run.click(POS.m_7495_(), sofas);
        // Hitting the east face at x 1 puts the second sofa east of POS.
        run.player.f_8941_.useItemOn(run.player, run.level, sofas, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(1, 1.5, 0.5), Direction.EAST, POS, false));
        assertEquals(HorizontalConnectBlock.Type.RIGHT, run.state().m_61143_(HorizontalConnectBlock.TYPE)); // facing south: east is its left
        assertEquals(HorizontalConnectBlock.Type.LEFT, run.level.m_8055_(POS.m_121945_(Direction.EAST)).m_61143_(HorizontalConnectBlock.TYPE));
        run.player.m_20260_(false);
        for (int round = 0; round < 2; round++) {
            run.click(ItemStack.f_41583_);
            SofaEntity seat = (SofaEntity) run.player.m_20202_();
            // Round 0 leaves the seat; round 1 removes the sofa under it.
            if (round == 0) run.player.m_8127_();
            else run.level.m_7471_(POS, false);
            // Checked after one tick, so the seat may go at once or on that tick.
            run.level.tick();
            assertFalse(run.level.entities.contains(seat));
            assertNull(run.player.m_20202_());
        }
    }
}
