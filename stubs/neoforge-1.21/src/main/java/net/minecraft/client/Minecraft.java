// Stand-in for Minecraft 1.21 Minecraft: a client in a single-player world.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    /**
     * Minecraft leaves level and player null until a world is joined; here both always exist.
     */
    public Level level = new Level(true);
    public LocalPlayer player = new LocalPlayer(level);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final MinecraftServer singleplayerServer = new MinecraftServer();

    public static Minecraft getInstance() { return INSTANCE; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    // the caller is the client thread, so the task runs at once
    public CompletableFuture<Void> submit(Runnable task) {
        task.run();
        return CompletableFuture.completedFuture(null);
    }

    // a key press as KeyboardHandler.keyPress makes it
    public void keyPress(int key) {
        KeyMapping.click(key);
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
    }

    // one tick of the integrated server: its queued work runs, then its block changes reach this level
    public void tick() { singleplayerServer.tickServer(level); }
}
