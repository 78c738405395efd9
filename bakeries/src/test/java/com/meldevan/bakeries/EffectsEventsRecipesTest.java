/*
 * Checks the mod's mob effects, event handlers, held-item behaviour, a client model wrapper and
 * the recipe serializers. Most tests build a Run, apply an effect or post an event on the Forge
 * bus, and assert what the handlers leave behind. Hit damage is measured through plainHit, which
 * posts a LivingHurtEvent with amount 1 and reads the result. The serializer tests share read,
 * serializer and roundTrip: single-quoted JSON is parsed by Gson and passed to the serializer
 * registered under its type. The recipe is then written to a network buffer, read back and written
 * again, so the two encodings can be compared byte for byte.
 */
package com.meldevan.bakeries;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldevan.bakeries.api.event.PlayerLookBlockEvent;
import com.meldevan.bakeries.client.model.FullbrightBakedModel;
import com.meldevan.bakeries.config.BakeriesConfig;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesMobEffects;
import com.meldevan.bakeries.recipe.*;
import com.meldevan.bakeries.recipe.oven.OvenRecipe;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class EffectsEventsRecipesTest {
    /** Heal 0.05 per level per tick, one harmful effect gone per tick, AddDamage on the held eternal baguette, which a hit with it adds. */
    @Test
    void enjoy() {
        Run run = new Run();
        Player p = run.player;
        // Health starts at 10 so healing shows: amplifier 1 is level 2, 0.05 × 2 = 0.1 per tick,
        // and two ticks give the 10.2 asserted below.
        p.m_21153_(10);
        p.m_7292_(new MobEffectInstance(BakeriesMobEffects.ENJOY.get(), 100, 1));
        // With enjoy there are three effects; the sizes 2 then 1 after each tick show the two
        // others go one per tick.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        p.m_7292_(new MobEffectInstance(new MobEffect(MobEffectCategory.HARMFUL, 0) {}, 100));
        ItemStack baguette = new ItemStack(BakeriesItems.ETERNAL_BAGUETTE.get());
        // The baguette sits in the off hand during the ticks; after two ticks its AddDamage must
        // read 2.0.
        p.m_21008_(InteractionHand.OFF_HAND, baguette);
        run.level.tick();
        assertEquals(2, p.m_21220_().size());
        run.level.tick();
        assertEquals(1, p.m_21220_().size());
        assertEquals(10.2F, p.m_21223_(), 1e-4);
        assertEquals(2.0F, baguette.m_41783_().m_128457_("AddDamage"));
        ServerPlayer target = new ServerPlayer(run.level, "target");
        p.m_21008_(InteractionHand.MAIN_HAND, baguette);
        // A base hit of 1 comes out as 3 with the tagged baguette, so its AddDamage of 2 is added;
        // the untagged one below leaves 1.
        assertEquals(3.0F, plainHit(run, target));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BakeriesItems.ETERNAL_BAGUETTE.get()));
        assertEquals(1.0F, plainHit(run, target));
    }

    /** Movers within 3.5 blocks lose half their horizontal speed each tick. */
    @Test
    void teaAstringent() {
        Run run = new Run();
        run.player.m_7292_(new MobEffectInstance(BakeriesMobEffects.TEA_ASTRINGENT.get(), 100));
        ServerPlayer near = new ServerPlayer(run.level, "near"), far = new ServerPlayer(run.level, "far");
        // The far player stands 6.5 blocks further along x than the near one, well outside the
        // 3.5-block reach.
        near.m_6034_(2.5, 1, 2.5);
        far.m_6034_(9, 1, 2.5);
        for (ServerPlayer e : List.of(near, far)) {
            e.m_20334_(0.4, -0.2, 0.2);
            run.level.m_7967_(e);
        }
        run.level.tick();
        Vec3 v = near.m_20184_();
        // Only x and z are halved (0.4 to 0.2, 0.2 to 0.1); the vertical -0.2 is kept.
        assertArrayEquals(new double[]{0.2, -0.2, 0.1}, new double[]{v.f_82479_, v.f_82480_, v.f_82481_});
        assertEquals(0.4, far.m_20184_().f_82479_);
    }

    /** Level 5 always crits (x10, a lightning bolt striking those near the target but the attacker); in rain or water a plain hit is x1.5, else x1. */
    @Test
    void berrySour() {
        Run run = new Run();
        ServerPlayer target = new ServerPlayer(run.level, "target");
        target.m_6034_(2.5, 1, 2.5);
        run.level.m_7967_(target);
        // Amplifier 4 is level 5, so a hit of 1 must crit to 10 on the first try.
        run.player.m_7292_(new MobEffectInstance(BakeriesMobEffects.BERRY_SOUR.get(), 100, 4));
        assertEquals(10, plainHit(run, target));
        assertTrue(run.level.entities.stream().anyMatch(e -> e instanceof LightningBolt));
        // The bolt takes the target to 15 while the attacker, 2 blocks away, stays at 20.
        assertEquals(List.of(15F, 20F), List.of(target.m_21223_(), run.player.m_21223_())); // the attacker 2 blocks off is not struck
        run.player.m_21195_(BakeriesMobEffects.BERRY_SOUR.get());
        // Back to level 1, whose crits are random; plainHit retries past them.
        run.player.m_7292_(new MobEffectInstance(BakeriesMobEffects.BERRY_SOUR.get(), 100));
        run.level.raining = true;
        assertEquals(1.5F, plainHit(run, target));
        run.level.raining = false;
        assertEquals(1.0F, plainHit(run, target));
        // Salt water placed at the target's own block counts as water for the ×1.5.
        run.level.m_7731_(target.m_20183_(), BakeriesBlocks.SALT_WATER.get().m_49966_(), 3);
        assertEquals(1.5F, plainHit(run, target));
    }

    /** A hit's amount after the handlers, retried past level 1's random crits (x2). */
    private static float plainHit(Run run, ServerPlayer target) {
        // Each attempt posts a fresh event from a player source with base amount 1.
        for (int i = 0; ; i++) {
            LivingHurtEvent e = new LivingHurtEvent(target, new DamageSource("player", run.player, run.player), 1);
            MinecraftForge.EVENT_BUS.post(e);
            // An amount of exactly 2 is read as a random crit and retried. Once i passes 50 (the
            // 52nd attempt), the amount is returned anyway, so the loop always ends. Callers
            // therefore never expect a plain 2.
            if (e.getAmount() != 2 || i > 50) return e.getAmount();
        }
    }

    /** The attacker's cocoa mania lets a second hit land at once, unless the config turns it off. */
    @Test
    void cocoaMania() {
        Run run = new Run();
        ServerPlayer target = new ServerPlayer(run.level, "target");
        run.player.m_7292_(new MobEffectInstance(BakeriesMobEffects.COCOA_MANIA.get(), 100));
        DamageSource src = new DamageSource("player", run.player, run.player);
        // Both hits of 2 land, so health falls by 4 to the 16 below.
        target.m_6469_(src, 2);
        target.m_6469_(src, 2);
        assertEquals(16, target.m_21223_());
        BakeriesConfig.cocoaManinDamageEffect = false;
        // With the config off, the pair costs only 2 (16 to 14), so the second hit is refused.
        target.m_6469_(src, 2);
        target.m_6469_(src, 2);
        // Set back on before the assert so a failing check still leaves the static flag as other
        // tests expect.
        BakeriesConfig.cocoaManinDamageEffect = true;
        assertEquals(14, target.m_21223_());
    }

    /** The enchanting table offers a baguette level 0, other items keep theirs. */
    @Test
    void enchanting() {
        Run run = new Run();
        // Arguments are the level, position, row 0, power 15, the item and the level 7 it would
        // get; only the baguette is pushed to 0.
        assertEquals(0, ForgeEventFactory.onEnchantmentLevelSet(run.level, Run.POS, 0, 15, new ItemStack(BakeriesItems.BAGUETTE.get()), 7));
        assertEquals(7, ForgeEventFactory.onEnchantmentLevelSet(run.level, Run.POS, 0, 15, new ItemStack(BakeriesItems.SALT.get()), 7));
    }

    /** A client tick posts one look event for the block under the crosshair, for the local player only. */
    @Test
    void lookEvent() {
        // A client-side level, with a block set at POS for the crosshair to point at.
        Level level = new Level(true);
        level.m_7731_(Run.POS, Blocks.f_50618_.m_49966_(), 3);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new Player(level, "local");
        mc.f_91077_ = new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, Run.POS, false);
        List<PlayerLookBlockEvent> seen = new ArrayList<>();
        Consumer<PlayerLookBlockEvent> log = e -> seen.add(e);
        MinecraftForge.EVENT_BUS.addListener(log);
        mc.tick();
        // A player tick for some other player must add no event; the size of 1 below checks this.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, new Player(level, "other")));
        assertEquals(1, seen.size());
        assertEquals(Run.POS, seen.get(0).pos);
        // The event carries the very state object stored at POS, not a copy.
        assertSame(level.m_8055_(Run.POS), seen.get(0).state);
    }

    /** Sieve in the off hand sifts the main hand's item by recipe; no recipe gives a tip and a cooldown; it blocks block clicks. */
    @Test
    void flourSieve() {
        Run run = new Run();
        ServerPlayer p = run.player;
        // The raw salt block stack holds 2, so one sift leaves 1.
        ItemStack sieve = new ItemStack(BakeriesItems.FLOUR_SIEVE.get()), raw = new ItemStack(BakeriesBlocks.RAW_SALT_BLOCK.get(), 2);
        p.m_21008_(InteractionHand.OFF_HAND, sieve);
        for (ItemStack held : List.of(raw, new ItemStack(BakeriesItems.BAGUETTE.get()))) {
            p.m_21008_(InteractionHand.MAIN_HAND, held);
            p.f_8941_.useItem(p, run.level, sieve, InteractionHand.OFF_HAND);
            p.m_8095_();
        }
        // Only the raw salt block has a sieve recipe: one block is used, the sieve takes 1 damage,
        // and 4 salt arrive. The baguette gets the cooldown and the tip instead.
        assertEquals(1, raw.m_41613_());
        assertEquals(1, sieve.m_41773_());
        assertEquals(4, run.count(BakeriesItems.SALT.get()));
        assertTrue(p.m_36335_().m_41519_(sieve.m_41720_()));
        // Only the prefix of the first message is compared.
        assertTrue(p.messages.get(0).getString().startsWith("player.bakeries.tips.flour_sieve."));
        run.put(BakeriesBlocks.CASH_REGISTER_COMPUTER.get());
        var before = run.state();
        // The sieve is still in the off hand, so an empty-hand click on the register returns PASS
        // and the state object stays the same.
        assertEquals(InteractionResult.PASS, run.click(ItemStack.f_41583_));
        assertSame(before, run.state());
    }

    /** Mould + flour + honey bottle + fillings crafts a raw mooncake naming the fillings; with a mooncake too, or without the honey bottle, nothing. */
    @Test
    void mooncake() {
        Run run = new Run();
        CraftingContainer grid = new CraftingContainer(3, 3);
        Item[] items = {BakeriesItems.ROUND_MOULD.get(), BakeriesItems.SALT.get(), Items.f_42787_, BakeriesItems.HONEY_BREAD.get(), BakeriesItems.HONEY_BREAD.get()};
        // Items fill slots 0 to 4 in array order; slot 2 holds the item removed later for the
        // missing-ingredient case.
        for (int i = 0; i < items.length; i++) grid.m_6836_(i, new ItemStack(items[i]));
        ItemStack out = RecipeManager.INSTANCE.m_44015_(RecipeType.f_44107_, grid, run.level).orElseThrow().m_5874_(grid, null);
        assertSame(BakeriesItems.RAW_MOONCAKE.get(), out.m_41720_());
        // Each filling id is prefixed with & and joined in slot order, so two honey breads give
        // two &bakeries:honey_bread segments.
        assertEquals("&bakeries:honey_bread&bakeries:honey_bread", out.m_41783_().m_128461_("ItemId"));
        // A mooncake added in slot 5 makes the grid match no recipe.
        grid.m_6836_(5, new ItemStack(BakeriesItems.MOONCAKE.get()));
        assertTrue(RecipeManager.INSTANCE.m_44015_(RecipeType.f_44107_, grid, run.level).isEmpty());
        // Slot 5 is cleared again so only the missing slot-2 item is tested.
        grid.m_6836_(5, ItemStack.f_41583_);
        grid.m_6836_(2, ItemStack.f_41583_);
        assertTrue(RecipeManager.INSTANCE.m_44015_(RecipeType.f_44107_, grid, run.level).isEmpty());
    }

    /** A perfectly fermented dough multiplies the dough crafting result. */
    @Test
    void doughCrafting() {
        ItemStack dough = new ItemStack(BakeriesItems.FERMENTED_DOUGH.get());
        DoughCraftingRecipe recipe = RecipeManager.INSTANCE.m_44015_(DoughCraftingRecipe.Type.INSTANCE, new SimpleContainer(dough), new Run().level).orElseThrow();
        assertEquals(2, recipe.m_5874_(new SimpleContainer(dough), null).m_41613_());
        dough.m_41784_().m_128379_("PerfectFermentation", true);
        // The same recipe gives 2 plainly and 6 with PerfectFermentation, three times as many.
        assertEquals(6, recipe.m_5874_(new SimpleContainer(dough), null).m_41613_());
    }

    /** Quads with "lit" in the sprite path get full light (15, 15) on every vertex, unshaded; others and the original stay. */
    @Test
    void fullbright() {
        // Only the first quad's sprite path contains lit.
        BakedQuad lit = quad("block/oven_lit"), plain = quad("block/oven");
        // A proxy whose every call answers with the two quads, whatever the side or arguments
        // passed.
        BakedModel model = (BakedModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BakedModel.class}, (o, m, a) -> List.of(lit, plain));
        List<BakedQuad> quads = new FullbrightBakedModel(model).m_213637_(null, null, null);
        // A quad here is 4 vertices of 8 ints with light at offset 6, so i runs 6, 14, 22, 30.
        // 0xF000F0 is block light 15 << 4 = 0xF0 plus sky light 0xF0 << 16.
        for (int i = 6; i < 32; i += 8) {
            assertEquals(0xF000F0, quads.get(0).m_111303_()[i]);
            // Both the plain quad and the original lit quad keep zero light, so the wrapper
            // brightens a copy and leaves its input untouched.
            assertEquals(0, quads.get(1).m_111303_()[i] | lit.m_111303_()[i]);
        }
        // The lit copy loses shading; the plain quad keeps the true set in quad().
        assertEquals(List.of(false, true), List.of(quads.get(0).m_111307_(), quads.get(1).m_111307_()));
    }

    private static BakedQuad quad(String path) {
        // 32 zero ints, tint index 0 and facing up, with shading on; the sprite comes from the
        // bakeries path.
        return new BakedQuad(new int[32], 0, Direction.UP, new TextureAtlasSprite(new SpriteContents(new ResourceLocation("bakeries", path))), true);
    }

    /**
     * Shared single-quoted fragments, which the Gson parse accepts: salt, egg yolk, and an output
     * of 2 baguettes.
     */
    static final String S = "{'item':'bakeries:salt'}", Y = "{'item':'bakeries:raw_egg_yolk'}", O = "'output':{'item':'bakeries:baguette','count':2}";

    /** Each serializer reads its JSON shape; written, read back and written again, the bytes are the same. */
    @Test
    void serializers() {
        new Run();
        // two opens a two-ingredient list; cup adds a paper cup container and closes the object.
        String two = "'ingredients':[" + S + "," + Y + "],", cup = ",'container':{'item':'bakeries:paper_cup'}}";
        // Order matters: the casts below pick by index (0 blender, 1 bread knife, 2 coffee, 4
        // fermentation, 7 kiln, 8 sieve, 10 oven).
        List<Recipe<?>> recipes = List.of(
                roundTrip("{'type':'bakeries:blender'," + two + O + cup),
                roundTrip("{'type':'bakeries:bread_knife','ingredients':[" + S + "],'output':[{'item':'bakeries:baguette','count':2}," + Y + "]}"),
                roundTrip("{'type':'bakeries:coffee'," + two + O + "}"),
                roundTrip("{'type':'bakeries:dough_crafting_table','ingredient':" + S + ",'result':'bakeries:baguette','count':2}"),
                roundTrip("{'type':'bakeries:fermentation'," + two + O + cup),
                roundTrip("{'type':'bakeries:fermentation_box','ingredients':[" + S + "]," + O + "}"),
                roundTrip("{'type':'bakeries:pizza'," + two + O + "}"),
                roundTrip("{'type':'bakeries:stone_kiln','ingredients':[" + S + "]," + O + ",'cooking_time':[10,20]}"),
                roundTrip("{'type':'bakeries:flour_sieve','ingredient':[" + S + "," + Y + "]," + O + "}"),
                roundTrip("{'type':'bakeries:toaster','ingredient':" + S + "," + O + ",'time':40}"),
                roundTrip("{'type':'bakeries:oven','ingredient':" + S + "," + O + ",'time':20,'min_temperature':50,'max_temperature':300}"));
        // Every type is built with salt first and 2 baguettes out, so each must report that result
        // and a first ingredient accepting salt; toString names any failing recipe.
        for (Recipe<?> r : recipes) {
            assertEquals(2, r.m_8043_(null).m_41613_(), r.toString());
            assertSame(BakeriesItems.BAGUETTE.get(), r.m_8043_(null).m_41720_());
            assertTrue(r.m_7527_().get(0).test(new ItemStack(BakeriesItems.SALT.get())));
        }
        assertSame(BakeriesItems.PAPER_CUP.get(), ((BlenderRecipe) recipes.get(0)).getContainer().m_41720_());
        assertSame(BakeriesItems.RAW_EGG_YOLK.get(), ((BreadKnifeRecipe) recipes.get(1)).getOutput().get(1).m_41720_());
        assertEquals(2, recipes.get(2).m_7527_().size());
        assertSame(BakeriesItems.PAPER_CUP.get(), ((FermentationRecipe) recipes.get(4)).getContainer().m_41720_());
        assertArrayEquals(new int[]{10, 20}, ((StoneKilnRecipe) recipes.get(7)).getTime());
        // The sieve's ingredient array becomes one ingredient that also accepts the egg yolk.
        assertTrue(recipes.get(8).m_7527_().get(0).test(new ItemStack(BakeriesItems.RAW_EGG_YOLK.get())));
        OvenRecipe oven = (OvenRecipe) recipes.get(10); // no perfect_temperature: -1
        assertEquals(List.of(20, 50, 300, -1), List.of(oven.getTime(), oven.getMinTemperature(), oven.getMaxTemperature(), oven.getPerfectTemperature()));
        // A mooncake recipe needs nothing but its type.
        assertInstanceOf(MooncakeRecipe.class, roundTrip("{'type':'bakeries:mooncake'}"));
    }

    /** Error paths: the limits and missing keys the serializers check. */
    @Test
    void serializerErrors() {
        new Run();
        // Nine "S," plus one S makes ten ingredients for the blender; the next line gives
        // fermentation seven, and the loop gives coffee and pizza five.
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:blender','ingredients':[" + (S + ",").repeat(9) + S + "]," + O + "}"));
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:fermentation','ingredients':[" + (S + ",").repeat(6) + S + "]," + O + "}"));
        for (String type : List.of("coffee", "pizza"))
            assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:" + type + "','ingredients':[" + (S + ",").repeat(4) + S + "]," + O + "}"), type);
        // Empty lists fail with an index error rather than a parse error.
        assertThrows(IndexOutOfBoundsException.class, () -> read("{'type':'bakeries:bread_knife','ingredients':[],'output':[]}"));
        assertThrows(IndexOutOfBoundsException.class, () -> read("{'type':'bakeries:fermentation_box','ingredients':[]," + O + "}"));
        // The kiln lacks cooking_time, the sieve has an empty array, the toaster lacks time, and
        // the dough table lacks count.
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:stone_kiln','ingredients':[" + S + "]," + O + "}"));
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:flour_sieve','ingredient':[]," + O + "}"));
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:toaster','ingredient':" + S + "," + O + "}"));
        assertThrows(JsonParseException.class, () -> read("{'type':'bakeries:dough_crafting_table','ingredient':" + S + ",'result':'bakeries:salt'}"));
        // A bare string where an output object is expected fails with a cast error.
        assertThrows(ClassCastException.class, () -> read("{'type':'bakeries:bread_knife','ingredients':[" + S + "],'output':['bakeries:salt']}"));
        // From the network (ingredient count, then a varint 1000): more than 4 ingredients, more than 1 for the kiln,
        // a kiln time list longer than the bytes left.
        for (String wire : List.of("coffee 5", "pizza 5", "stone_kiln 2", "stone_kiln 1")) {
            String[] w = wire.split(" ");
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            // The count goes in as a fixed four-byte int; 1000 then follows as a two-byte varint.
            buf.writeInt(Integer.parseInt(w[1]));
            buf.m_130130_(1000);
            assertThrows(JsonParseException.class, () -> serializer("bakeries:" + w[0]).m_8005_(new ResourceLocation("t"), buf), wire);
        }
    }

    @SuppressWarnings("rawtypes")
    private static RecipeSerializer serializer(String type) {
        // Raw type so one lookup serves every recipe type, keyed by the full namespaced id.
        return BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(new ResourceLocation(type));
    }

    private static Recipe<?> read(String json) {
        JsonObject j = JsonParser.parseString(json).getAsJsonObject();
        // Every recipe read here gets the id bakeries:t.
        return serializer(j.get("type").getAsString()).m_6729_(new ResourceLocation("bakeries", "t"), j);
    }

    @SuppressWarnings("unchecked")
    private static Recipe<?> roundTrip(String json) {
        Recipe<?> first = read(json);
        RecipeSerializer<Recipe<?>> s = (RecipeSerializer<Recipe<?>>) first.m_7707_();
        FriendlyByteBuf a = new FriendlyByteBuf(Unpooled.buffer()), b = new FriendlyByteBuf(Unpooled.buffer());
        // The first encoding goes into a and is read back under the same id.
        s.m_6178_(a, first);
        Recipe<?> back = s.m_8005_(first.m_6423_(), a);
        // Every written byte must be consumed by the read.
        assertEquals(0, a.readableBytes(), json);
        s.m_6178_(b, back);
        // readerIndex(0) rewinds a and returns it, so both buffers' full contents are compared.
        assertEquals(a.readerIndex(0), b, json);
        return back;
    }
}
