/*
 * Registers the mod's items through one deferred register under the bakeries namespace. Plain
 * items go through item(); specialised items take blocks, fluids or other items in their
 * constructors. Entries tied to a block or fluid resolve it inside their supplier, since items are
 * registered after blocks and fluids. BakeriesBlocks also adds BlockItems to this same register
 * through its own helper.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.api.item.PileItem;
import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.item.CustomCakeItem;
import com.meldevan.bakeries.item.EternalBaguetteItem;
import com.meldevan.bakeries.item.FermentationItem;
import com.meldevan.bakeries.item.FlourSieveItem;
import com.meldevan.bakeries.item.HoneyFoodItem;
import com.meldevan.bakeries.item.MokaPotFillItem;
import com.meldevan.bakeries.item.MooncakeItem;
import com.meldevan.bakeries.item.MouldBlockItem;
import com.meldevan.bakeries.item.MusicDiscBakingInProgress;
import com.meldevan.bakeries.item.PaperCupItem;
import com.meldevan.bakeries.item.ShakeItem;
import com.meldevan.bakeries.item.StoneKilnShovelItem;
import com.meldevan.bakeries.item.WholeEggItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesItems {
    /**
     * Declared first because item() and every field below call it during static initialization.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "bakeries");

    // Simple items
    public static final RegistryObject<Item> BAGUETTE = item("baguette");
    public static final RegistryObject<Item> CREAM_CAKE_CUBE = item("cream_cake_cube");
    public static final RegistryObject<Item> CUT_CAKE_BASE = item("cut_cake_base");
    public static final RegistryObject<Item> RAW_PROTEIN = item("raw_protein");
    public static final RegistryObject<Item> RAW_EGG_YOLK = item("raw_egg_yolk");
    public static final RegistryObject<Item> SALT = item("salt");
    public static final RegistryObject<Item> PAPER_CUP_CAKE_PASTE = item("paper_cup_cake_paste");
    public static final RegistryObject<Item> ETERNAL_BAGUETTE = REGISTRY.register("eternal_baguette", () -> new EternalBaguetteItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item rather than a BucketItem, so unlike SALT_WATER_BUCKET it is tied to no fluid.
     */
    public static final RegistryObject<Item> CAKE_PASTE_BUCKET = REGISTRY.register("cake_paste_bucket", () -> new Item(new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));
    /**
     * Holds the SALT_WATER RegistryObject, not the fluid, so the fluid is resolved later.
     * BakeriesFluids' shared Properties names this entry as the fluid's bucket, so the two point
     * at each other.
     */
    public static final RegistryObject<Item> SALT_WATER_BUCKET = REGISTRY.register("salt_water_bucket", () -> new BucketItem(BakeriesFluids.SALT_WATER, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));
    public static final RegistryObject<Item> SALT_SCRAPER_RAKE = REGISTRY.register("salt_scraper_rake", () -> new Item(new Item.Properties().m_41503_(128)));
    public static final RegistryObject<Item> STONE_KILN_SHOVEL = REGISTRY.register("stone_kiln_shovel", () -> new StoneKilnShovelItem(new Item.Properties()));
    public static final RegistryObject<Item> FLOUR_SIEVE = REGISTRY.register("flour_sieve", () -> new FlourSieveItem(new Item.Properties().m_41503_(64)));
    /**
     * WholeEggItem, and MusicDiscBakingInProgress below, take no arguments and set their own
     * properties.
     */
    public static final RegistryObject<Item> WHOLE_EGG = REGISTRY.register("whole_egg", WholeEggItem::new);
    public static final RegistryObject<Item> HONEY_BREAD = REGISTRY.register("honey_bread", () -> new HoneyFoodItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_())));
    public static final RegistryObject<Item> MUSIC_DISC_BAKING_IN_PROGRESS = REGISTRY.register("music_disc_baking_in_progress", MusicDiscBakingInProgress::new);
    /**
     * PAPER_CUP, OLIVE_OIL and MATCHA_PARFAIT all pass their block, PileBlock.integerProperty,
     * false and true. Only PAPER_CUP uses its own class instead of a plain PileItem.
     */
    public static final RegistryObject<Item> PAPER_CUP = REGISTRY.register("paper_cup", () -> new PaperCupItem(BakeriesBlocks.PAPER_CUP.get(), PileBlock.integerProperty, new Item.Properties(), false, true));
    /**
     * Takes the PAPER_CUP RegistryObject. PAPER_CUP is added earlier to this register, so its item
     * already exists when this supplier runs.
     */
    public static final RegistryObject<Item> MILKSHAKE = REGISTRY.register("milkshake", () -> new ShakeItem(new Item.Properties().m_41487_(16), PAPER_CUP));
    public static final RegistryObject<Item> OLIVE_OIL = REGISTRY.register("olive_oil", () -> new PileItem(BakeriesBlocks.OLIVE_OIL.get(), PileBlock.integerProperty, new Item.Properties(), false, true));
    public static final RegistryObject<Item> MATCHA_PARFAIT = REGISTRY.register("matcha_parfait", () -> new PileItem(BakeriesBlocks.MATCHA_PARFAIT.get(), PileBlock.integerProperty, new Item.Properties(), false, true));
    /**
     * Holds BakeriesBlocks.ROUND_MOULD, which itself holds this RegistryObject. Both sides resolve
     * only inside suppliers, which is what lets the block and the item refer to each other.
     */
    public static final RegistryObject<Item> ROUND_MOULD = REGISTRY.register("round_mould", () -> new MouldBlockItem(BakeriesBlocks.ROUND_MOULD.get(), new Item.Properties()));
    /**
     * Adds m_41487_(1) on top of the default properties, unlike ROUND_MOULD.
     */
    public static final RegistryObject<Item> CAKE_BASE_MOULD = REGISTRY.register("cake_base_mould", () -> new MouldBlockItem(BakeriesBlocks.CAKE_BASE_MOULD.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FERMENTED_DOUGH = REGISTRY.register("fermented_dough", () -> new FermentationItem(new Item.Properties(), 3));
    /**
     * Registered here rather than through BakeriesBlocks.block() because the item name tea_seeds
     * differs from the block name tea.
     */
    public static final RegistryObject<Item> TEA_SEEDS = REGISTRY.register("tea_seeds", () -> new BlockItem(BakeriesBlocks.TEA.get(), new Item.Properties()));

    // Storage and display items
    public static final RegistryObject<Item> CAKE_BOX = REGISTRY.register("cake_box", () -> new BlockItem(BakeriesBlocks.CAKE_BOX.get(), new Item.Properties()));
    /**
     * Both mooncake items are MooncakeItem, each placing its own block; the two blocks share
     * MOONCAKE_ENTITY.
     */
    public static final RegistryObject<Item> MOONCAKE = REGISTRY.register("mooncake", () -> new MooncakeItem(BakeriesBlocks.MOONCAKE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAW_MOONCAKE = REGISTRY.register("raw_mooncake", () -> new MooncakeItem(BakeriesBlocks.RAW_MOONCAKE.get(), new Item.Properties()));

    // Cooking items: fermentation box and barrel, moka pot, glass drink cup, baysalt frame
    public static final RegistryObject<Item> MOKA_POT = REGISTRY.register("moka_pot", () -> new BlockItem(BakeriesBlocks.MOKA_POT.get(), new Item.Properties().m_41487_(1)));
    // Built after MOKA_POT: its constructor reads MOKA_POT
    public static final RegistryObject<Item> MOKA_POT_FILL = REGISTRY.register("moka_pot_fill", MokaPotFillItem::new);

    // Cakes
    public static final RegistryObject<Item> CUSTOM_CAKE = REGISTRY.register("custom_cake", () -> new CustomCakeItem(BakeriesBlocks.CUSTOM_CAKE.get(), new Item.Properties().m_41487_(1)));

    /**
     * Each call registers a supplier that builds a new Item with fresh default properties. The
     * name must not also be used by BakeriesBlocks.block(), which registers items on this same
     * register.
     */
    private static RegistryObject<Item> item(String name) {
        return REGISTRY.register(name, () -> new Item(new Item.Properties()));
    }
}
