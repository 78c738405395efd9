// Stand-in for Minecraft 1.20.1 net.minecraft.world.Containers (plain, not the game).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++)
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
    }

    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        double w = 0.25, span = 1 - w;
        double ex = Math.floor(x) + level.f_46441_.m_188500_() * span + w / 2;
        double ey = Math.floor(y) + level.f_46441_.m_188500_() * span;
        double ez = Math.floor(z) + level.f_46441_.m_188500_() * span + w / 2;
        // Unlike the game, the dropped items get no random starting motion.
        while (!stack.m_41619_())
            level.m_7967_(new ItemEntity(level, ex, ey, ez, stack.m_41620_((int) (level.f_46441_.m_188500_() * 21) + 10)));
    }
}
