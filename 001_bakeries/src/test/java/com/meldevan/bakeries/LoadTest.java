package com.meldevan.bakeries;

import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.fluid.BakeriesFluidTypes;
import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.init.*;
import com.meldevan.bakeries.recipe.flour_sieve.FlourSieveRecipe;
import com.meldevan.bakeries.util.measurer.ClientUtilsMeasurer;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadTest {
    /** B0: every register is filled, placeable blocks have items, handlers and client setup are in place. */
    @Test
    void loads() {
        Run run = new Run();
        for (DeferredRegister<?> r : List.of(BakeriesBlocks.REGISTRY, BakeriesItems.REGISTRY, BakeriesSounds.REGISTRY, BakeriesMobEffects.REGISTRY,
                BakeriesRecipeTypes.REGISTRY, BakeriesRecipeSerializers.REGISTRY, BakeriesEntityTypes.REGISTRY, BakeriesFluidTypes.REGISTRY, BakeriesFluids.REGISTRY))
            for (RegistryObject<?> o : r.getEntries()) assertTrue(o.isPresent(), o.getId().toString());
        for (RegistryObject<?> o : BakeriesBlocks.REGISTRY.getEntries())
            if (!(o.get() instanceof LiquidBlock)) assertNotNull(((net.minecraft.world.level.block.Block) o.get()).m_5456_(), o.getId().toString());
        assertEquals(BakeriesMobEffects.ENJOY.get(), BuiltInRegistries.MOB_EFFECT.m_7745_(new ResourceLocation("bakeries", "enjoy")));
        assertSame(FlourSieveRecipe.Type.INSTANCE, BuiltInRegistries.RECIPE_TYPE.m_7745_(new ResourceLocation("bakeries", "flour_sieve")));
        assertSame(FlourSieveRecipe.Serializer.INSTANCE, BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(FlourSieveRecipe.Serializer.ID));
        // A Forge-bus subscriber of the mod: a baguette gets no enchanting offer.
        EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(run.level, Run.POS, 0, 15, new ItemStack(BakeriesItems.BAGUETTE.get()), 5);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(0, event.getEnchantLevel());
        assertInstanceOf(ClientUtilsMeasurer.class, BakeriesMod.utilsMeasurer);
        assertTrue(EntityRenderers.PROVIDERS.containsKey(BakeriesEntityTypes.SOFA.get()));
        // The test data pack's knife tag was read.
        assertTrue(new ItemStack(BakeriesItems.SALT_SCRAPER_RAKE.get()).m_204117_(ItemTags.create(new ResourceLocation("forge", "tools/knives"))));
    }
}
