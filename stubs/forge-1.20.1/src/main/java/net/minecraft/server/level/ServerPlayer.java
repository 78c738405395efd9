// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer (plain, not the game).
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        menu.m_6772_(); // the open-screen packet names the menu's type
        // Unlike the game, no screen packet is sent and no container-open event is posted.
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}
