/*
 * Keeps a mob effect as a supplier, together with a fixed duration and amplifier, so the effect
 * itself is only resolved when a caller invokes get() on it.
 */
package com.meldevan.bakeries.api;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class LazyMobEffectInstance {
    private final Supplier<? extends MobEffect> effect;
    private final int duration;
    private final int amplifier;

    public LazyMobEffectInstance(Supplier<? extends MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Supplier<? extends MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
