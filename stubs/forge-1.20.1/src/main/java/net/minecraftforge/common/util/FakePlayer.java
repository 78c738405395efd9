// Stand-in for Forge 1.20.1 net.minecraftforge.common.util.FakePlayer (plain, not Forge).
package net.minecraftforge.common.util;

import net.minecraft.server.level.*;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, String name) { super(level, name); }
}
