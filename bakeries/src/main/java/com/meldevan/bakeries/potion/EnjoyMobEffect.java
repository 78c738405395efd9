/*
 * Defines a beneficial effect whose m_6742_ override, allowed for every duration, adds a
 * level-scaled amount of health, removes one harmful effect, and writes a level-scaled damage
 * value onto a held EternalBaguetteItem stack.
 */
package com.meldevan.bakeries.potion;

import com.meldevan.bakeries.config.BakeriesConfig;
import com.meldevan.bakeries.item.EternalBaguetteItem;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnjoyMobEffect extends MobEffect {
    public EnjoyMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFFCC00);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        int lv = pAmplifier + 1;
        // regen
        if (pLivingEntity.m_21223_() < pLivingEntity.m_21233_()) {
            float livingEntityHealth = pLivingEntity.m_21223_();
            // The positive-health guard keeps a dead entity from being raised back above zero;
            // e.g. level II adds 0.1 per call.
            if (livingEntityHealth > 0.0F) {
                pLivingEntity.m_21153_(livingEntityHealth + 0.05F * (float)lv);
            }
        }
        // clear one harmful effect
        Iterator<MobEffectInstance> itr = pLivingEntity.m_21220_().iterator();
        // Harmful effects are gathered first and removed afterwards, since removing them while
        // iterating would modify the collection being walked.
        ArrayList<MobEffect> harmfulEffects = new ArrayList();
        while (itr.hasNext()) {
            MobEffectInstance selectedEffect = itr.next();
            if (selectedEffect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL ) {
                harmfulEffects.add(selectedEffect.m_19544_());
            }
        }
        if (!harmfulEffects.isEmpty()) {
            // The break limits removal to the first harmful effect in the collection's iteration
            // order per call.
            for (MobEffect harmfulEffect : harmfulEffects) {
                pLivingEntity.m_21195_(harmfulEffect);
                break;
            }
        }

        // The off-hand stack is used only when m_41619_ holds for the main-hand stack.
        ItemStack itemStack = pLivingEntity.m_21120_(InteractionHand.MAIN_HAND).m_41619_() ? pLivingEntity.m_21120_(InteractionHand.OFF_HAND) : pLivingEntity.m_21120_(InteractionHand.MAIN_HAND);
        if (itemStack.m_41720_() instanceof EternalBaguetteItem) {
            // The value comes from config and level alone rather than the previous tag value; e.g.
            // a config of 2.0 at amplifier 1 stores 4.0.
            itemStack.m_41784_().m_128350_("AddDamage", (float) (BakeriesConfig.eternalBaguetteDamageUp * (pAmplifier + 1)));
        }
    }
}
