// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.AbstractCandleBlock (plain, not the game).
package net.minecraft.world.level.block;

public abstract class AbstractCandleBlock extends Block {
    protected AbstractCandleBlock(Properties properties) { super(properties); }
}
