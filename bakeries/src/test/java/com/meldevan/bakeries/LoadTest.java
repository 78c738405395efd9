package com.meldevan.bakeries;

import static org.junit.jupiter.api.Assertions.*;

import com.meldevan.bakeries.fluid.BakeriesFluidTypes;
import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.init.*;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadTest {
    /** Every register is filled, placeable blocks have items, client setup registers the seat renderer, the mod's data is read
     * (the Forge-bus handlers' attaching is shown by the effect, enchanting, look and sieve tests). */
    @Test
    void loads() {
        // Making a Run loads the mod through Run's static block, so every check below needs it
        // first.
        new Run();
        for (DeferredRegister<?> r : List.of(BakeriesBlocks.REGISTRY, BakeriesBlocks.BLOCK_ENTITIES, BakeriesItems.REGISTRY, BakeriesSounds.REGISTRY, BakeriesMobEffects.REGISTRY,
                BakeriesRecipeTypes.REGISTRY, BakeriesRecipeSerializers.REGISTRY, BakeriesEntityTypes.REGISTRY, BakeriesMenuTypes.REGISTRY, BakeriesFluidTypes.REGISTRY, BakeriesFluids.REGISTRY))
            for (RegistryObject<?> o : r.getEntries()) assertTrue(o.isPresent(), o.getId().toString());
        for (RegistryObject<Block> o : BakeriesBlocks.REGISTRY.getEntries())
            if (!(o.get() instanceof LiquidBlock)) assertNotNull(o.get().m_5456_(), o.getId().toString());
        assertTrue(EntityRenderers.PROVIDERS.containsKey(BakeriesEntityTypes.SOFA.get()));
        // This holds only if the mod's sofa block tag was read from its data.
        assertTrue(BakeriesBlocks.SOFA.get().m_49966_().m_204336_(BlockTags.create(new ResourceLocation("bakeries", "sofa"))));
    }
}
