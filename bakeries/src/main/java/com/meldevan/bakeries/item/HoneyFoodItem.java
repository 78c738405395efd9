/*
 * An item whose m_5922_ override, only when f_46443_ is false, calls m_21195_ with
 * MobEffects.f_19614_ on the entity, then returns the inherited m_5922_ result unchanged.
 */
package com.meldevan.bakeries.item;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HoneyFoodItem extends Item {
    public HoneyFoodItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        if (!pLevel.f_46443_){
            pEntityLiving.m_21195_(MobEffects.f_19614_);
        }
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }
}
