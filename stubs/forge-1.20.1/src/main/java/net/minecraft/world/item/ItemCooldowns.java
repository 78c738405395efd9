// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemCooldowns (plain, not the game).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /** item -> the tick its cooldown ends */
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return ends.containsKey(item); }

    public void m_41518_() {
        tickCount++;
        ends.values().removeIf(end -> end <= tickCount);
    }

    public void m_41524_(Item item, int ticks) { ends.put(item, tickCount + ticks); }
}
