// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes (plain, not the game).
package net.minecraft.core.particles;

/**
 * These are unregistered here, unlike the game's; each just holds its id string.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("minecraft:flame");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("minecraft:large_smoke");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("minecraft:poof");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("minecraft:electric_spark");
    public static final SimpleParticleType f_175832_ = new SimpleParticleType("minecraft:falling_spore_blossom");
    public static final SimpleParticleType f_175834_ = new SimpleParticleType("minecraft:small_flame");
}
