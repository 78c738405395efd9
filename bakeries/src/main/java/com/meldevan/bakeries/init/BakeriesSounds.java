/*
 * Registers the mod's sound events, each under the same name in the register and in its own
 * bakeries location.
 */
package com.meldevan.bakeries.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesSounds {
    /**
     * Must stay above the fields below: their initializers call sound(), which reads REGISTRY.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bakeries");

    public static final RegistryObject<SoundEvent> BLENDER = sound("blender");
    public static final RegistryObject<SoundEvent> INSERT_STRAW = sound("insert_straw");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_BAKING_IN_PROGRESS = sound("music_disc_baking_in_progress");
    public static final RegistryObject<SoundEvent> PUT_ON_ICE = sound("put_on_ice");
    public static final RegistryObject<SoundEvent> SHAKE = sound("shake");
    public static final RegistryObject<SoundEvent> TOASTER_IN = sound("toaster_in");

    /**
     * For "shake", both the register key and the event's location are bakeries:shake, so the two
     * never differ.
     */
    private static RegistryObject<SoundEvent> sound(String name) {
        return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("bakeries", name)));
    }
}
