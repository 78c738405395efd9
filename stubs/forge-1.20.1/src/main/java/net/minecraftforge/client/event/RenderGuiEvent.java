// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RenderGuiEvent (plain, not the game).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiEvent extends Event {
    public static class Pre extends RenderGuiEvent {}
}
