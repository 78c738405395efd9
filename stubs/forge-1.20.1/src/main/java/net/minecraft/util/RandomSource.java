// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource (plain, not the game).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    float m_188501_();

    /**
     * Values come from java.util.Random, not from the game's own generators.
     */
    static RandomSource m_216327_() {
        Random r = new Random();
        return new RandomSource() {
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
        };
    }
}
