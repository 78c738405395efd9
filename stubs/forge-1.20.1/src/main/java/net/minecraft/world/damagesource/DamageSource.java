// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSource (plain, not the game): a damage type
// is its message id.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causingEntity;

    /**
     * msgId and directEntity are discarded.
     */
    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) { this.causingEntity = causingEntity; }
    public DamageSource(String msgId) { this(msgId, null, null); }
    public Entity m_7639_() { return causingEntity; }
}
