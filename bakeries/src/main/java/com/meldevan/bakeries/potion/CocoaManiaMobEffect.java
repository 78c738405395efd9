/*
 * Defines a beneficial effect whose hurt listener sets the target's f_19802_ field to zero when
 * the attacker carries the effect and the config flag is on.
 */
package com.meldevan.bakeries.potion;

import com.meldevan.bakeries.config.BakeriesConfig;
import com.meldevan.bakeries.init.BakeriesMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CocoaManiaMobEffect extends MobEffect {
    public CocoaManiaMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFC3632F);
    }
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
    @Mod.EventBusSubscriber
    public static class CocoaManiaPotionEffect {
        @SubscribeEvent
        public static void onChocolateMania(LivingHurtEvent event) {
            /**
             * dedicate for the Cocoa Mania
             */
            Entity attacker = event.getSource().m_7639_();
            Entity entity = event.getEntity();
            // if the attacker has the Cocoa Mania, reset the target's invulnerability timer
            if (attacker instanceof LivingEntity livingEntity && livingEntity.m_21023_(BakeriesMobEffects.COCOA_MANIA.get()) && BakeriesConfig.cocoaManinDamageEffect) {
                // The effect's amplifier is never read, so every level acts the same, and the
                // target need not be a living entity.
                entity.f_19802_ = 0;
            }
        }

    }
}
