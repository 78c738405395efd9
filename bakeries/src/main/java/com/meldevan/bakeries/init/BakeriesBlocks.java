/*
 * Declares the mod's blocks and block-entity types in two deferred registers under the bakeries
 * namespace, grouped by kind. Blocks added through block() also get a BlockItem of the same name
 * in BakeriesItems.REGISTRY. Blocks registered directly on REGISTRY get their items from
 * BakeriesItems instead. Each block-entity type names the block fields it may attach to, so its
 * supplier depends on those blocks already existing. References to other blocks, to items, or to
 * an entry itself sit inside suppliers, so nothing is built until Forge fires the registers.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.api.LazyMobEffectInstance;
import com.meldevan.bakeries.block.BreadHoldersBlock;
import com.meldevan.bakeries.block.CashRegisterComputerBlock;
import com.meldevan.bakeries.block.CreamMushroomSoupWithBaguetteBlock;
import com.meldevan.bakeries.block.CreamPumpkinPieBlock;
import com.meldevan.bakeries.block.FilledMouldBlock;
import com.meldevan.bakeries.block.GlassCabinetDoorTwoBlock;
import com.meldevan.bakeries.block.MatchaParfaitBlock;
import com.meldevan.bakeries.block.MouldBlock;
import com.meldevan.bakeries.block.OliveOilBlock;
import com.meldevan.bakeries.block.PaperCupBlock;
import com.meldevan.bakeries.block.ReapCropBlock;
import com.meldevan.bakeries.block.SiliconePaperBlock;
import com.meldevan.bakeries.block.TraySconeBlock;
import com.meldevan.bakeries.block.WoodCounterBlock;
import com.meldevan.bakeries.block.blender.BlenderBlock;
import com.meldevan.bakeries.block.blender.BlenderBlockEntity;
import com.meldevan.bakeries.block.oven.OvenBlock;
import com.meldevan.bakeries.block.oven.OvenBlockEntity;
import com.meldevan.bakeries.block.stone_kiln.StoneKilnBlock;
import com.meldevan.bakeries.block.stone_kiln.StoneKilnBlockEntity;
import com.meldevan.bakeries.block.toaster.ToasterBlock;
import com.meldevan.bakeries.block.toaster.ToasterBlockEntity;
import com.meldevan.bakeries.block.cake.CakeRollProcessingBlock;
import com.meldevan.bakeries.block.cake.MultiLayerCreamCakeBlock;
import com.meldevan.bakeries.block.pizza.PizzaBlock;
import com.meldevan.bakeries.block.pizza.RawPizzaBlock;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlock;
import com.meldevan.bakeries.block.baysalt_frame.BaysaltFrameBlockEntity;
import com.meldevan.bakeries.block.fermentation_barrel.FermentationBarrelBlock;
import com.meldevan.bakeries.block.fermentation_barrel.FermentationBarrelBlockEntity;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlock;
import com.meldevan.bakeries.block.fermentation_box.FermentationBoxBlockEntity;
import com.meldevan.bakeries.block.glass_drink_cup.GlassDrinkCupBlock;
import com.meldevan.bakeries.block.glass_drink_cup.GlassDrinkCupBlockEntity;
import com.meldevan.bakeries.block.moka_pot.MokaPotBlock;
import com.meldevan.bakeries.block.moka_pot.MokaPotBlockEntity;
import com.meldevan.bakeries.block.bread_basket.BreadBasketBlock;
import com.meldevan.bakeries.block.bread_basket.BreadBasketBlockEntity;
import com.meldevan.bakeries.block.bread_rack.BreadRackBlockEntity;
import com.meldevan.bakeries.block.bread_rack.GlassBreadRackBlock;
import com.meldevan.bakeries.block.cake_box.CakeBoxBlock;
import com.meldevan.bakeries.block.cake_box.CakeBoxBlockEntity;
import com.meldevan.bakeries.block.cupboard.CupboardBlock;
import com.meldevan.bakeries.block.cupboard.CupboardBlockEntity;
import com.meldevan.bakeries.block.custom_cake.CustomCakeBlock;
import com.meldevan.bakeries.block.custom_cake.CustomCakeBlockEntity;
import com.meldevan.bakeries.block.dough_crafting_table.DoughCraftingTableBlock;
import com.meldevan.bakeries.block.dough_crafting_table.DoughCraftingTableBlockEntity;
import com.meldevan.bakeries.block.luminous_light_sign.LuminousLightSignBlock;
import com.meldevan.bakeries.block.luminous_light_sign.LuminousLightSignBlockEntity;
import com.meldevan.bakeries.block.menu.MenuBlock;
import com.meldevan.bakeries.block.menu.MenuBlockEntity;
import com.meldevan.bakeries.block.mooncake.MooncakeBlock;
import com.meldevan.bakeries.block.mooncake.MooncakeBlockEntity;
import com.meldevan.bakeries.block.sofa.SofaBlock;
import com.meldevan.bakeries.block.wooden_tray.WoodenTrayBlock;
import com.meldevan.bakeries.block.wooden_tray.WoodenTrayBlockEntity;
import com.meldevan.bakeries.fluid.SaltWaterFluidsBlock;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesBlocks {
    /**
     * This field must stay above every field that calls block() or REGISTRY.register. Static
     * initializers run top to bottom, so a later declaration would leave REGISTRY null when those
     * calls execute.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "bakeries");
    /**
     * Block-entity types go in their own register. Forge fires it after the block register, so the
     * .get() calls on block fields inside these suppliers find the blocks already built.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bakeries");

    // Simple blocks
    public static final RegistryObject<Block> BREAD_HOLDERS = block("bread_holders", () -> new BreadHoldersBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    /**
     * Its properties come from a vanilla Blocks constant through
     * BlockBehaviour.Properties.m_60926_, the pattern most simple blocks in this file follow.
     */
    public static final RegistryObject<Block> CASH_REGISTER_COMPUTER = block("cash_register_computer", () -> new CashRegisterComputerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50332_)));
    /**
     * Shares its base constant, Blocks.f_50145_, with PIZZA, CAKE_ROLL_PROCESSING and CUSTOM_CAKE.
     */
    public static final RegistryObject<Block> CREAM_MUSHROOM_SOUP_WITH_BAGUETTE = block("cream_mushroom_soup_with_baguette", () -> new CreamMushroomSoupWithBaguetteBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_)));
    /**
     * Passed as a no-argument constructor reference, so CreamPumpkinPieBlock picks its own
     * properties; block() still adds a default BlockItem for it.
     */
    public static final RegistryObject<Block> CREAM_PUMPKIN_PIE = block("cream_pumpkin_pie", CreamPumpkinPieBlock::new);
    /**
     * Built from Blocks.f_50058_, the same base as GLASS_BREAD_RACK.
     */
    public static final RegistryObject<Block> GLASS_CABINET_DOOR_TWO = block("glass_cabinet_door_two", () -> new GlassCabinetDoorTwoBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));
    /**
     * TRAY_SCONE, WOOD_COUNTER, BREAD_HOLDERS, the wooden storage blocks, SOFA and
     * FERMENTATION_BOX all start from Blocks.f_50618_.
     */
    public static final RegistryObject<Block> TRAY_SCONE = block("tray_scone", () -> new TraySconeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    public static final RegistryObject<Block> WOOD_COUNTER = block("wood_counter", () -> new WoodCounterBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    /**
     * Another no-argument constructor; MultiLayerCreamCakeBlock sets its own properties.
     */
    public static final RegistryObject<Block> MULTI_LAYER_CREAM_CAKE = block("multi_layer_cream_cake", MultiLayerCreamCakeBlock::new);
    /**
     * Written as the full name com.meldevan.bakeries.block.PizzaBlock because the imported
     * PizzaBlock is a different class, from block.pizza, which FRUIT_PIZZA uses. Both receive the
     * pair 4 and 0.6F, but only this one also takes properties.
     */
    public static final RegistryObject<Block> PIZZA = block("pizza", () -> new com.meldevan.bakeries.block.PizzaBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_), 4, 0.6F));
    /**
     * The block.pizza variant takes no properties. It gets the same 4 and 0.6F plus an immutable
     * one-element List.of holding a LazyMobEffectInstance for BakeriesMobEffects.ENJOY with 200
     * and 0.
     */
    public static final RegistryObject<Block> FRUIT_PIZZA = block("fruit_pizza", () -> new PizzaBlock(4, 0.6F, List.of(new LazyMobEffectInstance(BakeriesMobEffects.ENJOY, 200, 0))));
    /**
     * RawPizzaBlock receives a supplier that reads RAW_PIZZA itself. This works because the lambda
     * runs only when RawPizzaBlock calls it, after this block has been built and stored in the
     * registry object. The RawPizzaBlock constructor itself must therefore not invoke it.
     */
    public static final RegistryObject<Block> RAW_PIZZA = block("raw_pizza", () -> new RawPizzaBlock(() -> BakeriesBlocks.RAW_PIZZA.get().m_5456_()));
    /**
     * A plain vanilla Block with no custom class. Its properties start from m_284310_ with
     * m_60978_(0.5F), rather than copying a vanilla block.
     */
    public static final RegistryObject<Block> RAW_SALT_BLOCK = block("raw_salt_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    // Blocks with a dedicated item in BakeriesItems
    public static final RegistryObject<Block> PAPER_CUP = REGISTRY.register("paper_cup", () -> new PaperCupBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.2F)));
    /**
     * No BlockItem is made here; BakeriesItems.OLIVE_OIL is the PileItem that places this block.
     */
    public static final RegistryObject<Block> OLIVE_OIL = REGISTRY.register("olive_oil", OliveOilBlock::new);
    /**
     * Its item, BakeriesItems.MATCHA_PARFAIT, is a PileItem built with the same
     * PileBlock.integerProperty as OLIVE_OIL and PAPER_CUP.
     */
    public static final RegistryObject<Block> MATCHA_PARFAIT = REGISTRY.register("matcha_parfait", MatchaParfaitBlock::new);
    /**
     * Receives the ROUND_MOULD item's RegistryObject rather than its value, because items are
     * registered after blocks and calling get() here would fail. BakeriesItems.ROUND_MOULD in turn
     * places this block, so the two refer to each other.
     */
    public static final RegistryObject<Block> ROUND_MOULD = REGISTRY.register("round_mould", () -> new MouldBlock(BakeriesItems.ROUND_MOULD));
    /**
     * Holds three item registry objects: CAKE_BASE_MOULD, whose item places this block, plus
     * ROUND_MOULD and CUT_CAKE_BASE. None is resolved while this supplier runs.
     */
    public static final RegistryObject<Block> CAKE_BASE_MOULD = REGISTRY.register("cake_base_mould", () -> new FilledMouldBlock(BakeriesItems.CAKE_BASE_MOULD, BakeriesItems.ROUND_MOULD, BakeriesItems.CUT_CAKE_BASE));
    /**
     * The crop's item is BakeriesItems.TEA_SEEDS, which has a different name. block() would
     * instead have added a BlockItem named tea.
     */
    public static final RegistryObject<Block> TEA = REGISTRY.register("tea", () -> new ReapCropBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_()));
    // The salt water's fluid block; its bucket is the item
    public static final RegistryObject<LiquidBlock> SALT_WATER = REGISTRY.register("salt_water", SaltWaterFluidsBlock::new);

    // Storage and display blocks
    public static final RegistryObject<Block> BREAD_BASKET = block("bread_basket", () -> new BreadBasketBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_()));
    public static final RegistryObject<Block> CUPBOARD = block("cupboard", () -> new CupboardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    public static final RegistryObject<Block> DOUGH_CRAFTING_TABLE = block("dough_crafting_table", () -> new DoughCraftingTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    /**
     * Like BREAD_BASKET, WOODEN_TRAY and SOFA, it adds m_60955_ to the copied properties;
     * CUPBOARD, DOUGH_CRAFTING_TABLE and GLASS_BREAD_RACK do not.
     */
    public static final RegistryObject<Block> MENU = block("menu", () -> new MenuBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_()));
    /**
     * WOODEN_TRAY_ENTITY names this block as the only one a WoodenTrayBlockEntity may attach to.
     */
    public static final RegistryObject<Block> WOODEN_TRAY = block("wooden_tray", () -> new WoodenTrayBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_()));
    public static final RegistryObject<Block> GLASS_BREAD_RACK = block("glass_bread_rack", () -> new GlassBreadRackBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));
    /**
     * No-argument constructor; LuminousLightSignBlock supplies its own properties and is paired
     * with LUMINOUS_LIGHT_SIGN_ENTITY.
     */
    public static final RegistryObject<Block> LUMINOUS_LIGHT_SIGN = block("luminous_light_sign", LuminousLightSignBlock::new);
    /**
     * Registers only the sofa block and its BlockItem. The sofa's entity type is a separate entry
     * in BakeriesEntityTypes.
     */
    public static final RegistryObject<Block> SOFA = block("sofa", () -> new SofaBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60955_()));
    // Their items are BakeriesItems.CAKE_BOX, MOONCAKE and RAW_MOONCAKE
    public static final RegistryObject<Block> CAKE_BOX = REGISTRY.register("cake_box", CakeBoxBlock::new);
    /**
     * MOONCAKE and RAW_MOONCAKE are two separate registrations of the same MooncakeBlock class,
     * each built by its own constructor call.
     */
    public static final RegistryObject<Block> MOONCAKE = REGISTRY.register("mooncake", MooncakeBlock::new);
    /**
     * Both mooncake blocks are listed for MOONCAKE_ENTITY, so one MooncakeBlockEntity type serves
     * the raw and the finished mooncake.
     */
    public static final RegistryObject<Block> RAW_MOONCAKE = REGISTRY.register("raw_mooncake", MooncakeBlock::new);
    /**
     * Every block-entity type here is built with m_155273_ from the entity's (BlockPos,
     * BlockState) constructor and the blocks it may attach to, then finished with m_58966_(null).
     * The block .get() calls work only because this supplier runs after the block register has
     * fired.
     */
    public static final RegistryObject<BlockEntityType<BreadBasketBlockEntity>> BREAD_BASKET_BLOCK_ENTITY = BLOCK_ENTITIES.register("bread_basket", () -> BlockEntityType.Builder.m_155273_(BreadBasketBlockEntity::new, BREAD_BASKET.get()).m_58966_(null));
    /**
     * Renaming or replacing a block field means updating the matching type entry here, or the
     * entity loses its valid block.
     */
    public static final RegistryObject<BlockEntityType<CupboardBlockEntity>> CUPBOARD_ENTITY = BLOCK_ENTITIES.register("cupboard", () -> BlockEntityType.Builder.m_155273_(CupboardBlockEntity::new, CUPBOARD.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<DoughCraftingTableBlockEntity>> DOUGH_CRAFTING_TABLE_ENTITY = BLOCK_ENTITIES.register("dough_crafting_table", () -> BlockEntityType.Builder.m_155273_(DoughCraftingTableBlockEntity::new, DOUGH_CRAFTING_TABLE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<MenuBlockEntity>> MENU_ENTITY = BLOCK_ENTITIES.register("menu", () -> BlockEntityType.Builder.m_155273_(MenuBlockEntity::new, MENU.get()).m_58966_(null));
    /**
     * Binds WoodenTrayBlockEntity to WOODEN_TRAY. The entity's constructor reads this field
     * through get(), so the type must be registered before any tray entity is created.
     */
    public static final RegistryObject<BlockEntityType<WoodenTrayBlockEntity>> WOODEN_TRAY_ENTITY = BLOCK_ENTITIES.register("wooden_tray", () -> BlockEntityType.Builder.m_155273_(WoodenTrayBlockEntity::new, WOODEN_TRAY.get()).m_58966_(null));
    /**
     * The type is registered as bread_rack, but its only valid block is GLASS_BREAD_RACK.
     */
    public static final RegistryObject<BlockEntityType<BreadRackBlockEntity>> BREAD_RACK_ENTITY = BLOCK_ENTITIES.register("bread_rack", () -> BlockEntityType.Builder.m_155273_(BreadRackBlockEntity::new, GLASS_BREAD_RACK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LuminousLightSignBlockEntity>> LUMINOUS_LIGHT_SIGN_ENTITY = BLOCK_ENTITIES.register("luminous_light_sign", () -> BlockEntityType.Builder.m_155273_(LuminousLightSignBlockEntity::new, LUMINOUS_LIGHT_SIGN.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CakeBoxBlockEntity>> CAKE_BOX_ENTITY = BLOCK_ENTITIES.register("cake_box", () -> BlockEntityType.Builder.m_155273_(CakeBoxBlockEntity::new, CAKE_BOX.get()).m_58966_(null));
    /**
     * The only type here that lists more than one valid block.
     */
    public static final RegistryObject<BlockEntityType<MooncakeBlockEntity>> MOONCAKE_ENTITY = BLOCK_ENTITIES.register("mooncake", () -> BlockEntityType.Builder.m_155273_(MooncakeBlockEntity::new, MOONCAKE.get(), RAW_MOONCAKE.get()).m_58966_(null));

    // Cooking blocks: oven, toaster, stone kiln, blender
    public static final RegistryObject<Block> OVEN = block("oven", () -> new OvenBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5F).m_60955_()));
    /**
     * These four cooking blocks build their properties from m_284310_ with their own m_60978_
     * value and m_60955_, instead of copying a vanilla block.
     */
    public static final RegistryObject<Block> TOASTER = block("toaster", () -> new ToasterBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60955_()));
    public static final RegistryObject<Block> STONE_KILN = block("stone_kiln", () -> new StoneKilnBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60955_()));
    public static final RegistryObject<Block> BLENDER = block("blender", () -> new BlenderBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60955_()));
    /**
     * OVEN_BLOCK_ENTITY is bound to OVEN alone, and the three cooking types below follow the same
     * one-block pattern.
     */
    public static final RegistryObject<BlockEntityType<OvenBlockEntity>> OVEN_BLOCK_ENTITY = BLOCK_ENTITIES.register("oven", () -> BlockEntityType.Builder.m_155273_(OvenBlockEntity::new, OVEN.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ToasterBlockEntity>> TOASTER_ENTITY = BLOCK_ENTITIES.register("toaster", () -> BlockEntityType.Builder.m_155273_(ToasterBlockEntity::new, TOASTER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<StoneKilnBlockEntity>> STONE_KILN_ENTITY = BLOCK_ENTITIES.register("stone_kiln", () -> BlockEntityType.Builder.m_155273_(StoneKilnBlockEntity::new, STONE_KILN.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlenderBlockEntity>> BLENDER_ENTITY = BLOCK_ENTITIES.register("blender", () -> BlockEntityType.Builder.m_155273_(BlenderBlockEntity::new, BLENDER.get()).m_58966_(null));

    // Cooking blocks: fermentation box and barrel, moka pot, glass drink cup, baysalt frame
    public static final RegistryObject<Block> FERMENTATION_BOX = block("fermentation_box", () -> new FermentationBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    /**
     * No-argument constructor, unlike FERMENTATION_BOX above, which copies Blocks.f_50618_.
     */
    public static final RegistryObject<Block> FERMENTATION_BARREL = block("fermentation_barrel", FermentationBarrelBlock::new);
    /**
     * Its block-entity type is DRINK_CUP_ENTITY, whose field name differs from the block's.
     */
    public static final RegistryObject<Block> GLASS_DRINK_CUP = block("glass_drink_cup", () -> new GlassDrinkCupBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60955_()));
    /**
     * BaysaltFrameBlock builds its own properties; BAYSALT_FRAME_ENTITY binds its block entity.
     */
    public static final RegistryObject<Block> BAYSALT_FRAME = block("baysalt_frame", BaysaltFrameBlock::new);
    // Its items are BakeriesItems.MOKA_POT and MOKA_POT_FILL
    public static final RegistryObject<Block> MOKA_POT = REGISTRY.register("moka_pot", () -> new MokaPotBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60955_()));
    /**
     * Each of these five types accepts just one block from the group above.
     */
    public static final RegistryObject<BlockEntityType<FermentationBoxBlockEntity>> FERMENTATION_BOX_ENTITY = BLOCK_ENTITIES.register("fermentation_box", () -> BlockEntityType.Builder.m_155273_(FermentationBoxBlockEntity::new, FERMENTATION_BOX.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FermentationBarrelBlockEntity>> FERMENTATION_BARREL_ENTITY = BLOCK_ENTITIES.register("fermentation_barrel", () -> BlockEntityType.Builder.m_155273_(FermentationBarrelBlockEntity::new, FERMENTATION_BARREL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<GlassDrinkCupBlockEntity>> DRINK_CUP_ENTITY = BLOCK_ENTITIES.register("glass_drink_cup", () -> BlockEntityType.Builder.m_155273_(GlassDrinkCupBlockEntity::new, GLASS_DRINK_CUP.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BaysaltFrameBlockEntity>> BAYSALT_FRAME_ENTITY = BLOCK_ENTITIES.register("baysalt_frame", () -> BlockEntityType.Builder.m_155273_(BaysaltFrameBlockEntity::new, BAYSALT_FRAME.get()).m_58966_(null));
    /**
     * Binds the moka pot block, which gets no BlockItem from block(); BakeriesItems.MOKA_POT
     * places it instead.
     */
    public static final RegistryObject<BlockEntityType<MokaPotBlockEntity>> MOKA_POT_ENTITY = BLOCK_ENTITIES.register("moka_pot", () -> BlockEntityType.Builder.m_155273_(MokaPotBlockEntity::new, MOKA_POT.get()).m_58966_(null));

    // Cakes
    public static final RegistryObject<Block> SILICONE_PAPER = block("silicone_paper", () -> new SiliconePaperBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F).m_60955_()));
    /**
     * Copies Blocks.f_50145_ like CUSTOM_CAKE, but gets its BlockItem through block() rather than
     * a dedicated item.
     */
    public static final RegistryObject<Block> CAKE_ROLL_PROCESSING = block("cake_roll_processing", () -> new CakeRollProcessingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_)));
    // The cake drops itself with its data when removed (CustomCakeBlock.m_6810_), so no loot table; its item is BakeriesItems.CUSTOM_CAKE
    public static final RegistryObject<Block> CUSTOM_CAKE = REGISTRY.register("custom_cake", () -> new CustomCakeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_222994_()));
    /**
     * Binds CustomCakeBlockEntity to CUSTOM_CAKE, whose properties add m_222994_ to the copy of
     * Blocks.f_50145_.
     */
    public static final RegistryObject<BlockEntityType<CustomCakeBlockEntity>> CUSTOM_CAKE_ENTITY = BLOCK_ENTITIES.register("custom_cake", () -> BlockEntityType.Builder.m_155273_(CustomCakeBlockEntity::new, CUSTOM_CAKE.get()).m_58966_(null));

    /**
     * Registers the block and a plain BlockItem of the same name.
     */
    private static RegistryObject<Block> block(String name, Supplier<Block> block) {
        // The block is registered first so the item supplier can capture the returned
        // RegistryObject.
        RegistryObject<Block> object = REGISTRY.register(name, block);
        // object.get() sits inside the supplier because the item register fires after the block
        // register. A name also registered directly in BakeriesItems would be rejected by
        // DeferredRegister as a duplicate. Touching BakeriesItems.REGISTRY here initializes
        // BakeriesItems if needed, which works because that class defers every BakeriesBlocks read
        // into suppliers.
        BakeriesItems.REGISTRY.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        // Only the block object is returned; the item's RegistryObject is not stored anywhere in
        // this class.
        return object;
    }
}
