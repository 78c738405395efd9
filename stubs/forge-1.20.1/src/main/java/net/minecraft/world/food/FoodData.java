// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodData (plain, not the game).
package net.minecraft.world.food;

// Saturation is not kept: nothing reads it.
public class FoodData {
    private int foodLevel = 20;

    public void m_38707_(int food, float saturationModifier) { foodLevel = Math.min(food + foodLevel, 20); }
    public int m_38702_() { return foodLevel; }
    public boolean m_38721_() { return foodLevel < 20; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
}
