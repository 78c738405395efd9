// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.IEventBus (plain, not Forge).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    boolean post(Event event);
}
