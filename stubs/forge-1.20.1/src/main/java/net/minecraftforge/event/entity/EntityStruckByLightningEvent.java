// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.EntityStruckByLightningEvent (plain, not Forge).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class EntityStruckByLightningEvent extends Event {
    /**
     * Drops both arguments, which Forge keeps.
     */
    public EntityStruckByLightningEvent(Entity entity, LightningBolt lightning) {}
}
