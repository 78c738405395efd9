// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Tiers (plain, not the game): the uses of each tier.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Only WOOD here; the game also has stone, iron, diamond, gold and netherite.
     */
    WOOD(59);
    private final int uses;

    Tiers(int uses) { this.uses = uses; }

    @Override
    public int m_6609_() { return uses; }
}
