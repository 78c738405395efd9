// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (plain, not Forge):
// queued work runs at once, on the loading thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
}
