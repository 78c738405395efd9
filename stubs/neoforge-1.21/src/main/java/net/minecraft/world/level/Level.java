// Stand-in for Minecraft 1.21 Level: block states and block entities by position.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Holds states in one map with no chunks or build-height limit, unlike the game's level.
 */
public class Level {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final boolean isClientSide;
    // the entities in the level: here only dropped items
    public final List<ItemEntity> entities = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    /**
     * An empty provider in this stub, where the game's holds the registries.
     */
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /**
     * Only flag 2 is read here, while the game also runs neighbour updates for flag 1.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        states.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & 2) != 0) sendBlockUpdated(pos, old, state, flags);
        return true;
    }

    // a ray through the block grid; every block that is not air is hit as a full cube. A miss is a hit on the ray's last (air) block.
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        double[] o = {from.x(), from.y(), from.z()}, d = {to.x() - o[0], to.y() - o[1], to.z() - o[2]}, next = new double[3], step = new double[3];
        int[] at = new int[3];
        for (int i = 0; i < 3; i++) {
            at[i] = (int) Math.floor(o[i]);
            step[i] = d[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = d[i] == 0 ? Double.MAX_VALUE : (d[i] > 0 ? at[i] + 1 - o[i] : o[i] - at[i]) * step[i];
        }
        Direction face = Direction.UP;
        for (double t = 0; ; ) {
            BlockPos pos = new BlockPos(at[0], at[1], at[2]);
            if (!getBlockState(pos).isAir()) return new BlockHitResult(new Vec3(o[0] + d[0] * t, o[1] + d[1] * t, o[2] + d[2] * t), face, pos);
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if ((t = next[i]) > 1) return new BlockHitResult(to, face, pos);
            next[i] += step[i];
            at[i] += d[i] > 0 ? 1 : -1;
            face = Direction.values()[new int[] {4, 0, 2}[i] + (d[i] > 0 ? 0 : 1)];
        }
    }
}
