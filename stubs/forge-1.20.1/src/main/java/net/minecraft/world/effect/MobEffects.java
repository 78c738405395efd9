// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffects (plain, not the game): only the effects a mod names.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19614_ = BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation("poison"), new MobEffect(MobEffectCategory.HARMFUL, 5149489));
}
