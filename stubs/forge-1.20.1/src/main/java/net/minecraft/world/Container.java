// Stand-in for Minecraft 1.20.1 net.minecraft.world.Container (plain, not the game).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    void m_6596_();

    /**
     * The game leaves this and the player check below abstract, so both defaults belong only to
     * the stub.
     */
    default ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot).m_41619_() || count <= 0 ? ItemStack.f_41583_ : m_8020_(slot).m_41620_(count);
        if (!s.m_41619_()) m_6596_();
        return s;
    }

    default int m_6893_() { return 64; }
    default boolean m_6542_(Player player) { return true; }

    static boolean m_272074_(BlockEntity be, Player player) {
        BlockPos pos = be.m_58899_();
        return be.m_58904_() != null && be.m_58904_().m_7702_(pos) == be
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }

    default void m_5856_(Player player) {}
    default void m_5785_(Player player) {}
}
