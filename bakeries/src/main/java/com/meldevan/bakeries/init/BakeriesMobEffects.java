/*
 * Creates the mod's mob-effect entries in one deferred register under the bakeries namespace. Each
 * supplier builds its effect only when the register fires, so a handle has its effect only after
 * registration.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.potion.BakeriesMobEffect;
import com.meldevan.bakeries.potion.BerrySourMobEffect;
import com.meldevan.bakeries.potion.CocoaManiaMobEffect;
import com.meldevan.bakeries.potion.EnjoyMobEffect;
import com.meldevan.bakeries.potion.TeaAstringentMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesMobEffects {
    /**
     * The effects exist only if REGISTRY is attached to the mod event bus before registration
     * runs.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bakeries");

    /**
     * Each named effect is built by its class's no-argument constructor.
     */
    public static final RegistryObject<MobEffect> BERRY_SOUR = REGISTRY.register("berry_sour", BerrySourMobEffect::new);
    public static final RegistryObject<MobEffect> COCOA_MANIA = REGISTRY.register("cocoa_mania", CocoaManiaMobEffect::new);
    public static final RegistryObject<MobEffect> ENJOY = REGISTRY.register("enjoy", EnjoyMobEffect::new);
    public static final RegistryObject<MobEffect> TEA_ASTRINGENT = REGISTRY.register("tea_astringent", TeaAstringentMobEffect::new);
    // No entry names the generic class: one plain effect makes it reachable.
    public static final RegistryObject<MobEffect> SATIETY = REGISTRY.register("satiety", () -> new BakeriesMobEffect(MobEffectCategory.BENEFICIAL, 0xFFF5DEB3));
}
