/*
 * Tests the mod against a live client and integrated server: its registrations, the V key turning
 * the held item into an item block, and the two block entity renderers. MC, the overworld SERVER
 * and PLAYERS (the client player, then its server copy) are static and shared, so each test uses
 * its own x columns of one level. pressV sets up a column and both players, then presses V; placed
 * checks the outcome on both sides.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RcgLibTest {
    static final Minecraft MC = Minecraft.getInstance();
    static final Level SERVER = MC.getSingleplayerServer().overworld();
    static final List<Player> PLAYERS = List.of(MC.player, MC.getSingleplayerServer().player);

    @BeforeAll
    static void load() {
        StandInLoader.load(true);
    }

    /**
     * The block registry defaults to air, so an unknown id gives air rather than null; the
     * instance check in loadsAndRegisters is what catches a wrong id.
     */
    static Block block(String id) {
        return BuiltInRegistries.BLOCK.get(RcgLibMod.rl(id));
    }

    @Test
    void loadsAndRegisters() throws IOException {
        // NeoForge loads a mod jar only by its mod file, which names the mod
        assertTrue(new String(RcgLibMod.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("modId=\"" + RcgLibMod.MODID + "\""));
        assertInstanceOf(ItemBlock.class, block("item_block"));
        // Each block id doubles as a block entity type id, and each of those types needs a
        // registered renderer provider.
        for (String id : List.of("item_block", "mix_food_block"))
            assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(RcgLibMod.rl(id))));
        // The array is compared as text, so exactly one mapping may exist: place_item in category
        // main, on key code 86, GLFW's V.
        assertEquals("[key.rcg_lib.place_item (key.categories.rcg_lib.main, key code 86)]", Arrays.toString(MC.options.keyMappings));
        assertEquals(List.of(RcgLibMod.rl("place_item_block"), RcgLibMod.rl("place_item")), List.copyOf(PayloadRegistrar.TO_SERVER.keySet()));
    }

    // stone at y 64 (and short grass on it when `grass`); both players stand there looking down, holding `hand`, then V is pressed
    static void pressV(int x, ItemStack hand, boolean creative, boolean grass) {
        SERVER.setBlock(new BlockPos(x, 64, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        if (grass) SERVER.setBlock(new BlockPos(x, 65, 0), Blocks.SHORT_GRASS.defaultBlockState(), Block.UPDATE_ALL);
        MC.tick();
        for (Player p : PLAYERS) {
            // Feet rest on the stone, centred in the column, with pitch 90, so both players look
            // straight down at the stone's top, through any grass.
            p.moveTo(x + 0.5, 65, 0.5, 0, 90);
            p.setItemSlot(EquipmentSlot.MAINHAND, hand.copy());
            p.getAbilities().instabuild = creative;
        }
        MC.keyPress(InputConstants.KEY_V);
        MC.tick();
    }

    // on the server and, synced, on the client: an item block on the stone holding an apple; hands empty unless creative
    static void placed(int x, boolean creative) {
        for (Level level : List.of(SERVER, MC.level))
            assertTrue(level.getBlockEntity(new BlockPos(x, 65, 0)) instanceof ItemBlockEntity be && be.getItem().getItem() == Items.APPLE);
        for (Player p : PLAYERS) assertEquals(creative, !p.getMainHandItem().isEmpty());
    }

    @Test
    void placeHeldItem() {
        pressV(0, new ItemStack(Items.APPLE, 1), false, false);
        placed(0, false);
        pressV(1, new ItemStack(Items.APPLE, 1), true, false);
        placed(1, true);
        pressV(3, new ItemStack(Items.APPLE, 1), false, true); // the grass is replaced, not built on
        placed(3, false);
        // An empty hand places nothing, because the server handler refuses an empty main hand.
        pressV(2, ItemStack.EMPTY, false, false);
        for (Level level : List.of(SERVER, MC.level)) assertTrue(level.getBlockState(new BlockPos(2, 65, 0)).isAir());
        // the client's player alone says it stands at x 20: out of the server's reach, nothing is placed there
        SERVER.setBlock(new BlockPos(20, 64, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        for (Player p : PLAYERS) p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.APPLE, 1));
        MC.tick();
        // The server player stays at x 2.5 from the last pressV, about 17 blocks from the stone at
        // x 20, so its reach check fails.
        MC.player.moveTo(20.5, 65, 0.5, 0, 90);
        MC.keyPress(InputConstants.KEY_V);
        SERVER.setBlock(new BlockPos(0, 65, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); // broken: its apple drops
        MC.tick();
        assertTrue(SERVER.getBlockState(new BlockPos(20, 65, 0)).isAir());
        // Exactly one entity must remain: column 0's dropped apple.
        assertEquals(List.of(Items.APPLE), SERVER.entities.stream().map(e -> e.getItem().getItem()).toList());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void renderers() {
        BlockPos itemBlockPos = new BlockPos(10, 64, 0), mixFoodBlockPos = new BlockPos(11, 64, 0);
        SERVER.setBlock(itemBlockPos, block("item_block").defaultBlockState(), Block.UPDATE_ALL);
        SERVER.setBlock(mixFoodBlockPos, block("mix_food_block").defaultBlockState(), Block.UPDATE_ALL);
        ((ItemBlockEntity) SERVER.getBlockEntity(itemBlockPos)).setItem(new ItemStack(Items.BREAD, 1));
        ((MixFoodBlockEntity) SERVER.getBlockEntity(mixFoodBlockPos)).getFoods().addAll(List.of(new ItemStack(Items.APPLE, 1), new ItemStack(Items.BREAD, 2)));
        // The renderers read the client level, so this tick must bring both block entities and
        // their items across.
        MC.tick();
        var drawn = MC.getItemRenderer().drawn;
        for (BlockPos pos : List.of(itemBlockPos, mixFoodBlockPos)) {
            var be = MC.level.getBlockEntity(pos);
            ((BlockEntityRenderer) BlockEntityRenderers.PROVIDERS.get(be.getType()).create(new BlockEntityRendererProvider.Context())).render(be, 0, new PoseStack(), null, 0, 0);
        }
        assertEquals(List.of(Items.BREAD, Items.APPLE, Items.BREAD), drawn.stream().map(d -> d.stack().getItem()).toList());
        // m31 is each pose's y offset: the bread on the item block sits at 0.5, then the mix food
        // block's apple and bread sit at 0.125 and 0.1875, one sixteenth apart.
        assertEquals(List.of(0.5F, 0.125F, 0.1875F), drawn.stream().map(d -> d.pose().m31()).toList());
        // The apple, the mix food block's first food, is drawn at half scale along x.
        assertEquals(0.5F, drawn.get(1).pose().m00());
    }
}
