// Stand-in for NeoForge 1.21 RegisterPayloadHandlersEvent.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    // both sides are one process, so the version always matches
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(HandlerThread.MAIN); }
}
