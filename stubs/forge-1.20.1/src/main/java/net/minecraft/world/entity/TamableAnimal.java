// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.TamableAnimal (plain, not the game).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends LivingEntity {
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    /**
     * Ignored here. The game stores the sitting flag.
     */
    public void m_21837_(boolean inSittingPose) {}
}
