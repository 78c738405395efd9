// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.RecordItem (plain, not the game): no jukebox.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final int analogOutput, lengthInTicks;
    private final SoundEvent sound;

    public RecordItem(int analogOutput, SoundEvent sound, Properties properties, int lengthInTicks) {
        super(properties);
        this.analogOutput = analogOutput;
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    public int m_43049_() { return analogOutput; }
    public SoundEvent m_43051_() { return sound; }
    public int m_43036_() { return lengthInTicks; }
}
