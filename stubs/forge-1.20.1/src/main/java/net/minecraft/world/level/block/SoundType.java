// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.SoundType (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(), f_56743_ = new SoundType(), f_279557_ = new SoundType();

    private SoundType() {}

    // The game's constructor; no block sound is played or read here, so nothing is kept.
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {}
}
