// Stand-in for Minecraft 1.21 UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final BlockHitResult hitResult;

    /**
     * Player and hand are dropped here, while the game keeps them and the held stack.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) { this(player.level(), hitResult); }

    protected UseOnContext(Level level, BlockHitResult hitResult) {
        this.level = level;
        this.hitResult = hitResult;
    }

    protected final BlockHitResult getHitResult() { return hitResult; }
    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }
    public Level getLevel() { return level; }
}
