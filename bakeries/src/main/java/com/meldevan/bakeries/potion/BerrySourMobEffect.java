/*
 * Defines a beneficial effect and a hurt listener that boosts damage dealt by entities carrying
 * it. The listener scales damage by a level-based multiplier and rolls a level-scaled critical
 * that overrides that multiplier. Then, on the server, it spawns particles around the target and,
 * on a critical, a lightning bolt whose strike is applied to nearby entities except the attacker.
 */
package com.meldevan.bakeries.potion;

import com.meldevan.bakeries.init.BakeriesMobEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class BerrySourMobEffect extends MobEffect {
    public BerrySourMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFE74A64);
    }

    /**
     * Forge registers this nested class's static SubscribeEvent methods on its event bus, so no
     * manual registration is needed.
     */
    @Mod.EventBusSubscriber
    public static class BerrySourPotionEffect {
        @SubscribeEvent
        public static void onBerrySour(LivingHurtEvent event) {
            /**
             * add different kind of damage to target when attacking entities
             */
            // get the attacker and the entity being attacked
            Entity attacker = event.getSource().m_7639_();
            Entity entity = event.getEntity();
            // Both branches of the level mapping below yield amplifier plus one, so amplifier 0
            // gives realAmplifier 1 and amplifier 2 gives 3, making the conditional multiplier 1.5
            // or 4.5.
            if (attacker instanceof LivingEntity livingEntity && livingEntity.m_21023_(BakeriesMobEffects.BERRY_SOUR.get()))
            {
                //set the base amplifier
                int amplifier = livingEntity.m_21124_(BakeriesMobEffects.BERRY_SOUR.get()).m_19564_();
                //if amplifier is 0, that means the lv is 1
                int realAmplifier = amplifier == 0 ? 1 : amplifier + 1;
                //the multiplier only applies when the entity is in water or rain
                float modifying = (entity.m_20069_() || entity.m_9236_().m_46758_(entity.m_20183_())) ? (1.5F * realAmplifier) : 0;
                Random random = new Random();
                boolean critical = false;
                //crit
                if(random.nextDouble() <= (0.2*realAmplifier)) {
                    // nextDouble lies in [0,1), so the crit chance is 20% per level and from
                    // realAmplifier 5 every hit crits; a crit sets the multiplier to 2.0 per level
                    // even when the condition above was false.
                    modifying = 2.0F * realAmplifier;
                    critical = true;
                }
                //set the change
                if(modifying > 0) {
                    // The positive check leaves damage unchanged rather than zeroed when neither
                    // case applied; e.g. 5 damage with a level II crit becomes 5 × 4 = 20.
                    float amount = event.getAmount();
                    event.setAmount(amount*modifying);
                }
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    if (critical) {
                        addLightningBolt(serverLevel, entity, attacker);
                    }
                }
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    // Particles spawn on every hurt by an affected attacker, crit or not: 16 of
                    // them, each offset up to 0.75 on each axis from the target.
                    for (int i = 0; i < 16; ++i){
                        double xo = new Random().nextDouble(-0.75,0.75);
                        double yo = new Random().nextDouble(-0.75,0.75);
                        double zo = new Random().nextDouble(-0.75,0.75);
                        serverLevel.m_8767_(ParticleTypes.f_175830_, entity.m_20185_() + xo, entity.m_20227_(0.5) + yo, entity.m_20189_() + zo, 1, 0.0, 0.0, 0.0, 0.125);
                    }
                }
            }
        }

        /**
         * Spawns a bolt at the target, then strikes each entity passing the filter inside a box
         * reaching 3 blocks out horizontally and from 3 below to 9 above the bolt.
         */
        private static void addLightningBolt(ServerLevel serverLevel,Entity entity,Entity attacker){
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, serverLevel);
            lightningBolt.m_20874_(true);
            lightningBolt.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            serverLevel.m_7967_(lightningBolt);

            // strike the entities around the bolt, but not the attacker whose effect it is
            List<Entity> nearbyEntities = attacker.m_9236_().m_6249_(lightningBolt, new AABB(lightningBolt.m_20185_() - 3.0, lightningBolt.m_20186_() - 3.0, lightningBolt.m_20189_() - 3.0, lightningBolt.m_20185_() + 3.0, lightningBolt.m_20186_() + 6.0 + 3.0, lightningBolt.m_20189_() + 3.0), e -> e != attacker && e.m_6084_());
            for(Entity nearbyEntity : nearbyEntities) {
                // Each entity is struck only when the Forge lightning event is not cancelled, so
                // other handlers can veto the strike per entity.
                if (!ForgeEventFactory.onEntityStruckByLightning(nearbyEntity, lightningBolt)) {
                    nearbyEntity.m_8038_(serverLevel, lightningBolt);
                }
            }
        }
    }
}
