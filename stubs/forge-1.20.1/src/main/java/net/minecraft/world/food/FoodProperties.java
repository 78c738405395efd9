// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodProperties (plain, not the game).
package net.minecraft.world.food;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean alwaysEat, fast;
    public final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(Builder b) {
        nutrition = b.nutrition;
        saturation = b.saturation;
        alwaysEat = b.alwaysEat;
        fast = b.fast;
        effects = List.copyOf(b.effects);
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturation; }
    public boolean m_38747_() { return alwaysEat; }
    public boolean m_38748_() { return fast; }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat, fast;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }

        public Builder m_38765_() { alwaysEat = true; return this; }

        public Builder m_38766_() { fast = true; return this; }

        public Builder m_38762_(Supplier<MobEffectInstance> effect, float chance) { effects.add(Map.entry(effect, chance)); return this; }

        public Builder m_38762_(MobEffectInstance effect, float chance) { return m_38762_(() -> effect, chance); }

        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
