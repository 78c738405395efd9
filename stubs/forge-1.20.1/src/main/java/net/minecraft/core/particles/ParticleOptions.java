// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleOptions (plain, not the game).
package net.minecraft.core.particles;

public interface ParticleOptions {
    /**
     * Only writeToString here. The game's interface also has getType and writeToNetwork.
     */
    String writeToString();
}
