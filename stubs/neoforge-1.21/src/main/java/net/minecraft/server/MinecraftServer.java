// Stand-in for Minecraft 1.21 MinecraftServer: the integrated server of one player.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerLevel overworld = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(overworld);

    public ServerLevel overworld() { return overworld; }
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Every queued task runs first, then changed blocks go to the given client level.
     */
    public void tickServer(Level client) {
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.broadcastChanges(client);
    }
}
