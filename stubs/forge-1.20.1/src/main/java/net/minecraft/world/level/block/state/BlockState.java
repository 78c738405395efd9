// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockState (plain, not the game).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, BlockState> table;
    private Boolean solid;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Comparable<?> cur = values.get(property);
        if (cur == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (cur.equals(value)) return this;
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(property, value);
        BlockState s = table.get(m);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return s;
    }

    // The value of the named property as data writes it ("4", "true", "north"); null where the state has no such property.
    public String valueName(String property) {
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet())
            if (e.getKey().toString().equals(property)) return e.getValue() instanceof StringRepresentable s ? s.m_7912_() : String.valueOf(e.getValue());
        return null;
    }

    public boolean m_60713_(Block block) { return owner == block; }

    public boolean m_204336_(TagKey<Block> tag) {
        return BuiltInRegistries.f_256975_.tags.getOrDefault(tag, Set.of()).contains(owner);
    }

    /**
     * Only the block in Blocks.f_50016_ counts as air here; the game reads an air flag that blocks
     * set in their properties, so there several blocks count as air.
     */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }

    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }

    public boolean canBeReplaced() { return owner.properties.replaceable; }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); }

    // As the game reckons it from the collision shape: big enough on average, or full height.
    public boolean m_280296_() {
        if (solid == null) {
            // The game computes this shape with an empty block getter and an empty collision
            // context; this stub passes null for both, so a block whose shape reads either of them
            // throws NullPointerException here.
            VoxelShape shape = owner.m_5940_(this, null, new BlockPos(0, 0, 0), null);
            AABB b = owner.properties.hasCollision && !shape.isEmpty() ? shape.bounds() : null;
            double dy = b == null ? 0 : b.maxY - b.minY;
            solid = b != null && ((b.maxX - b.minX) + dy + (b.maxZ - b.minZ)) / 3 >= 0.7291666666666666 || dy >= 1;
        }
        return solid;
    }
}
