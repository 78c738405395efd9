// Stand-in for NeoForge 1.21 FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * No mod container or enqueueWork here.
 */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {}
