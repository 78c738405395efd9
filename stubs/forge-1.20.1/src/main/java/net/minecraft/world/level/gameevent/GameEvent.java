// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.gameevent.GameEvent (plain, not the game).
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157792_ = new GameEvent("minecraft:block_change");
    public static final GameEvent f_157806_ = new GameEvent("minecraft:eat");

    public final String name;

    public GameEvent(String name) { this.name = name; }
}
