// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel (plain, not the game).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    // Recorded once; the result is the number of players within 32 blocks it was sent to.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recorded.add("particle " + particle.writeToString());
        return (int) entities.stream().filter(e -> e instanceof ServerPlayer && e.m_20275_(x, y, z) < 1024).count();
    }
}
