// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ShovelItem (plain, not the game): digging and path making are
// not modelled.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
    }
}
