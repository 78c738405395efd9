// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodData (plain, not the game).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public void eat(FoodProperties food) { m_38707_(food.m_38744_(), food.m_38745_()); }
    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturationLevel; }
    public boolean m_38721_() { return foodLevel < 20; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
}
