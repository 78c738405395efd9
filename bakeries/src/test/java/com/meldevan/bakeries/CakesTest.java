/*
 * Exercises the cake blocks through Run. Each test places silicone paper facing east, clicks items
 * onto it, then checks the resulting block, its facing, the block entity's Parts list and, for the
 * custom cake, what breaking it drops. paper() hands out a fresh Run, so a case never inherits
 * blocks or stacks from an earlier one.
 */
package com.meldevan.bakeries;

import static com.meldevan.bakeries.Run.POS;
import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.block.cake.CakeRollProcessingBlock;
import com.meldevan.bakeries.block.custom_cake.CustomCakeBlock;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class CakesTest {
    /** The test data pack makes honey bread a cake base; cut cake bases are ones too, but the paper rolls them. */
    static Run paper() {
        // East is set explicitly so the later FACING checks prove the facing was carried over, not
        // just left at whatever the new block starts with.
        return new Run().put(BakeriesBlocks.SILICONE_PAPER.get().m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.EAST));
    }

    /** A cut cake base makes the roll block, a cake-base part a custom cake holding it; both keep the facing. */
    @Test
    void siliconePaper() {
        Run run = paper();
        // Two bases go in so the stack survives the click; the expected 1 afterwards shows exactly
        // one is taken.
        ItemStack cut = new ItemStack(BakeriesItems.CUT_CAKE_BASE.get(), 2);
        run.click(cut);
        assertSame(BakeriesBlocks.CAKE_ROLL_PROCESSING.get(), run.state().m_60734_());
        assertEquals(Direction.EAST, run.state().m_61143_(CakeRollProcessingBlock.FACING));
        assertEquals(1, cut.m_41613_());
        // A fresh paper, because the first click replaced the block at POS.
        run = paper();
        run.click(new ItemStack(BakeriesItems.HONEY_BREAD.get()));
        assertSame(BakeriesBlocks.CUSTOM_CAKE.get(), run.state().m_60734_());
        assertEquals(Direction.EAST, run.state().m_61143_(HorizontalDirectionalBlock.f_54117_));
        // Tag type 10 asks for a list of compounds; its entry 0 must name the honey bread that
        // started the cake.
        assertEquals("bakeries:honey_bread", run.level.m_7702_(POS).m_187482_().m_128437_("Parts", 10).m_128728_(0).m_128461_("Id"));
    }

    /** Parts (a base refused on a topping), candle lit and put out, name tag; breaking drops the cake item and the candle. */
    @Test
    void customCake() {
        // The candle block and its item are registered under the id candle inside the test; the
        // empty anonymous subclass only makes the abstract block instantiable.
        AbstractCandleBlock candle = BuiltInRegistries.f_256975_.register(new ResourceLocation("candle"), new AbstractCandleBlock(BlockBehaviour.Properties.m_284310_()) {});
        BuiltInRegistries.f_257033_.register(new ResourceLocation("candle"), new BlockItem(candle, new Item.Properties()));
        Run run = paper();
        run.click(new ItemStack(BakeriesItems.HONEY_BREAD.get()));
        ItemStack cube = new ItemStack(BakeriesItems.CREAM_CAKE_CUBE.get(), 2);
        ItemStack base = new ItemStack(BakeriesItems.CUT_CAKE_BASE.get());
        // The cube is taken from a stack of 2 and drops to 1; the lone base stays at 1 because the
        // cake refuses a base on a topping.
        run.click(cube);
        run.click(base);
        assertEquals(1, cube.m_41613_());
        assertEquals(1, base.m_41613_());
        run.click(new ItemStack(candle));
        ItemStack second = new ItemStack(candle);
        run.player.m_21008_(InteractionHand.MAIN_HAND, second);
        // The second candle goes through the block state's use call directly, with a hit on the
        // top face at the block's centre.
        run.state().m_60664_(run.level, run.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, POS, false));
        assertEquals(1, second.m_41613_()); // the cake holds one candle
        // Clicking with this item must set CANDLE_LIT, and the empty-hand click after it must
        // clear it.
        run.click(new ItemStack(Items.f_42409_));
        assertTrue(run.state().m_61143_(CustomCakeBlock.CANDLE_LIT));
        run.click(ItemStack.f_41583_);
        assertFalse(run.state().m_61143_(CustomCakeBlock.CANDLE_LIT));
        // The name given to this tag must come back as the cake item's Name.
        run.click(new ItemStack(new NameTagItem(new Item.Properties())).m_41714_(Component.m_237113_("Happy")));
        run.level.m_7471_(POS, false);
        List<ItemStack> drops = run.drops();
        // Exactly two drops: the cake item first, then the candle's item.
        assertEquals(2, drops.size());
        CompoundTag cake = drops.get(0).m_41737_("BlockEntityTag");
        assertSame(BakeriesItems.CUSTOM_CAKE.get(), drops.get(0).m_41720_());
        assertEquals("Happy", cake.m_128461_("Name"));
        // Entry 1 is the cube and the list has only two entries, so the refused base never entered
        // Parts.
        assertEquals("bakeries:cream_cake_cube", cake.m_128437_("Parts", 10).m_128728_(1).m_128461_("Id"));
        assertEquals(2, cake.m_128437_("Parts", 10).size());
        assertSame(candle.m_5456_(), drops.get(1).m_41720_());
    }
}
