/*
 * Base effect type whose constructor passes the category and colour straight to MobEffect, adding
 * no behaviour of its own.
 */
package com.meldevan.bakeries.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BakeriesMobEffect extends MobEffect {

    public BakeriesMobEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
