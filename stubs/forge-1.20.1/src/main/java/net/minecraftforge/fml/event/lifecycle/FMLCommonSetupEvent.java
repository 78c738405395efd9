// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (plain, not Forge).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
