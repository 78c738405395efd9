// Stand-in for Minecraft 1.21 Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = Holder.direct(new Attribute(4.5)), ENTITY_INTERACTION_RANGE = Holder.direct(new Attribute(3.0));
}
