package com.meldevan.bakeries.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class EternalBaguetteItem extends Item {
    public EternalBaguetteItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Registers the nested class on the Forge event bus, so its static handler sees every living
     * hurt event.
     */
    @Mod.EventBusSubscriber
    public static class EternalBaguetteDamage {
        @SubscribeEvent
        public static void onEternalBaguetteHit(LivingHurtEvent event) {
            // The AddDamage that the Enjoy effect writes on the baguette is added to each hit made with it in the main hand.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker && attacker.m_21205_().m_41720_() instanceof EternalBaguetteItem) {
                CompoundTag tag = attacker.m_21205_().m_41783_();
                // A baguette with no tag at all, for instance one never held under Enjoy, gets no
                // bonus.
                if (tag != null) event.setAmount(event.getAmount() + tag.m_128457_("AddDamage"));
            }
        }
    }
}
