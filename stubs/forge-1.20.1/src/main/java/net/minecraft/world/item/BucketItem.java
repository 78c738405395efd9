// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BucketItem (plain, not the game): there is no aiming, so
// emptying and filling in the world is left to the blocks that take buckets.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid.get(); }
}
