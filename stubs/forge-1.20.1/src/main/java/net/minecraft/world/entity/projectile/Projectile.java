// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Projectile (plain, not the game).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    /**
     * No setter exists here, so the owner stays null.
     */
    public Entity m_19749_() { return owner; }
}
