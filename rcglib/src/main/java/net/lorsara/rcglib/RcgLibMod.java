/*
 * Bootstraps the mod: the constructor attaches the data component, block and block entity
 * registers to the mod event bus and, on a client, the client listeners, while a static mod-bus
 * subscriber registers the two client-to-server placement packets.
 */
package net.lorsara.rcglib;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lorsara.rcglib.event.client.ClientEvent;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibDataComponents;
import net.lorsara.rcglib.network.to_server.PacketPlaceItem;
import net.lorsara.rcglib.network.to_server.PacketPlaceItemBlock;

import org.slf4j.Logger;

@Mod(RcgLibMod.MODID)
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class RcgLibMod {
    /**
     * Namespace for every rl identifier and for the payload registrar.
     */
    public static final String MODID = "rcg_lib";

    public static final Logger logger = LogUtils.getLogger();
    /**
     * Called once by the loader with the mod bus; the dist check keeps client-only listener setup
     * from running on a dedicated server.
     */
    public RcgLibMod(final IEventBus modEventBus, final ModContainer modContainer) {
        RcgLibDataComponents.REGISTER.register(modEventBus);
        RcgLibBlocks.REGISTER.register(modEventBus);
        RcgLibBlockEntityTypes.REGISTER.register(modEventBus);
        if (FMLEnvironment.dist.isClient()) {
            ClientEvent.init(modEventBus);
        }
    }
    /**
     * For example, rl("item_block") gives the identifier rcg_lib:item_block.
     */
    public static ResourceLocation rl(String name){
        return ResourceLocation.fromNamespaceAndPath(MODID,name);
    }
    @SubscribeEvent
    public static void registerPayload(RegisterPayloadHandlersEvent event){
        // Handlers run on the network thread as packets arrive, not on the server's main thread.
        final PayloadRegistrar registrar = event.registrar(MODID).executesOn(HandlerThread.NETWORK);
        // playToServer accepts these payloads only from client to server during play; the codec
        // decodes each one before its handle method runs.
        registrar.playToServer(PacketPlaceItemBlock.TYPE,PacketPlaceItemBlock.STREAM_CODEC, (payload, context) -> PacketPlaceItemBlock.handle(payload,context));
        registrar.playToServer(PacketPlaceItem.TYPE, PacketPlaceItem.STREAM_CODEC, (payload, context) -> PacketPlaceItem.handle(payload, context));
    }
}
