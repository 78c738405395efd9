// Stand-in for Minecraft 1.21 Block: one state per block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }
    public final BlockState defaultBlockState() { return defaultState; }

    // the item lies at the block's centre (the game adds a small random offset and motion)
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // No doTileDrops game rule check, unlike the game.
        if (!level.isClientSide && !stack.isEmpty()) level.entities.add(new ItemEntity(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), stack));
    }
}
