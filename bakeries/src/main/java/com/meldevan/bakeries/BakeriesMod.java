/*
 * Entry point built by the Forge loader. Its constructor attaches each of the mod's deferred
 * registers to the mod event bus, so their entries are created during registration. It then hooks
 * common setup, which starts the compat layer, and client setup, which creates the client measurer
 * and binds the sofa renderer. A static helper tells whether a player holds the auxiliary key.
 */
package com.meldevan.bakeries;

import com.meldevan.bakeries.block.sofa.SofaEntity;
import com.meldevan.bakeries.compat.CompatMod;
import com.meldevan.bakeries.fluid.BakeriesFluidTypes;
import com.meldevan.bakeries.fluid.BakeriesFluids;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesEntityTypes;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.init.BakeriesMenuTypes;
import com.meldevan.bakeries.init.BakeriesMobEffects;
import com.meldevan.bakeries.init.BakeriesRecipeSerializers;
import com.meldevan.bakeries.init.BakeriesRecipeTypes;
import com.meldevan.bakeries.init.BakeriesSounds;
import com.meldevan.bakeries.util.measurer.ClientUtilsMeasurer;
import com.meldevan.bakeries.util.measurer.IUtilsMeasurer;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bakeries")
public class BakeriesMod {
    /**
     * A ClientUtilsMeasurer on the client (set at client setup); null on a dedicated server.
     */
    public static IUtilsMeasurer utilsMeasurer;

    public BakeriesMod() {
        // The registers must be attached here in the constructor, before the registry events fire.
        // Blocks and their block entities are two separate registers on the same holder.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BakeriesBlocks.REGISTRY.register(bus);
        BakeriesBlocks.BLOCK_ENTITIES.register(bus);
        BakeriesItems.REGISTRY.register(bus);
        BakeriesSounds.REGISTRY.register(bus);
        BakeriesMobEffects.REGISTRY.register(bus);
        BakeriesRecipeTypes.REGISTRY.register(bus);
        BakeriesRecipeSerializers.REGISTRY.register(bus);
        BakeriesEntityTypes.REGISTRY.register(bus);
        BakeriesMenuTypes.REGISTRY.register(bus);
        BakeriesFluidTypes.REGISTRY.register(bus);
        BakeriesFluids.REGISTRY.register(bus);
        // Compat hooks run at common setup, after the registries are filled, on both client and
        // server.
        bus.addListener((FMLCommonSetupEvent event) -> CompatMod.init());
        bus.addListener(this::clientSetup);
    }

    /**
     * This event fires only on the client, which is why utilsMeasurer stays null on a dedicated
     * server.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        utilsMeasurer = new ClientUtilsMeasurer();
        // Binds the sofa entity type to its renderer factory, which builds one renderer per
        // context.
        EntityRenderers.m_174036_(BakeriesEntityTypes.SOFA.get(), SofaEntity.SofaEntityRender::new);
    }

    /**
     * The auxiliary key is sneaking.
     */
    public static boolean onAuxiliaryKey(Player player) {
        return player.m_6144_();
    }
}
