// Stand-in for NeoForge 1.21 InputEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    /**
     * Carries no key, scan code, action or modifier fields here.
     */
    public static class Key extends InputEvent {}
}
