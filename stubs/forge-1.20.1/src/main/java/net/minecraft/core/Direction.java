// Stand-in for Minecraft 1.20.1 net.minecraft.core.Direction (plain, not the game).
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final int x, y, z;
    private final Axis axis;

    Direction(int x, int y, int z, Axis axis) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.axis = axis;
    }

    // Horizontal direction a yaw looks towards (0 = south, 90 = west).
    public static Direction fromYRot(double yRot) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public int m_122429_() { return x; }
    public int getStepY() { return y; }
    public int m_122431_() { return z; }
    public Axis m_122434_() { return axis; }

    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    public enum Axis { X, Y, Z }
}
