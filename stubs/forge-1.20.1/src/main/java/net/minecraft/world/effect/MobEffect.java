// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffect (plain, not the game).
package net.minecraft.world.effect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }

    /**
     * Only this one effect acts here, while the game's methods also handle other built-in effects.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F) entity.m_6469_(new DamageSource("magic"), 1.0F);
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (this != MobEffects.f_19614_) return false;
        int interval = 25 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    public MobEffectCategory m_19483_() { return category; }
}
