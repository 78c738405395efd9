// Stand-in for another mod's class com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects (plain, not that mod):
// its warmth effect, registered as kaleidoscopecookery:warmth when this class loads.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.minecraftforge.registries.*;

public class ModEffects {
    public static final RegistryObject<MobEffect> WARMTH = RegistryObject.create(new ResourceLocation("kaleidoscopecookery", "warmth"), ForgeRegistries.MOB_EFFECTS);

    static {
        ForgeRegistries.MOB_EFFECTS.register(WARMTH.getId(), new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9A3C) {});
    }
}
