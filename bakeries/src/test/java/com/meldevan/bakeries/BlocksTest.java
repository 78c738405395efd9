package com.meldevan.bakeries;

import static com.meldevan.bakeries.Run.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects;
import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.block.*;
import com.meldevan.bakeries.compat.CompatMod;
import com.meldevan.bakeries.fluid.BakeriesFluidTypes;
import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesMobEffects;
import com.meldevan.bakeries.item.StoneKilnShovelItem;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /** Every block with a horizontal facing, placed by its item, faces the placer's horizontal direction. */
    @Test
    void facesPlacer() {
        Run run = new Run();
        run.player.m_146922_(-90); // looking east
        int n = 0;
        for (RegistryObject<Block> o : BakeriesBlocks.REGISTRY.getEntries()) {
            // A default state without the horizontal facing property throws here, and that block
            // is skipped.
            try {
                o.get().m_49966_().m_61143_(BlockStateProperties.f_61374_);
            } catch (IllegalArgumentException notDirectional) {
                continue;
            }
            // Clicking the block below places the item at POS.
            run.click(POS.m_7495_(), new ItemStack(o.get()));
            assertEquals(Direction.EAST, run.state().m_61143_(BlockStateProperties.f_61374_), o.getId().toString());
            // Cleared so the next block can be placed at the same spot.
            run.level.m_7471_(POS, false);
            n++;
        }
        // Fails if the loop skips nearly every block, for example when the facing lookup stops
        // finding the property.
        assertTrue(n >= 30);
    }

    /** Four bites of 5 food with ENJOY, the last removes the pie; a full player passes; no support, no pie. */
    @Test
    void creamPumpkinPie() {
        Run run = new Run().put(BakeriesBlocks.CREAM_PUMPKIN_PIE.get());
        for (int i = 1; i <= 4; i++) {
            assertEquals(InteractionResult.SUCCESS, run.click(ItemStack.f_41583_));
            // Food goes 5, 10, 15, 20 over the four bites; the min keeps the expected value at the
            // cap of 20.
            assertEquals(Math.min(5 * i, 20), run.player.m_36324_().m_38702_());
        }
        // The fourth bite removes the pie.
        assertTrue(run.state().m_60795_());
        assertEquals(600, run.player.m_21124_(BakeriesMobEffects.ENJOY.get()).m_19557_());
        run.put(BakeriesBlocks.CREAM_PUMPKIN_PIE.get());
        // The player is now at 20 food, so a new pie is not eaten.
        assertEquals(InteractionResult.PASS, run.click(ItemStack.f_41583_));
        // Removing the support below must take the pie with it.
        run.level.m_7471_(POS.m_7495_(), false);
        assertTrue(run.state().m_60795_());
    }

    /** Two servings of 9 food, the third click breaks it and it drops itself; WARMTH only with the cooking mod loaded. */
    @Test
    void creamMushroomSoup() {
        Block soup = BakeriesBlocks.CREAM_MUSHROOM_SOUP_WITH_BAGUETTE.get();
        Run run = new Run().put(soup);
        run.click(ItemStack.f_41583_);
        // No WARMTH yet, because the compat has not been set up for the cooking mod.
        assertFalse(run.player.m_21023_(ModEffects.WARMTH.get()));
        // This property makes the compat see the cooking mod as loaded. It is cleared and set up
        // again afterwards so later tests see it absent.
        System.setProperty("standin.mods", "kaleidoscopecookery");
        CompatMod.init(); // as common setup would run it with the cooking mod present
        run.click(ItemStack.f_41583_);
        System.clearProperty("standin.mods");
        CompatMod.init();
        // Two servings of 9 give 18.
        assertEquals(18, run.player.m_36324_().m_38702_());
        assertTrue(run.player.m_21023_(ModEffects.WARMTH.get()));
        // The third click breaks the soup, which drops itself.
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        assertTrue(run.drops().get(0).m_150930_(soup.m_5456_()));
    }

    /** The plain pizza feeds a hungry player and passes a full one; the effect pizza feeds even a full player, with its effect;
     * a raw pizza goes in an empty shovel. */
    @Test
    void pizzas() {
        Run run = new Run().put(BakeriesBlocks.PIZZA.get());
        assertEquals(InteractionResult.SUCCESS, run.click(ItemStack.f_41583_));
        // A plain pizza slice gives 4 food.
        assertEquals(4, run.player.m_36324_().m_38702_());
        // Food set to full, so the plain pizza must pass.
        run.player.m_36324_().m_38705_(20);
        assertEquals(InteractionResult.PASS, run.click(ItemStack.f_41583_));
        run.put(BakeriesBlocks.FRUIT_PIZZA.get());
        // A full player still eats all four slices of the effect pizza.
        for (int i = 0; i < 4; i++) run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        assertTrue(run.player.m_21023_(BakeriesMobEffects.ENJOY.get()));
        ItemStack shovel = new ItemStack(BakeriesItems.STONE_KILN_SHOVEL.get());
        // The empty shovel lifts the raw pizza off the ground.
        run.put(BakeriesBlocks.RAW_PIZZA.get()).click(shovel);
        assertTrue(run.state().m_60795_());
        assertTrue(((StoneKilnShovelItem) shovel.m_41720_()).getInventoryStack(shovel).m_150930_(BakeriesBlocks.RAW_PIZZA.get().m_5456_()));
    }

    /** A knife (by tag) cuts the cake into 8 cream cake cubes and takes one damage. */
    @Test
    void multiLayerCreamCake() {
        Run run = new Run().put(BakeriesBlocks.MULTI_LAYER_CREAM_CAKE.get());
        // The rake counts as a knife because the cake checks a tag, not a particular item.
        ItemStack knife = new ItemStack(BakeriesItems.SALT_SCRAPER_RAKE.get());
        run.click(knife);
        assertTrue(run.state().m_60795_());
        ItemStack cubes = run.drops().get(0);
        assertTrue(cubes.m_150930_(BakeriesItems.CREAM_CAKE_CUBE.get()));
        assertEquals(8, cubes.m_41613_());
        assertEquals(1, knife.m_41773_());
    }

    /** Paper cups are placed and piled up, a full pile is filled with cake paste and taken one by one; a broken pile drops its cups, filled or plain; olive oil drops its pile. */
    @Test
    void piles() {
        Run run = new Run();
        ItemStack cups = new ItemStack(BakeriesItems.PAPER_CUP.get(), 4);
        // Clicking the block below places a pile of height 1.
        run.click(POS.m_7495_(), cups);
        run.player.m_20260_(true); // sneaking, so the held cups go onto the pile
        // Three more clicks while sneaking use up the stack and bring the pile to height 4.
        for (int i = 0; i < 3; i++) run.click(cups);
        run.player.m_20260_(false);
        assertEquals(4, run.state().m_61143_(PileBlock.integerProperty));
        assertTrue(cups.m_41619_());
        // Filling needs a full pile, and the click gives back one Items.f_42446_.
        run.click(new ItemStack(BakeriesItems.CAKE_PASTE_BUCKET.get()));
        assertTrue(run.state().m_61143_(PaperCupBlock.FILL));
        assertEquals(1, run.count(Items.f_42446_));
        // An empty hand takes one filled cup, leaving height 3.
        run.click(ItemStack.f_41583_);
        assertEquals(3, run.state().m_61143_(PileBlock.integerProperty));
        assertEquals(1, run.count(BakeriesItems.PAPER_CUP_CAKE_PASTE.get()));
        // Each broken pile drops as many items as its height, and a filled pile drops filled cups.
        run.put(BakeriesBlocks.PAPER_CUP.get().m_49966_().m_61124_(PileBlock.integerProperty, 4));
        run.level.m_46961_(POS, true);
        run.put(BakeriesBlocks.PAPER_CUP.get().m_49966_().m_61124_(PileBlock.integerProperty, 2).m_61124_(PaperCupBlock.FILL, true));
        run.level.m_46961_(POS, true);
        run.put(BakeriesBlocks.OLIVE_OIL.get().m_49966_().m_61124_(PileBlock.integerProperty, 3));
        run.level.m_46961_(POS, true);
        // Drops are listed in the order the piles were broken.
        assertEquals(List.of("4 bakeries:paper_cup", "2 bakeries:paper_cup_cake_paste", "3 bakeries:olive_oil"),
                run.drops().stream().map(s -> s.m_41613_() + " " + BuiltInRegistries.f_257033_.m_7981_(s.m_41720_())).toList());
    }

    /** A placed mould comes back as its item; a filled mould with a knife in the off hand splits. */
    @Test
    void moulds() {
        Run run = new Run();
        run.click(POS.m_7495_(), new ItemStack(BakeriesItems.ROUND_MOULD.get()));
        assertInstanceOf(MouldBlock.class, run.state().m_60734_());
        // An empty-hand click picks the placed mould back up.
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_60795_());
        assertEquals(1, run.count(BakeriesItems.ROUND_MOULD.get()));
        ItemStack knife = new ItemStack(BakeriesItems.SALT_SCRAPER_RAKE.get());
        // The filled mould splits only with the knife in the off hand.
        run.player.m_21008_(InteractionHand.OFF_HAND, knife);
        ItemStack filled = new ItemStack(BakeriesItems.CAKE_BASE_MOULD.get());
        run.useUp(filled);
        assertTrue(filled.m_41619_());
        // The count of 2 is the mould picked up earlier plus the one freed by the split.
        assertEquals(2, run.count(BakeriesItems.ROUND_MOULD.get()));
        assertEquals(1, run.count(BakeriesItems.CUT_CAKE_BASE.get()));
        assertEquals(1, knife.m_41773_());
    }

    /** An empty hand harvests a mature crop back to age 0; bone meal passes to the item. */
    @Test
    void reapCrop() {
        BlockState mature = BakeriesBlocks.TEA.get().m_49966_().m_61124_(CropBlock.f_52244_, 7);
        Run run = new Run().put(mature);
        assertEquals(InteractionResult.PASS, run.click(new ItemStack(Items.f_42499_)));
        assertTrue(run.drops().isEmpty());
        assertEquals(InteractionResult.SUCCESS, run.click(ItemStack.f_41583_));
        // Harvesting resets the age to 0 instead of breaking the crop.
        assertEquals(0, run.state().m_61143_(CropBlock.f_52244_));
        assertTrue(run.drops().get(0).m_150930_(BakeriesItems.TEA_SEEDS.get()));
    }

    /** The toggling blocks and the shapes that follow their state. */
    @Test
    void toggles() {
        Run run = new Run().put(BakeriesBlocks.CASH_REGISTER_COMPUTER.get());
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_61143_(CashRegisterComputerBlock.LIT));
        run.put(BakeriesBlocks.GLASS_CABINET_DOOR_TWO.get());
        // The closed width is recorded so the shape can be compared once the door opens.
        double closed = box(run).maxX;
        run.click(ItemStack.f_41583_);
        assertTrue(run.state().m_61143_(GlassCabinetDoorTwoBlock.OPEN));
        assertTrue(run.level.recorded.contains("sound minecraft:block.iron_door.open"));
        assertNotEquals(closed, box(run).maxX);
        run.put(BakeriesBlocks.WOOD_COUNTER.get()).click(new ItemStack(Items.f_42399_));
        assertTrue(run.state().m_61143_(WoodCounterBlock.PLATE));
        // The plate raises the top of the counter to 15/16 of a block.
        assertEquals(15 / 16.0, box(run).maxY, 1e-9);
        run.put(BakeriesBlocks.MATCHA_PARFAIT.get());
        // 7.5 / 16 is 0.46875 of a block.
        assertEquals(7.5 / 16, box(run).maxY, 1e-9);
    }

    private static AABB box(Run run) {
        return run.state().m_60734_().m_5940_(run.state(), run.level, POS, null).bounds();
    }

    /** Salt water over a campfire turns into a raw salt block on a random tick; the fluid pair is registered. */
    @Test
    void saltWater() {
        Run run = new Run();
        run.level.m_7731_(POS.m_7495_(), Blocks.f_50683_.m_49966_(), 3);
        run.put(BakeriesBlocks.SALT_WATER.get());
        // One random tick is enough here to convert the water above that block.
        run.level.randomTick(POS);
        assertSame(BakeriesBlocks.RAW_SALT_BLOCK.get(), run.state().m_60734_());
        assertSame(BakeriesFluids.SALT_WATER.get(), ((BucketItem) BakeriesItems.SALT_WATER_BUCKET.get()).getFluid());
        assertSame(BakeriesFluidTypes.SALT_WATER_TYPE.get(), ((ForgeFlowingFluid) BakeriesFluids.FLOWING_SALT_WATER.get()).getFluidType());
    }
}
