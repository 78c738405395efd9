// Stand-in for Minecraft 1.20.1 net.minecraft.core.BlockPos (plain, not the game).
package net.minecraft.core;

/**
 * Unlike the game's, this BlockPos has no Vec3i superclass.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7495_() { return relative(Direction.DOWN); }

    public BlockPos m_121945_(Direction d) { return relative(d); }

    public BlockPos relative(Direction d) {
        return new BlockPos(x + d.m_122429_(), y + d.getStepY(), z + d.m_122431_());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }
}
