// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodProperties (plain, not the game).
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;

    FoodProperties(int nutrition) { this.nutrition = nutrition; }

    public int m_38744_() { return nutrition; }

    public static class Builder {
        private int nutrition;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        /**
         * The saturation is ignored here, while Minecraft stores it.
         */
        public Builder m_38758_(float saturation) { return this; }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition); }
    }
}
