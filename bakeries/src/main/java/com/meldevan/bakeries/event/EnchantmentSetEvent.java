/*
 * Listens on the Forge event bus as enchantment levels are set, and forces the level to zero for
 * items passing the m_150930_ check against BAGUETTE.
 */
package com.meldevan.bakeries.event;

import com.meldevan.bakeries.init.BakeriesItems;

import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EnchantmentSetEvent {

    @SubscribeEvent
    public static void setEnchantment(EnchantmentLevelSetEvent event) {
        if (event.getItem().m_150930_(BakeriesItems.BAGUETTE.get())) {
            // Items that fail the check keep the level already set on the event.
            event.setEnchantLevel(0);
        }
    }

}
