// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.LiquidBlock (plain, not the game).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    // Forge: the fluid is given late, as a supplier.
    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) { super(properties); }
}
