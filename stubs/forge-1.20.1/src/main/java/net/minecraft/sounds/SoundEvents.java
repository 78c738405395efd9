// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundEvents (plain, not the game).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11769_ = of("item.bottle.empty");
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_11781_ = of("item.bucket.fill");
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup");
    public static final SoundEvent f_11907_ = of("block.furnace.fire_crackle");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_11912_ = of("entity.generic.eat");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_11942_ = of("item.flintandsteel.use");
    public static final SoundEvent f_12012_ = of("block.iron_trapdoor.open");
    public static final SoundEvent f_12013_ = of("entity.item_frame.add_item");
    public static final SoundEvent f_12016_ = of("entity.item_frame.remove_item");
    public static final SoundEvent f_12025_ = of("block.lantern.break");
    public static final SoundEvent f_12055_ = of("block.iron_door.close");
    public static final SoundEvent f_12056_ = of("block.iron_door.open");
    public static final SoundEvent f_12062_ = of("block.metal.break");
    public static final SoundEvent f_12274_ = of("entity.player.hurt_sweet_berry_bush");
    public static final SoundEvent f_12331_ = of("block.scaffolding.break");
    public static final SoundEvent f_12591_ = of("block.wood.place");
    public static final SoundEvent f_12639_ = of("block.wooden_button.click_off");
    public static final SoundEvent f_144096_ = of("block.candle.ambient");
    public static final SoundEvent f_144098_ = of("block.candle.extinguish");

    /**
     * Unlike the game's fields, these sound events are only built and never registered in the
     * sound-event registry.
     */
    private static SoundEvent of(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
