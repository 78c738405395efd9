// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LightningBolt (plain, not the game): one strike, no fire.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The bolt is discarded as soon as its life runs out, while Minecraft may keep it for a
        // few extra random flashes first.
        if (--life < 0) m_146870_();
        else if (!visualOnly && m_9236_() instanceof ServerLevel level) {
            double x = m_20185_(), y = m_20186_(), z = m_20189_();
            for (Entity e : level.m_6249_(this, new AABB(x - 3, y - 3, z - 3, x + 3, y + 9, z + 3), Entity::m_6084_))
                if (!ForgeEventFactory.onEntityStruckByLightning(e, this)) e.m_8038_(level, this);
        }
    }
}
