/*
 * Client-side wiring: init adds a setup listener that binds renderers to the item and mix block
 * entity types, and sends key presses to the placement input handler.
 */
package net.lorsara.rcglib.event.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockRenderer;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockRenderer;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;

public class ClientEvent {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ClientEvent(){

    }

    public static void init(IEventBus modEventBus){
        modEventBus.addListener(ClientEvent::preInitClient);
        NeoForge.EVENT_BUS.addListener(RcgLibInputEvent::onKeyInput);
    }

    /**
     * Runs at client setup, after registration, so the block entity type suppliers can be resolved
     * with get().
     */
    public static void preInitClient(FMLClientSetupEvent event){
        BlockEntityRenderers.register(RcgLibBlockEntityTypes.ITEM_BLOCK_ENTITY.get(), ItemBlockRenderer::new);
        BlockEntityRenderers.register(RcgLibBlockEntityTypes.MIX_BLOCK_ENTITY.get(), MixFoodBlockRenderer::new);
    }
}
